/*
 * Holds spot history items as PendHistoryBean.ResultBeanX.ResultBean.ItemsBean; the outer classes
 * declare no members of their own. An item can be built from an open order by createFromPendBean.
 * It travels between screens as a Parcelable whose reader and writer handle the same fields in the
 * same order. The fee coin and the total fee are both derived from the fill list, which getFills
 * never returns as null.
 */
package com.velbetix.trade.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbetix.lib.model.BaseOrderBean;
import com.velbetix.lib.model.OrderDealHistoryItemBean;
import com.velbetix.lib.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Spot order history. An item travels to the detail screen as a Parcelable.
 */
public class PendHistoryBean {

    public static class ResultBeanX {

        public static class ResultBean {

            /**
             * Apart from coin and currency symbols, fields have getters only; values arrive
             * through the constructors or createFromPendBean.
             */
            public static class ItemsBean extends BaseOrderBean implements Parcelable {
                private String id;
                private String pair;
                private String coin_symbol;
                private String currency_symbol;
                private long createdAt;
                private long updatedAt;
                private int order_side;
                private int order_type;
                private int order_from;
                private String price;
                private String amount;
                private String money;
                private String deal_amount;
                private String deal_price;
                private String deal_money;
                private String trigger_price;
                private String trailing_value;
                private String feeUnit;
                /**
                 * Initialised here, before any constructor body runs, so the Parcel constructor
                 * has a list to read fills into.
                 */
                private List<OrderDealHistoryItemBean> fills = new ArrayList<>();

                /**
                 * Leaves every field at its default except fills, which starts empty.
                 */
                public ItemsBean() {
                }

                /**
                 * The detail screen of an open order shows it as a history item.
                 */
                public static ItemsBean createFromPendBean(PendBean.ResultBeanX.ResultBean.ItemsBean pend) {
                    // Fields are copied one by one. feeUnit is not copied, so getFeeUnit falls
                    // back to the first fill or to "".
                    ItemsBean bean = new ItemsBean();
                    bean.id = pend.getId();
                    bean.type = pend.type;
                    bean.status = pend.status;
                    bean.coin_symbol = pend.getCoin_symbol();
                    bean.currency_symbol = pend.getCurrency_symbol();
                    // Underscore-joined, for example coin "BTC" and currency "USDT" give
                    // "BTC_USDT", while getKPair gives "BTC/USDT".
                    bean.pair = pend.getCoin_symbol() + "_" + pend.getCurrency_symbol();
                    bean.createdAt = pend.getCreatedAt();
                    // An open order has no separate update time here, so its creation time fills
                    // both fields.
                    bean.updatedAt = pend.getCreatedAt();
                    bean.order_side = pend.getOrder_side();
                    bean.order_type = pend.getOrder_type();
                    bean.order_from = pend.getOrder_from();
                    bean.price = pend.getPrice();
                    bean.amount = pend.getAmount();
                    bean.money = pend.getMoney();
                    bean.deal_amount = pend.getDeal_amount();
                    bean.deal_price = pend.getDeal_price();
                    // Derived as deal_price × deal_amount, with trailing zeros stripped and
                    // printed without an exponent. For example, "0.50" × "2" gives 1.00, which
                    // prints as "1".
                    bean.deal_money = BigDecimalUtils.INSTANCE.getBigDecimalSafe(pend.getDeal_price())
                            .multiply(BigDecimalUtils.INSTANCE.getBigDecimalSafe(pend.getDeal_amount()))
                            .stripTrailingZeros().toPlainString();
                    bean.trigger_price = pend.getTrigger_price();
                    bean.trailing_value = pend.getTrailing_value();
                    // Assigns the same list object, so the new item and the open order share their
                    // fills.
                    bean.fills = pend.getFills();
                    return bean;
                }

