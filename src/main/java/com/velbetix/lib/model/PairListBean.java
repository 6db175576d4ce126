/*
 * Holds a two-level list of trading pairs: the outer result list holds ResultBeanX groups, and
 * each group carries a cmd string and its own inner result list of ResultBean entries. A caller
 * reaches a pair by walking the outer list, then the group, then the inner list. Either list is
 * null if never set, and nothing here checks for that.
 */
package com.velbetix.lib.model;

import java.util.List;

public class PairListBean {


    /** 交易对 */
    private List<ResultBeanX> result;

    /**
     * One group, tagged by its cmd string, together with the pair entries listed under it.
     */
    public static class ResultBeanX {

        private String cmd;
        private List<ResultBean> result;

        public String getCmd() {
            return cmd;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One pair entry. Its int fields read 0 when not set, so an unset flag or scale can't be
         * told apart from a real 0.
         */
        public static class ResultBean {

            private String id;
            private int amount_scale;
            private int decimal;
            private int is_hide;
            private String pair;
            private int pair_type;

            public int getAmount_scale() {
                return amount_scale;
            }

            public int getDecimal() {
                return decimal;
            }

            public String getId() {
                return id;
            }

            public int getIs_hide() {
                return is_hide;
            }

            public String getPair() {
                return pair;
            }

            public int getPair_type() {
                return pair_type;
            }

            public void setAmount_scale(int amount_scale) {
                this.amount_scale = amount_scale;
            }

            public void setDecimal(int decimal) {
                this.decimal = decimal;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_hide(int is_hide) {
                this.is_hide = is_hide;
            }

            public void setPair(String pair) {
                this.pair = pair;
            }

            public void setPair_type(int pair_type) {
                this.pair_type = pair_type;
            }
        }
    }

    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }
}
