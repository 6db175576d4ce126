/*
 * Carries one pushed spot order in OrderpendingBean and turns it into a PendBean order item
 * through copyToPendBean, either into a new item or over one already in a list. The push keeps the
 * order type as text and the side both as a number and as a word, and the copy converts both into
 * the numbers the item holds. DataBean only nests the order class and holds no data of its own.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.model.BaseOrderBean;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Spot order pushed over the user stream ("spot_order_pending"), or built from a strategy push.
 */
public class PendingWebBean {

    public static class DataBean {

        public static class OrderpendingBean extends BaseOrderBean {
            private String id;
            private int account_type;
            private String pair;
            private String coin_symbol;
            private String currency_symbol;
            private String side;
            /**
             * Numeric side of the push; 0 means it is absent, and copyToPendBean then falls back
             * to the side word.
             */
            private int order_side;
            /**
             * Kept as text as it arrives; getOrder_type parses it, so a non-numeric value such as
             * "abc" also becomes 0.
             */
            private String order_type;
            private int order_from;
            private String price;
            private String trigger_price;
            private String amount;
            private String money;
            private String deal_amount;
            private String trailing_value;
            private Long createdAt;
            private boolean isGrid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getAccount_type() {
                return account_type;
            }

            public void setAccount_type(int account_type) {
                this.account_type = account_type;
            }

            public String getPair() {
                return pair;
            }

            public void setPair(String pair) {
                this.pair = pair;
            }

            public String getCoin_symbol() {
                return coin_symbol;
            }

            public String getCurrency_symbol() {
                return currency_symbol;
            }

            public void setSide(String side) {
                this.side = side;
            }

            /**
             * The pushed order type as a number; an empty or missing type reads as 0.
             */
            public int getOrder_type() {
                return NumberUtils.toInt(order_type);
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setOrder_from(int order_from) {
                this.order_from = order_from;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTrigger_price(String trigger_price) {
                this.trigger_price = trigger_price;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setTrailing_value(String trailing_value) {
                this.trailing_value = trailing_value;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setCreatedAt(Long createdAt) {
                this.createdAt = createdAt;
            }

            public boolean isGrid() {
                return isGrid;
            }

            /**
             * Copies into a fresh item, so anything the push leaves unset keeps the item's
             * defaults.
             */
            public PendBean.ResultBeanX.ResultBean.ItemsBean copyToPendBean() {
                return copyToPendBean(new PendBean.ResultBeanX.ResultBean.ItemsBean());
            }

            /**
             * Writes this push over the given open order and returns it; the fills it already has stay.
             */
            public PendBean.ResultBeanX.ResultBean.ItemsBean copyToPendBean(PendBean.ResultBeanX.ResultBean.ItemsBean bean) {
                bean.setId(id);
                // type and status are written directly as fields, without setters.
                bean.type = type;
                bean.status = status;
                bean.setAccount_type(account_type);
                bean.setCoin_symbol(coin_symbol);
                bean.setCurrency_symbol(currency_symbol);
                // A non-zero order_side wins; otherwise "buy" maps to 1 and "sell" to 2, and any
                // other word or null gives 0. For example, order_side 0 with side "sell" stores 2.
                bean.setOrder_side(order_side != 0 ? order_side : "buy".equals(side) ? 1 : "sell".equals(side) ? 2 : 0);
                // The text type becomes an int here, for example "3" gives 3 and null gives 0.
                bean.setOrder_type(getOrder_type());
                bean.setOrder_from(order_from);
                bean.setPrice(price);
                bean.setTrigger_price(trigger_price);
                bean.setAmount(amount);
                bean.setMoney(money);
                // A null or empty deal_amount leaves the target's filled amount as it was, so a
                // push without fills does not wipe one already shown.
                if (deal_amount != null && !deal_amount.isEmpty()) {
                    bean.setDeal_amount(deal_amount);
                }
                bean.setTrailing_value(trailing_value);
                // A missing creation time is stored as 0 rather than passing null to the item.
                bean.setCreatedAt(createdAt == null ? 0 : createdAt);
                return bean;
            }
        }
    }
}