                /**
                 * Reads fields in exactly the order writeToParcel writes them; adding, removing or
                 * reordering a field in one method needs the same change in the other, or every
                 * later field is read wrongly.
                 */
                protected ItemsBean(Parcel in) {
                    // The inherited type and status come first in both the reader and the writer.
                    type = in.readString();
                    status = in.readString();
                    id = in.readString();
                    pair = in.readString();
                    coin_symbol = in.readString();
                    currency_symbol = in.readString();
                    createdAt = in.readLong();
                    updatedAt = in.readLong();
                    order_side = in.readInt();
                    order_type = in.readInt();
                    order_from = in.readInt();
                    price = in.readString();
                    amount = in.readString();
                    money = in.readString();
                    deal_amount = in.readString();
                    deal_price = in.readString();
                    deal_money = in.readString();
                    trigger_price = in.readString();
                    trailing_value = in.readString();
                    feeUnit = in.readString();
                    // Appends into the list created by the field initializer, which must exist
                    // when this runs.
                    in.readTypedList(fills, OrderDealHistoryItemBean.CREATOR);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes the inherited fields first, mirroring the reader.
                    dest.writeString(type);
                    dest.writeString(status);
                    dest.writeString(id);
                    dest.writeString(pair);
                    dest.writeString(coin_symbol);
                    dest.writeString(currency_symbol);
                    dest.writeLong(createdAt);
                    dest.writeLong(updatedAt);
                    dest.writeInt(order_side);
                    dest.writeInt(order_type);
                    dest.writeInt(order_from);
                    dest.writeString(price);
                    dest.writeString(amount);
                    dest.writeString(money);
                    dest.writeString(deal_amount);
                    dest.writeString(deal_price);
                    dest.writeString(deal_money);
                    dest.writeString(trigger_price);
                    dest.writeString(trailing_value);
                    dest.writeString(feeUnit);
                    // getFills() is used so a null field is written as an empty list, matching the
                    // typed-list read on the other side.
                    dest.writeTypedList(getFills());
                }

                @Override
                public int describeContents() {
                    // 0 declares that no file descriptors are held in the parcel.
                    return 0;
                }

                /**
                 * Android rebuilds items from a parcel through this field; createFromParcel goes
                 * through the Parcel constructor.
                 */
                public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                    @Override
                    public ItemsBean createFromParcel(Parcel in) {
                        return new ItemsBean(in);
                    }

                    @Override
                    public ItemsBean[] newArray(int size) {
                        return new ItemsBean[size];
                    }
                };

                public String getId() {
                    return id;
                }

                /**
                 * Underscore-joined when the item is built by createFromPendBean; see getKPair for
                 * the slash form.
                 */
                public String getPair() {
                    return pair;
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

                public long getUpdatedAt() {
                    return updatedAt;
                }

                public int getOrder_side() {
                    return order_side;
                }

                public int getOrder_type() {
                    return order_type;
                }

                public int getOrder_from() {
                    return order_from;
                }

                public String getPrice() {
                    return price;
                }

                public String getAmount() {
                    return amount;
                }

                public String getMoney() {
                    return money;
                }

                public String getDeal_amount() {
                    return deal_amount;
                }

                public String getDeal_price() {
                    return deal_price;
                }

                public String getDeal_money() {
                    return deal_money;
                }

                public String getTrigger_price() {
                    return trigger_price;
                }

                public String getTrailing_value() {
                    return trailing_value;
                }

                /**
                 * Never null, so an order without fills reads as an empty list.
                 */
                public List<OrderDealHistoryItemBean> getFills() {
                    if (fills == null) {
                        fills = new ArrayList<>();
                    }
                    return fills;
                }

                /**
                 * Fee coin of the first fill; before any fill, the order's own (a cancelled order has none), else "".
                 */
                public String getFeeUnit() {
                    // Only the first fill's unit is used, even when there are several fills.
                    return getFills().isEmpty() ? (feeUnit == null ? "" : feeUnit) : getFills().get(0).getFeeUnit();
                }

                /**
                 * Sum of the fees of all fills, without trailing zeros.
                 */
                public String getFeeValue() {
                    // Adds each fill's fee as a BigDecimal. For example, fees "0.10" and "0.05"
                    // give 0.15, printed as "0.15"; with no fills the result is "0".
                    BigDecimal sum = BigDecimal.ZERO;
                    for (OrderDealHistoryItemBean fill : getFills()) {
                        sum = sum.add(BigDecimalUtils.INSTANCE.getBigDecimalSafe(fill.getFee()));
                    }
                    return sum.stripTrailingZeros().toPlainString();
                }

                /**
                 * Pair for the trade screen, for example "BTC/USDT".
                 */
                public String getKPair() {
                    // A null symbol appears as the text null; getPair holds the underscore-joined
                    // form.
                    return coin_symbol + "/" + currency_symbol;
                }
            }
        }
    }
}
