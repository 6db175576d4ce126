/*
 * Holds the parsed reply to an order placement as a single result object of order fields. Each
 * getter and setter passes its field through unchanged, so callers read exactly what the JSON
 * held, and missing keys leave ints at 0 and strings at null.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.model.BaseModelBean;

public class RespOrderOpenBean extends BaseModelBean {

    /**
     * A single object here, not a list, and null when the reply has no result key.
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
         * Identifier of the order in this reply, kept as a string.
         */
        private String id;
        private String pair;
        private String coin_symbol;
        private int contract;
        /**
         * Price, dealt contract count, dealt price and fee rates are all ints. A JSON value with a
         * fractional part cannot be read into them and makes parsing fail, so the server values
         * must be whole numbers.
         */
        private int price;
        private int order_type;
        private int order_side;
        private int status;
        private int contract_deal;
        private int price_deal;
        private int deal_count;
        /**
         * Timestamps stay as strings and are not parsed here.
         */
        private String updatedAt;
        private String createdAt;
        private int fee_rate_maker;
        private int fee_rate_taker;
        private int order_from;

        public String getCoin_symbol() {
            return coin_symbol;
        }

        public int getContract() {
            return contract;
        }

        public int getContract_deal() {
            return contract_deal;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getDeal_count() {
            return deal_count;
        }

        public int getFee_rate_maker() {
            return fee_rate_maker;
        }

        public int getFee_rate_taker() {
            return fee_rate_taker;
        }

        public String getId() {
            return id;
        }

        public int getOrder_from() {
            return order_from;
        }

        public int getOrder_side() {
            return order_side;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getPair() {
            return pair;
        }

        public int getPrice() {
            return price;
        }

        public int getPrice_deal() {
            return price_deal;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setCoin_symbol(String coin_symbol) {
            this.coin_symbol = coin_symbol;
        }

        public void setContract(int contract) {
            this.contract = contract;
        }

        public void setContract_deal(int contract_deal) {
            this.contract_deal = contract_deal;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeal_count(int deal_count) {
            this.deal_count = deal_count;
        }

        public void setFee_rate_maker(int fee_rate_maker) {
            this.fee_rate_maker = fee_rate_maker;
        }

        public void setFee_rate_taker(int fee_rate_taker) {
            this.fee_rate_taker = fee_rate_taker;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_from(int order_from) {
            this.order_from = order_from;
        }

        public void setOrder_side(int order_side) {
            this.order_side = order_side;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setPair(String pair) {
            this.pair = pair;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice_deal(int price_deal) {
            this.price_deal = price_deal;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
