/*
 * Models a paged list response as three nested levels. The outer result list holds one ResultBeanX
 * per command, and each ResultBeanX pairs the "cmd" string with a ResultBean of count, page and
 * items. Each ItemsBean is one record of 21 fields. Its equals and hashCode both use all 21
 * fields, so two items match only when every field matches, and its toString returns just the id.
 */
package com.velbetix.trade.bean;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.model.BaseModelBean;

import java.util.Objects;

import java.util.List;

/**
 * Adds only the result list to what BaseModelBean defines.
 */
public class BergPendBean extends BaseModelBean {

    /**
     * Gson fills this from the JSON key "result"; it stays null when that key is absent, so
     * callers must check it before iterating.
     */
    private List<ResultBeanX> result;

    /**
     * Returns the stored list itself, so changes the caller makes to it show in this bean.
     */
    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    /**
     * One entry of the outer list; its getters and setters simply read and write its two fields.
     */
    public static class ResultBeanX {
        /**
         * Maps the JSON key "cmd" to cmdX, so the Java name can differ from the wire name; the
         * annotation value must stay "cmd" for parsing to fill this field.
         */
        @SerializedName("cmd")
        private String cmdX;
        /**
         * A single nested object per command, named "result" like the outer list but of a
         * different type.
         */
        private ResultBean result;

