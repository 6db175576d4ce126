package com.velbetix.lib.model;

import java.util.List;

/**
 * v1 reply whose result items each carry one string value, e.g. a switch read as "1" or "0".
 */
public class CommonStringResultBean extends BaseModelBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String cmd;
        public String result;
    }
}
