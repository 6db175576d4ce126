/*
 * Models a history response in three nested levels: the outer bean, built on BaseModelBean, holds
 * a list of ResultBeanX, each pairing a cmd string with a ResultBean that carries count, page and
 * the list of ItemsBean rows. Every level is a getter and setter holder with no derived values,
 * except ItemsBean, which resolves a display pair through AliasManager. Only ItemsBean implements
 * Parcelable; the wrapper classes cannot be written to a Parcel.
 */
package com.velbetix.trade.contract.orders.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class ContractHistoryBean extends BaseModelBean {

    /**
     * Starts null and no getter here creates an empty list, so result, each getResult() and each
     * getItems() may be null for callers walking down to the rows.
     */
    private List<ResultBeanX> result;

    public List<ResultBeanX> getResult() {
        return result;
    }

    public void setResult(List<ResultBeanX> result) {
        this.result = result;
    }

    /**
     * One entry of the result list: cmd is stored and returned as given, and result holds that
     * entry's page of items.
     */
    public static class ResultBeanX {

        private String cmd;
        private ResultBean result;

        public String getCmd() {
            return cmd;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Paging data for one entry: count and page are ints that stay 0 when unset, and items
         * holds the rows.
         */
        public static class ResultBean {

            private int count;
            private int page;
            private List<ItemsBean> items;

            /**
             * count is returned as stored; nothing in this class compares it with the size of
             * items.
             */
            public int getCount() {
                return count;
            }

            public int getPage() {
                return page;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One order row with int codes for side, type, source and status and Strings for
             * prices and times; being Parcelable, a row can be written to a Parcel on its own.
             */
            public static class ItemsBean implements Parcelable {
                private String id;
                private String coin_symbol;// 基础币种
                private String pair;// 货币对
                private int order_side;// 订单方向
                private int order_type;// 订单类型
                private int contract;
                private int order_from;// 委托来源
                private int status;// 订单状态
                private String price;//到价价格
                private String price_deal;// 成交均价
                private int deal_count;// 委托数-单
                private int contract_deal;// 已成交数
                /**
                 * Both times are kept as Strings and are not parsed anywhere in this class.
                 */
                private String createdAt;// 创建时间
                private String updatedAt;// 更新时间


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

                public String getPrice() {
                    return price;
                }

                public String getPrice_deal() {
                    return price_deal;
                }

                /**
                 * Unlike the other beans, passes the raw pair field to AliasManager without first
                 * converting it through PairUtils.getFlagPair.
                 */
                public String getShowPair() {
                    return AliasManager.getAliasPair(pair,"");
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

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPrice_deal(String price_deal) {
                    this.price_deal = price_deal;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdatedAt(String updatedAt) {
                    this.updatedAt = updatedAt;
                }

                /**
                 * 0 because the parcel carries no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes 14 values in the order the Parcel constructor reads them back; a change
                 * to one list must be made in the other, or every later field reads the wrong
                 * value.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.coin_symbol);
                    dest.writeString(this.pair);
                    dest.writeInt(this.order_side);
                    dest.writeInt(this.order_type);
                    dest.writeInt(this.contract);
                    dest.writeInt(this.order_from);
                    dest.writeInt(this.status);
                    dest.writeString(this.price);
                    dest.writeString(this.price_deal);
                    dest.writeInt(this.deal_count);
                    dest.writeInt(this.contract_deal);
                    dest.writeString(this.createdAt);
                    dest.writeString(this.updatedAt);
                }

                /**
                 * Leaves every field at its default: null Strings and 0 ints until setters fill
                 * them.
                 */
                public ItemsBean() {
                }

                /**
                 * Reads back in writeToParcel's order: id, coin_symbol and pair, then the five int
                 * codes, the two prices, the two counts and the two times.
                 */
                public ItemsBean(Parcel in) {
                    this.id = in.readString();
                    this.coin_symbol = in.readString();
                    this.pair = in.readString();
                    this.order_side = in.readInt();
                    this.order_type = in.readInt();
                    this.contract = in.readInt();
                    this.order_from = in.readInt();
                    this.status = in.readInt();
                    this.price = in.readString();
                    this.price_deal = in.readString();
                    this.deal_count = in.readInt();
                    this.contract_deal = in.readInt();
                    this.createdAt = in.readString();
                    this.updatedAt = in.readString();
                }

                /**
                 * Creator the Android runtime calls to rebuild ItemsBean rows and arrays of them
                 * from a Parcel.
                 */
                public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                    @Override
                    public ItemsBean createFromParcel(Parcel source) {
                        return new ItemsBean(source);
                    }

                    @Override
                    public ItemsBean[] newArray(int size) {
                        return new ItemsBean[size];
                    }
                };
            }
        }
    }
}
