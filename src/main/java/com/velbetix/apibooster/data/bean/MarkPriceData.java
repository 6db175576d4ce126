/*
 * Holds a mark price as a string and a long time value, and carries both across process boundaries
 * through the Parcel methods below. An instance is filled either by the setters after the
 * no-argument constructor or by CREATOR, which rebuilds one from a Parcel.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;

public final class MarkPriceData implements MessagePayload {

    private long mTime;
    private String mPrice;

    public MarkPriceData() {
    }

    public String getPrice() {
        return mPrice;
    }

    public long getTime() {
        return mTime;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setTime(long time) {
        mTime = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "MarkPriceData{" +
                "mTime=" + mTime +
                ", mPrice='" + mPrice + '\'' +
                '}';
    }

    /**
     * Writes the time before the price, and the Parcel constructor reads them back in that order,
     * so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mTime);
        dest.writeString(mPrice);
    }

    public MarkPriceData(Parcel in) {
        mTime = in.readLong();
        mPrice = in.readString();
    }

    public static final Parcelable.Creator<MarkPriceData> CREATOR = new Parcelable.Creator<MarkPriceData>() {
        @Override
        public MarkPriceData createFromParcel(Parcel in) {
            return new MarkPriceData(in);
        }

        @Override
        public MarkPriceData[] newArray(int size) {
            return new MarkPriceData[size];
        }
    };
}
