/*
 * Subscription parameters for market pushes, with the data type fixed to MARKET, a push type and
 * an optional extra string. Validity and parceling both depend on the push type being set, and the
 * extra defaults to empty. The push type crosses the process boundary as its enum ordinal,
 * followed by the extra, after the parent's fields.
 */
package com.velbetix.apibooster.ipc.param.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.MarketPushType;

/**
 * For subscribe Market data params.
 */
public final class SubscribeMarketDataParam extends SubscribeDataParam {

    private MarketPushType mMarketPushType;
    private String mMarketPushTypeExtra = "";

    public SubscribeMarketDataParam() {
        super(DataType.MARKET);
    }

    @Override
    public boolean checkIsValid() {
        // MARKET is not among the types the parent checks, so the parent returns true and only a
        // null push type makes this false.
        return super.checkIsValid() && mMarketPushType != null;
    }

    public MarketPushType getMarketPushType() {
        return mMarketPushType;
    }

    public String getMarketPushTypeExtra() {
        return mMarketPushTypeExtra;
    }

    public void setMarketPushType(MarketPushType marketPushType) {
        mMarketPushType = marketPushType;
    }

    public void setMarketPushTypeExtra(String extra) {
        mMarketPushTypeExtra = extra;
    }

    @NonNull
    @Override
    public String toString() {
        // Coin, currency and the HTTP follow-up flag are left out of this text.
        return "SubscribeMarketDataParam{" +
                "mTag=" + mTag +
                ", mDataType=" + mDataType +
                ", mMinInterval=" + mMinInterval +
                ", mMarketPushType=" + mMarketPushType +
                ", mMarketPushTypeExtra=" + mMarketPushTypeExtra +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The reader maps this ordinal back through MarketPushType.values(), so both sides need
        // the same constant order.
        dest.writeInt(mMarketPushType.ordinal());
        dest.writeString(mMarketPushTypeExtra);
    }

    public SubscribeMarketDataParam(Parcel in) {
        super(in);
        mMarketPushType = MarketPushType.values()[in.readInt()];
        mMarketPushTypeExtra = in.readString();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SubscribeMarketDataParam> CREATOR = new Parcelable.Creator<SubscribeMarketDataParam>() {
        @Override
        public SubscribeMarketDataParam createFromParcel(Parcel in) {
            return new SubscribeMarketDataParam(in);
        }

        @Override
        public SubscribeMarketDataParam[] newArray(int size) {
            return new SubscribeMarketDataParam[size];
        }
    };
}
