/*
 * Activity list response: each outer entry wraps one result that splits activities into expired,
 * preheat and live lists, with expired entries using ActivityEndBean.
 */
package com.velbetix.account.ui.bixhome.bean;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class ActivityListBean extends BaseModelBean {

    public List<ResultBeanX> result;

    public static class ResultBeanX {

        public ResultBean result;

        public static class ResultBean {
            public List<ActivityEndBean> expiredList;
            public List<ActivityBean> preheatList;
            public List<ActivityBean> liveList;
        }
    }
}
