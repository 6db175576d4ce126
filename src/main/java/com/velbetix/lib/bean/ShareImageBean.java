/*
 * Response shaped as a list of wrappers. Each wrapper holds an invite code and images, and each
 * image has a type, url and lang.
 */
package com.velbetix.lib.bean;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class ShareImageBean extends BaseModelBean {

    public List<ResultBeanX> result;

    public static class ResultBeanX {
        public ResultBean result;

        public static class ResultBean {
            public String invite_code;
            public List<ImageBean> data;

            public static class ImageBean {
                public int type;
                public String url;
                public String lang;
            }
        }
    }
}
