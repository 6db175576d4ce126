/*
 * Gson model for getRealName: result is a list of wrappers, each holding one inner ResultBean.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

/**
 * Identity verification data (getRealName).
 */
public class RealNameVerifyBean extends BaseModelBean {

    /**
     * Gson leaves this null when the answer has no result array.
     */
    public List<ResultBeanX> result;

    public static class ResultBeanX {

        public ResultBean result;

        public static class ResultBean {
        }
    }
}
