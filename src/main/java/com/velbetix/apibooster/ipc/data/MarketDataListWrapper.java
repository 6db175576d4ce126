/*
 * Wraps a list of payloads for a market push and adds a push type plus a free-form extra string to
 * what the parent list wrapper carries. The Parcel form is the parent's fields, then the push type
 * as its enum ordinal, then the extra string. The Parcel constructor reads the values back in that
 * same order, so writeToParcel and the constructor must change together. The CREATOR rebuilds
 * instances on the receiving side with a wildcard element type.
 */
package com.velbetix.apibooster.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.MarketPushType;
import com.velbetix.apibooster.ipc.MessagePayload;

import java.util.ArrayList;

/**
 * 行情推送信息
 */
public final class MarketDataListWrapper<T extends MessagePayload> extends DataListWrapper<T> {
    /**
     * Creates a new {@code Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<MarketDataListWrapper<?>> CREATOR = new Parcelable.Creator<MarketDataListWrapper<?>>() {
        @Override
        public MarketDataListWrapper<?> createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the parent's fields before this
            // class's two values.
            return new MarketDataListWrapper<>(source);
        }

        @Override
        public MarketDataListWrapper<?>[] newArray(int size) {
            return new MarketDataListWrapper<?>[size];
        }
    };

    /**
     * 行情推送的数据类型
     */
    private MarketPushType mMarketPushType;

    /**
     * 行情推送类型的附加信息，
     * 不同的数据类型可能要求实现者处理不同的逻辑，但是这些逻辑可能属于同一种数据类型
     */
    private String mMarketPushTypeExtra;

    public MarketDataListWrapper(@NonNull DataType dataType, MarketPushType marketPushType, String marketPushTypeExtra, @NonNull ArrayList<T> datas) {
        // Passes empty strings for the parent's two string arguments, so only the data type and
        // list come from the caller.
        super(dataType, "", "", datas);

        this.mMarketPushType = marketPushType;
        this.mMarketPushTypeExtra = marketPushTypeExtra;
    }

    public MarketPushType getMarketPushType() {
        return mMarketPushType;
    }

    public void setMarketPushType(MarketPushType marketPushType) {
        this.mMarketPushType = marketPushType;
    }

    public String getMarketPushTypeExtra() {
        return mMarketPushTypeExtra;
    }

    public void setMarketPushTypeExtra(String marketPushTypeExtra) {
        this.mMarketPushTypeExtra = marketPushTypeExtra;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the data type and the two push fields only; the list itself is left out.
        return "MarketDataListWrapper{" +
                "mDataType=" + mDataType +
                ", mMarketPushType='" + mMarketPushType + '\'' +
                ", mMarketPushTypeExtra='" + mMarketPushTypeExtra + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The enum is sent as an ordinal, so both sides need the same MarketPushType constant
        // order, and a null push type throws NullPointerException here.
        dest.writeInt(mMarketPushType.ordinal());
        dest.writeString(mMarketPushTypeExtra);
    }

    public MarketDataListWrapper(Parcel in) {
        super(in);
        // Maps the ordinal back through values(); an ordinal beyond the known constants throws
        // ArrayIndexOutOfBoundsException.
        this.mMarketPushType = MarketPushType.values()[in.readInt()];
        this.mMarketPushTypeExtra = in.readString();
    }
}
