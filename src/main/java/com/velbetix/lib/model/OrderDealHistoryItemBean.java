/*
 * Parcelable data holder for one fill, so it can travel between Android components in a Bundle or
 * Intent. The parcel constructor reads the fields in exactly the order writeToParcel writes them:
 * time, the five strings, then taker as one byte. Changing one side without the other shifts every
 * later field. There are no setters, so values come from the parcel or from tools that set fields
 * directly.
 */
package com.velbetix.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One fill of an order: time, price and quantity, the fee in feeUnit with its USDT value, and
 * whether the order was the taker.
 */
public class OrderDealHistoryItemBean implements Parcelable {

    private long time;
    private String price;
    private String quantity;
    private String fee;
    private String feeUnit;
    private String feeValue;
    private boolean taker;

    public OrderDealHistoryItemBean() {
    }

    protected OrderDealHistoryItemBean(Parcel in) {
        time = in.readLong();
        price = in.readString();
        quantity = in.readString();
        fee = in.readString();
        feeUnit = in.readString();
        feeValue = in.readString();
        // Booleans travel as a byte, 1 for taker and 0 otherwise, so any non-zero byte reads back
        // as true.
        taker = in.readByte() != 0;
    }

    public static final Creator<OrderDealHistoryItemBean> CREATOR = new Creator<OrderDealHistoryItemBean>() {
        @Override
        public OrderDealHistoryItemBean createFromParcel(Parcel in) {
            return new OrderDealHistoryItemBean(in);
        }

        @Override
        public OrderDealHistoryItemBean[] newArray(int size) {
            return new OrderDealHistoryItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeString(price);
        dest.writeString(quantity);
        dest.writeString(fee);
        dest.writeString(feeUnit);
        dest.writeString(feeValue);
        dest.writeByte((byte) (taker ? 1 : 0));
    }

    public long getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public boolean isTaker() {
        return taker;
    }
}
