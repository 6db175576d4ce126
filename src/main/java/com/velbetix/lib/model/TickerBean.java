/*
 * Holds a single quote record with buy and sell prices, payment types, statuses and order quotas
 * for one coin symbol and currency. Unlike the list-wrapped beans nearby, result here is one
 * object, so the caller reads getResult directly without picking an entry.
 */
package com.velbetix.lib.model;

public class TickerBean extends BaseModelBean {


    /**
     * Null until setResult is called; nothing guards against reading fields through it before
     * then.
     */
    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Prices stay as strings, so any arithmetic on them needs a parse step in the caller. The
         * quotas, statuses and payment fields are ints.
         */
        private String userBuyPrice;
        private String coinSymbol;
        private int userBuyPaymentType;
        private String userSellPrice;
        private String currency;
        /**
         * Every int field reads 0 when not set, so a 0 status, type or quota can't be told apart
         * from a missing one.
         */
        private int status;
        private int paymentType;
        private int minQuota;
        private int userSellStatus;
        /**
         * minQuota and maxQuota are set independently; any ordering between them is up to whoever
         * fills the bean.
         */
        private int maxQuota;

        public String getCoinSymbol() {
            return coinSymbol;
        }

        public String getCurrency() {
            return currency;
        }

        public int getMaxQuota() {
            return maxQuota;
        }

        public int getMinQuota() {
            return minQuota;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public int getStatus() {
            return status;
        }

        public int getUserBuyPaymentType() {
            return userBuyPaymentType;
        }

        public String getUserBuyPrice() {
            return userBuyPrice;
        }

        public String getUserSellPrice() {
            return userSellPrice;
        }

        public int getUserSellStatus() {
            return userSellStatus;
        }

        public void setCoinSymbol(String coinSymbol) {
            this.coinSymbol = coinSymbol;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setMaxQuota(int maxQuota) {
            this.maxQuota = maxQuota;
        }

        public void setMinQuota(int minQuota) {
            this.minQuota = minQuota;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserBuyPaymentType(int userBuyPaymentType) {
            this.userBuyPaymentType = userBuyPaymentType;
        }

        public void setUserBuyPrice(String userBuyPrice) {
            this.userBuyPrice = userBuyPrice;
        }

        public void setUserSellPrice(String userSellPrice) {
            this.userSellPrice = userSellPrice;
        }

        public void setUserSellStatus(int userSellStatus) {
            this.userSellStatus = userSellStatus;
        }
    }


}
