/*
 * Holds a parsed plan order response as a list of entries, each pairing a cmd string with one page
 * made of a count, a page number and the order items. Some item getters do not return stored
 * fields. The pair goes through PairUtils, the coin and currency symbols are taken from that
 * processed pair, and the order side is worked out from the side text. equals and hashCode cover
 * the same set of raw and derived values, so items that are equal always share a hash code.
 */
package com.velbetix.trade.bean;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.model.BaseModelBean;

import java.util.Objects;

import java.util.List;

/**
 * 止盈止损 计划委托
 */
public class PlanPendBean extends BaseModelBean {


    /**
     * Stays null when the JSON has no result key. Nothing here replaces a missing list with an
     * empty one.
     */
    private List<ResultBeanX> result;

    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    /**
     * One entry of the result list: the cmd string it is tagged with, plus the page of items that
     * goes with it.
     */
    public static class ResultBeanX {

        /**
         * The JSON key is cmd, but the field is cmdX, so rename through the annotation rather than
         * the field name, or parsing stops filling it.
         */
        @SerializedName("cmd")
        private String cmdX;

        private ResultBean result;

        public String getCmdX() {
            return cmdX;
        }

        public void setCmdX(String cmdX) {
            this.cmdX = cmdX;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Page envelope. count and page are copied straight from the JSON, and nothing checks them
         * against the size of items.
         */
        public static class ResultBean {

            private int count;
            private int page;
            /**
             * Null, not empty, when the page carries no items key.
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
             * One plan order. The orderId, createTime, product, price and quantity keys fill
             * fields with other names. Every other field is read from a key that matches its own
             * name.
             */
            public static class ItemsBean {

                @SerializedName("orderId")
                private String id;
                private String user_id;
                @SerializedName("createTime")
                private long createdAt;
                private int account_type;
                private String coin_symbol;
                private String currency_symbol;
                private int order_side;
                private int order_type;
                private int strategy_type;
                private String send_amount;
                private String confirm_amount;
                private String avg_amount_once;
                private int finish_flag;
                private int order_flag;
                private int interval;

                @SerializedName("product")
                private String pair;

                @SerializedName("price")
                private String trade_price;

                @SerializedName("quantity")
                private String trade_amount;
                private String float_point;
                private String float_point1;

                /**
                 * Side as text. getOrder_side reads this field to produce the numeric side.
                 */
                private String side;
                private String trigger_price;

                public String getId() {
                    return id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public long getCreatedAt() {
                    return createdAt;
                }

                public int getAccount_type() {
                    return account_type;
                }

                public String getCoin_symbol() {
                    // Takes the processed pair from getPair and hands it to PairUtils.getSymbol.
                    // Its result therefore changes whenever pair changes.
                    return PairUtils.getSymbol(getPair());
                }

                public String getCurrency_symbol() {
                    // Same path as getCoin_symbol, but through PairUtils.getCurrency, so both
                    // symbols always come from one pair value.
                    return PairUtils.getCurrency(getPair());
                }

                /**
                 * Returns 1 only for exactly "buy". Anything else gives 2, including "sell", "BUY"
                 * and a null side, and null does not throw. The stored order_side field takes no
                 * part.
                 */
                public int getOrder_side() {
                    if ("buy".equals(side)) {
                        return 1;
                    }
                    return 2;
                }

                public int getOrder_type() {
                    return order_type;
                }

                public int getStrategy_type() {
                    return strategy_type;
                }

                public String getSend_amount() {
                    return send_amount;
                }

                public String getConfirm_amount() {
                    return confirm_amount;
                }

                public String getAvg_amount_once() {
                    return avg_amount_once;
                }

                public int getFinish_flag() {
                    return finish_flag;
                }

                public int getOrder_flag() {
                    return order_flag;
                }

                public int getInterval() {
                    return interval;
                }

                public String getPair() {
                    // Every read of the pair, and both symbol getters, goes through
                    // PairUtils.getFlagPair on the raw product value.
                    return PairUtils.getFlagPair(pair);
                }

                public String getTrade_price() {
                    return trade_price;
                }

                public String getTrade_amount() {
                    return trade_amount;
                }

                public String getFloat_point() {
                    return float_point;
                }

                public String getFloat_point1() {
                    return float_point1;
                }

                public String getTrigger_price() {
                    return trigger_price;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setCreatedAt(long createdAt) {
                    this.createdAt = createdAt;
                }

                public void setAccount_type(int account_type) {
                    this.account_type = account_type;
                }

                public void setCoin_symbol(String coin_symbol) {
                    this.coin_symbol = coin_symbol;
                }

                public void setCurrency_symbol(String currency_symbol) {
                    this.currency_symbol = currency_symbol;
                }

                public void setOrder_side(int order_side) {
                    this.order_side = order_side;
                }

                public void setOrder_type(int order_type) {
                    this.order_type = order_type;
                }

                public void setStrategy_type(int strategy_type) {
                    this.strategy_type = strategy_type;
                }

                public void setSend_amount(String send_amount) {
                    this.send_amount = send_amount;
                }

                public void setConfirm_amount(String confirm_amount) {
                    this.confirm_amount = confirm_amount;
                }

                public void setAvg_amount_once(String avg_amount_once) {
                    this.avg_amount_once = avg_amount_once;
                }

                public void setFinish_flag(int finish_flag) {
                    this.finish_flag = finish_flag;
                }

                public void setOrder_flag(int order_flag) {
                    this.order_flag = order_flag;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }

                public void setPair(String pair) {
                    this.pair = pair;
                }

                public void setTrade_price(String trade_price) {
                    this.trade_price = trade_price;
                }

                public void setTrade_amount(String trade_amount) {
                    this.trade_amount = trade_amount;
                }

                public void setFloat_point(String float_point) {
                    this.float_point = float_point;
                }

                public void setFloat_point1(String float_point1) {
                    this.float_point1 = float_point1;
                }

                public void setTrigger_price(String trigger_price) {
                    this.trigger_price = trigger_price;
                }

                /**
                 * java.util.Objects first appears in Android API 19, which this annotation
                 * records. hashCode carries the same annotation.
                 */
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public boolean equals(Object o) {
                    if (this == o)
                        return true;
                    // Uses a getClass comparison, not instanceof, so an instance of a subclass
                    // never equals an ItemsBean.
                    if (o == null || getClass() != o.getClass())
                        return false;
                    ItemsBean itemsBean = (ItemsBean) o;
                    // Compares 21 values, three of them derived: getOrder_side, getCoin_symbol and
                    // getCurrency_symbol. For example, items whose side is "sell" and null both
                    // map to 2 and match on that term. The stored order_side, coin_symbol,
                    // currency_symbol and side fields are not compared directly.
                    return Objects.equals(id, itemsBean.id) &&
                            Objects.equals(user_id, itemsBean.user_id) &&
                            createdAt == itemsBean.createdAt &&
                            account_type == itemsBean.account_type &&
                            strategy_type == itemsBean.strategy_type &&
                            getOrder_side() == itemsBean.getOrder_side() &&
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
                            Objects.equals(getCoin_symbol(), itemsBean.getCoin_symbol()) &&
                            Objects.equals(getCurrency_symbol(), itemsBean.getCurrency_symbol()) &&
                            Objects.equals(send_amount, itemsBean.send_amount) &&
                            Objects.equals(confirm_amount, itemsBean.confirm_amount);
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public int hashCode() {
                    // Hashes the same 21 values that equals compares, so equal items give equal
                    // hash codes. Primitives are boxed for Objects.hash, and getters run on every
                    // call.
                    return Objects.hash(id, user_id, createdAt, account_type, pair, trade_amount, trade_price, avg_amount_once, float_point, float_point1, trigger_price, strategy_type, getCoin_symbol(), getCurrency_symbol(), getOrder_side(), order_type, send_amount, confirm_amount, finish_flag, order_flag, interval);
                }

                @Override
                public String toString() {
                    // Returns only the order id, or null when none was set.
                    return getId();
                }
            }
        }
    }
}
