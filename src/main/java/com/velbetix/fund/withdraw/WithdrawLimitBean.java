/*
 * Gson-style shape of a withdraw-limit response. It holds a list of wrappers, each holding a
 * nested result with limit, usage and real-name fields. In the sample, limit, used and the system
 * bounds arrive as strings, while is_real_name and usdt_used are ints.
 */
package com.velbetix.fund.withdraw;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class WithdrawLimitBean extends BaseModelBean {

    /**
     * Each element wraps one more result object. Readers must step through ResultBeanX to reach
     * the values.
     */
    public List<ResultBeanX> result;

    public static class ResultBeanX {
        /**
         * result : {"limit":"10000","used":"0","is_real_name":1,"usdt_used":0,"sysMinLimit":"50","sysMaxLimit":"2500"}
         */

        public ResultBean result;

        public static class ResultBean {
            /**
             * limit : 10000
             * used : 0
             * is_real_name : 1
             * usdt_used : 0
             * sysMinLimit : 50
             * sysMaxLimit : 2500
             */

            public String limit;
            public String used;
            /**
             * An int flag, 1 in the sample, not a boolean.
             */
            public int is_real_name;
            /**
             * Unlike used, this is parsed as an int.
             */
            public int usdt_used;
            public String sysMinLimit;
            public String sysMaxLimit;
        }
    }
}
