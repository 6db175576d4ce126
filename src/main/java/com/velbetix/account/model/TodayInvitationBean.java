/*
 * Gson model for inv/total: result is a list of wrappers whose inner ResultBean carries the
 * totals.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

/**
 * Invitation totals (inv/total): commission and invited users, in all and today.
 */
public class TodayInvitationBean extends BaseModelBean {

    public List<ResultBeanX> result;

    public static class ResultBeanX {

        public ResultBean result;

        public static class ResultBean {
            /**
             * All six totals are kept as the strings the server sent, and Gson leaves any missing
             * one null.
             */
            public String total_back;
            public String today_back;
            public String total_inv;
            public String today_inv;
            public String today_trade_user;
            public String today_trade_usdt;
        }
    }
}
