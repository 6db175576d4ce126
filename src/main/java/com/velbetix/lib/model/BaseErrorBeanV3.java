/*
 * Flat response bean with a numeric state and the limit details the server sends when a request
 * such as order creation is refused.
 */
package com.velbetix.lib.model;

public class BaseErrorBeanV3 {

        /**
         * left : 4
         * max : 10000
         * cmd : orderCreate
         * min_amount : 1.0E-5
         * symbol : BTC_USDT
         * state : -2408
         * limit : 5
         * msg : 挂单数量已达上限
         * current : 5
         */

         public int left;
         /**
          * max and current are kept as text while left and limit are ints, so callers must read
          * them differently.
          */
         private String max;
         public String cmd;
         public double min_amount;
         public String symbol;
         public int state;
         public int limit;
         public String msg;
         /**
          * Gson can fill this only from a JSON key named isOnErrorReturn; otherwise it stays false
          * until setOnErrorReturn is called.
          */
         private boolean isOnErrorReturn;
         private String current;

        public String getCmd() {
            return cmd;
        }

        public String getCurrent() {
            return current;
        }

        public int getLeft() {
            return left;
        }

        public int getLimit() {
            return limit;
        }

        public String getMax() {
            return max;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public String getMsg() {
            return msg;
        }

        public int getState() {
            return state;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean isOnErrorReturn() {
            return isOnErrorReturn;
        }

        /**
         * Only state 0 is success; any other value, negative codes included, is a failure.
         */
        public boolean isSucc(){
            return state == 0;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin_amount(double min_amount) {
            this.min_amount = min_amount;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOnErrorReturn(boolean onErrorReturn) {
            isOnErrorReturn = onErrorReturn;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
}
