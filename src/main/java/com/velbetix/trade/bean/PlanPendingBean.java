/*
 * Holds a parsed spot plan order response: one result object with a count, a page number and a
 * list of flat order items. Every getter returns its field unchanged, and no JSON key is renamed.
 * This differs from PlanPendBean items, which derive the side, pair and symbols.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

/**
 * 现货 计划委托
 */
public class PlanPendingBean extends BaseModelBean {

    /**
     * Null when the response has no result key.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Page envelope. count and page come straight from the JSON and are not checked against the
     * number of items.
     */
    public static class ResultBean {

        private int count;
        private int page;
        /**
         * Null, not an empty list, when the items key is absent.
         */
        private List<ItemsBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One order row. Both id and order_id are stored, and nothing here relates one to the
         * other, so callers must pick the one they need.
         */
        public static class ItemsBean {

            private String coin_symbol;
            /**
             * Held as an int, so a missing key leaves it at 0.
             */
            private int contract;
            private String price;
            private String price_trigger;
            private String id;
            private String order_id;
            /**
             * Both timestamps stay as strings, unlike the long createTime of PlanPendBean items.
             * No parsing or time zone handling happens here.
             */
            private String createdAt;
            private String updatedAt;
            private int order_type;
            private int order_side; //1.买 2.卖
            private String pair; //交易对

            private int status; //状态

            public String getCoin_symbol() {
                return coin_symbol;
            }

            public int getContract() {
                return contract;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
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

            public String getPrice() {
                return price;
            }

            public String getPrice_trigger() {
                return price_trigger;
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

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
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

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPrice_trigger(String price_trigger) {
                this.price_trigger = price_trigger;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }
        }
    }
}
