/*
 * Maps a list of commission-rate replies, each wrapping a result with back1, back2, feeRate,
 * makerRate, several int flags and a level, into public fields. ResultBean also offers three
 * index-based label helpers. They read fixed tables, clamp large indexes and ignore the parsed
 * fields.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class CommissionRateBean extends BaseModelBean {


    /**
     * result : [{"cmd":"commission:lv1","method":1,"result":{"back1":"0.50","back2":"0.00","feeRate":0.002,"is_apply_back2":0,"level":1,"lockShare1":0,"lockShare2":1,"makerRate":0.0012}},{"cmd":"commission:lv1","method":1,"result":{"back1":"0.50","back2":"0.00","feeRate":0.002,"is_apply_back2":0,"level":1,"lockShare1":0,"lockShare2":1,"makerRate":0.0012}}]
     */

    public List<ResultBeanX> result;

    public static class ResultBeanX {
        /**
         * cmd : commission:lv1
         * method : 1
         * result : {"back1":"0.50","back2":"0.00","feeRate":0.002,"is_apply_back2":0,"level":1,"lockShare1":0,"lockShare2":1,"makerRate":0.0012}
         */


        public ResultBean result;

        public static class ResultBean {
            /**
             * back1 : 0.50
             * back2 : 0.00
             * feeRate : 0.002
             * is_apply_back2 : 0
             * level : 1
             * lockShare1 : 0
             * lockShare2 : 1
             * makerRate : 0.0012
             */

            public String back1;
            public String back2;
            public double feeRate;
            public int is_apply_back2;
            public int level;
            public int lockShare1;
            public int lockShare2;
            public double makerRate;

            /**
             * Indexes below 6 give index+1, and larger ones cap at 6: 0 gives "Lv.1", 5 gives
             * "Lv.6" and 9 gives "Lv.6". A negative index is not capped, so -1 gives "Lv.0".
             */
            public String getLevelName(int index){
                return "Lv."+(index<6?(index+1):6)   ;
            }
            public String getRate1(int index){
                String[] s=new String[]{
                        "20%","25%","30%","35%","40%","50%"
                };
                // Indexes above 5 clamp to the last entry, so 2 gives "30%" and 8 gives "50%". A
                // negative index is not clamped and throws ArrayIndexOutOfBoundsException.
                return s[index>5?5:index];
            }
            public String getRate2(int index){
                String[] s=new String[]{
                        "0%","5%","6%","7%","8%","10%"
                };
                // Same clamping as getRate1 over a different table: 2 gives "6%" and 7 gives
                // "10%".
                return s[index>5?5:index];
            }
        }
    }
}
