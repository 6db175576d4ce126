/*
 * Holds one order fee as three strings and moves it between Android components as a Parcelable.
 * The Parcel constructor reads asset, amount and value in exactly the order writeToParcel writes
 * them.
 */
package com.velbetix.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One fee of an order: the amount charged in asset and its value in USDT.
 */
public class Fee implements Parcelable {

    private String asset;
    private String amount;
    private String value;

    public Fee() {
    }

    /**
     * Each readString here pairs with the writeString at the same position in writeToParcel, so
     * adding or reordering a field must change both.
     */
    protected Fee(Parcel in) {
        asset = in.readString();
        amount = in.readString();
        value = in.readString();
    }

    public static final Creator<Fee> CREATOR = new Creator<Fee>() {
        @Override
        public Fee createFromParcel(Parcel in) {
            return new Fee(in);
        }

        @Override
        public Fee[] newArray(int size) {
            return new Fee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(asset);
        dest.writeString(amount);
        dest.writeString(value);
    }

    public String getAsset() {
        return asset;
    }

    public String getAmount() {
        return amount;
    }

    public String getValue() {
        return value;
    }
}
