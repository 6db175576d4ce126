/*
 * Holds open-order items as PendBean.ResultBeanX.ResultBean.ItemsBean; the two outer classes
 * declare no members of their own. Each item keeps its order fields as given, with prices and
 * amounts as strings. It adds a fill list that is never null, a pair text for the trade screen,
 * and a test that separates strategy orders from plain ones. PendHistoryBean.createFromPendBean
 * turns an item into a history item for the detail screen.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.model.BaseOrderBean;
import com.velbetix.lib.model.OrderDealHistoryItemBean;

import com.velbetix.trade.activity.pend.PendType;
import java.util.ArrayList;
import java.util.List;

/**
 * Open spot orders, one page per command entry. Order types 1, 2, 9 and 10 are plain market and
 * limit orders; 4, 6, 7 and 8 are strategy (conditional and trailing) orders.
 */
public class PendBean {

    public static class ResultBeanX {

        public static class ResultBean {

            /**
             * type and status are inherited from BaseOrderBean; createFromPendBean copies them
             * along with every field here except account_type.
             */
            public static class ItemsBean extends BaseOrderBean {
                private String id;
                private int account_type;
                private String coin_symbol;
                private String currency_symbol;
                /**
                 * Also copied into the history item's updatedAt, since an open order carries no
                 * update time here.
                 */
                private long createdAt;
                private int order_side;
                private int order_type;
                private int order_from;
                /**
                 * Prices and amounts stay strings; PendHistoryBean multiplies deal_price by
                 * deal_amount to derive a deal money value.
                 */
                private String price;
                private String amount;
                private String money;
                private String deal_amount;
                private String deal_price;
                private String trigger_price;
                private String trailing_value;
                /**
                 * May stay null until getFills() is first called.
                 */
                private List<OrderDealHistoryItemBean> fills;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /** The order's id: the open-order list finds a cancelled order's row by it. */
                @Override
                public String toString() {
                    // Returns null when no id has been set.
                    return id;
                }

                public int getAccount_type() {
                    return account_type;
                }

                public void setAccount_type(int account_type) {
                    this.account_type = account_type;
                }

                public String getCoin_symbol() {
                    return coin_symbol;
                }

                public void setCoin_symbol(String coin_symbol) {
                    this.coin_symbol = coin_symbol;
                }

                public String getCurrency_symbol() {
                    return currency_symbol;
                }

                public void setCurrency_symbol(String currency_symbol) {
                    this.currency_symbol = currency_symbol;
                }

                public long getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(long createdAt) {
                    this.createdAt = createdAt;
                }

                public int getOrder_side() {
                    return order_side;
                }

                public void setOrder_side(int order_side) {
                    this.order_side = order_side;
                }

                public int getOrder_type() {
                    return order_type;
                }

                public void setOrder_type(int order_type) {
                    this.order_type = order_type;
                }

                public int getOrder_from() {
                    return order_from;
                }

                public void setOrder_from(int order_from) {
                    this.order_from = order_from;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getDeal_amount() {
                    return deal_amount;
                }

                public void setDeal_amount(String deal_amount) {
                    this.deal_amount = deal_amount;
                }

                /**
                 * Unlike its neighbours, this field has no setter in this class.
                 */
                public String getDeal_price() {
                    return deal_price;
                }

                public String getTrigger_price() {
                    return trigger_price;
                }

                public void setTrigger_price(String trigger_price) {
                    this.trigger_price = trigger_price;
                }

                public String getTrailing_value() {
                    return trailing_value;
                }

                public void setTrailing_value(String trailing_value) {
                    this.trailing_value = trailing_value;
                }

                /**
                 * Never null, so an order without fills reads as an empty list.
                 */
                public List<OrderDealHistoryItemBean> getFills() {
                    // The new list is stored, so items added through the returned list stay with
                    // the bean, and later calls return the same list.
                    if (fills == null) {
                        fills = new ArrayList<>();
                    }
                    return fills;
                }

                /**
                 * Pair for the trade screen, for example "BTC/USDT".
                 */
                public String getKPair() {
                    // Joins with a slash; the history item's pair field joins the same symbols
                    // with an underscore, so the two texts differ for one order. A null symbol
                    // appears as the text null.
                    return coin_symbol + "/" + currency_symbol;
                }

                /**
                 * Conditional (4, 7, 8) and trailing (6) orders are cancelled as strategy orders.
                 */
                public boolean isStrategyOrder() {
                    // Compares against four PendType constants; any other order_type gives false.
                    return order_type == PendType.order_type_conditions || order_type == PendType.order_type_trailing || order_type == PendType.order_type_conditions_margin || order_type == PendType.order_type_conditions_cross;
                }
            }
        }
    }
}