        public String getCmdX() {
            return cmdX;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setCmdX(String cmdX) {
            this.cmdX = cmdX;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * One page of items; count and page are ints, so missing keys leave them at 0.
         */
        public static class ResultBean {
            private int count;
            private int page;
            /**
             * Null when the key is absent, as with the outer list.
             */
            private List<ItemsBean> items;

            public int getCount() {
                return count;
            }

            /**
             * Returns the live list, not a copy.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public int getPage() {
                return page;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setPage(int page) {
                this.page = page;
            }

            /**
             * One record; most amounts and prices arrive as strings, while the type and flag codes
             * are ints and createdAt is a long.
             */
            public static class ItemsBean {
                private int account_type;
                private String avg_amount_once;
                private String coin_symbol;
                private String confirm_amount;
                /**
                 * Kept as a long, so equals compares it with == while the string fields go through
                 * Objects.equals.
                 */
                private long createdAt;
                private String currency_symbol;
                private int finish_flag;
                private String float_point;
                private String float_point1;
                private String id;
                private int interval;
                private int order_flag;
                private int order_side;
                private int order_type;
                private String pair;
                private String send_amount;
                private int strategy_type;
                private String trade_amount;
                private String trade_price;
                private String trigger_price;
                private String user_id;

                /**
                 * java.util.Objects exists only from API 19 (KitKat), hence the annotation; code
                 * running on older API levels must not reach equals or hashCode.
                 */
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public boolean equals(Object o) {
                    // The same reference short-circuits all 21 comparisons.
                    if (this == o) return true;
                    // Uses getClass() rather than instanceof, so an instance of a subclass never
                    // equals an ItemsBean, even when its fields match.
                    if (o == null || getClass() != o.getClass()) return false;
                    // The cast cannot fail here, since the class check above already matched.
                    ItemsBean itemsBean = (ItemsBean) o;
                    // Objects.equals treats two nulls as equal, so two items with null ids and
                    // otherwise matching fields are equal; a new field must be added here and to
                    // hashCode together.
                    return Objects.equals(id, itemsBean.id) &&
                            Objects.equals(user_id, itemsBean.user_id) &&
                            createdAt == itemsBean.createdAt &&
                            account_type == itemsBean.account_type &&
                            strategy_type == itemsBean.strategy_type &&
                            order_side == itemsBean.order_side &&
                            order_type == itemsBean.order_type &&
                            finish_flag == itemsBean.finish_flag &&
                            order_flag == itemsBean.order_flag &&
                            interval == itemsBean.interval &&
                            Objects.equals(pair, itemsBean.pair) &&
                            Objects.equals(trade_amount, itemsBean.trade_amount) &&
                            Objects.equals(trade_price, itemsBean.trade_price) &&
                            Objects.equals(avg_amount_once, itemsBean.avg_amount_once) &&
                            Objects.equals(float_point, itemsBean.float_point) &&
                            Objects.equals(float_point1, itemsBean.float_point1) &&
                            Objects.equals(trigger_price, itemsBean.trigger_price) &&
                            Objects.equals(coin_symbol, itemsBean.coin_symbol) &&
                            Objects.equals(currency_symbol, itemsBean.currency_symbol) &&
                            Objects.equals(send_amount, itemsBean.send_amount) &&
                            Objects.equals(confirm_amount, itemsBean.confirm_amount);
                }

                public int getAccount_type() {
                    return account_type;
                }

                public String getAvg_amount_once() {
                    return avg_amount_once;
                }

                public String getCoin_symbol() {
                    return coin_symbol;
                }

                public String getConfirm_amount() {
                    return confirm_amount;
                }

                public long getCreatedAt() {
                    return createdAt;
                }

                public String getCurrency_symbol() {
                    return currency_symbol;
                }

                public int getFinish_flag() {
                    return finish_flag;
                }

                public String getFloat_point() {
                    return float_point;
                }

                public String getFloat_point1() {
                    return float_point1;
                }

                public String getId() {
                    return id;
                }

                public int getInterval() {
                    return interval;
                }

                public int getOrder_flag() {
                    return order_flag;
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

                public String getSend_amount() {
                    return send_amount;
                }

                public int getStrategy_type() {
                    return strategy_type;
                }

                public String getTrade_amount() {
                    return trade_amount;
                }

                public String getTrade_price() {
                    return trade_price;
                }

                public String getTrigger_price() {
                    return trigger_price;
                }

                public String getUser_id() {
                    return user_id;
                }

                /**
                 * Carries the same API 19 requirement as equals, because it calls Objects.hash.
                 */
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public int hashCode() {

                    // Hashes the same 21 fields that equals compares, in a different order, which
                    // keeps equal items hashing alike; the varargs call boxes the primitives.
                    // Changing any field after an item is put into a HashSet or used as a HashMap
                    // key changes its hash, and the entry can no longer be found.
                    return Objects.hash(id, user_id, createdAt, account_type, pair, trade_amount, trade_price, avg_amount_once, float_point,
                            float_point1, trigger_price, strategy_type, coin_symbol, currency_symbol, order_side, order_type, send_amount,
                            confirm_amount, finish_flag, order_flag, interval
                    );
                }

                public void setAccount_type(int account_type) {
                    this.account_type = account_type;
                }

                public void setAvg_amount_once(String avg_amount_once) {
                    this.avg_amount_once = avg_amount_once;
                }

                public void setCoin_symbol(String coin_symbol) {
                    this.coin_symbol = coin_symbol;
                }

                public void setConfirm_amount(String confirm_amount) {
                    this.confirm_amount = confirm_amount;
                }

                public void setCreatedAt(long createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCurrency_symbol(String currency_symbol) {
                    this.currency_symbol = currency_symbol;
                }

                public void setFinish_flag(int finish_flag) {
                    this.finish_flag = finish_flag;
                }

                public void setFloat_point(String float_point) {
                    this.float_point = float_point;
                }

                public void setFloat_point1(String float_point1) {
                    this.float_point1 = float_point1;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }

                public void setOrder_flag(int order_flag) {
                    this.order_flag = order_flag;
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

                public void setSend_amount(String send_amount) {
                    this.send_amount = send_amount;
                }

                public void setStrategy_type(int strategy_type) {
                    this.strategy_type = strategy_type;
                }

                public void setTrade_amount(String trade_amount) {
                    this.trade_amount = trade_amount;
                }

                public void setTrade_price(String trade_price) {
                    this.trade_price = trade_price;
                }

                public void setTrigger_price(String trigger_price) {
                    this.trigger_price = trigger_price;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                @Override
                public String toString() {
                    // Returns only the id, so any list or log that prints an item shows that id;
                    // with a null id this returns null.
                    return getId();
                }
            }
        }
    }
}
