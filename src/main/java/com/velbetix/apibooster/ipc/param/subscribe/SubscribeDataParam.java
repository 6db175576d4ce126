/*
 * Holds the parameters for one data subscription and carries them across processes as a
 * Parcelable. The caller sets the coin, currency, minimum interval and HTTP follow-up flag, and
 * checkIsValid decides whether the data type needs a coin and a currency. getInnerCoin and
 * getInnerCurrency derive the names used downstream from a prefix on the coin. writeToParcel and
 * the Parcel constructor must keep the same field order, after the base class's own fields.
 */
package com.velbetix.apibooster.ipc.param.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.ipc.param.BaseFetchDataParam;

/**
 * For subscribe data params.
 */
public class SubscribeDataParam extends BaseFetchDataParam {

    /**
     * Empty rather than null by default, so getInnerCoin and getInnerCurrency can call startsWith
     * until a setter stores null.
     */
    protected String mCoin = "";
    protected String mCurrency = "";
    protected boolean mIsSendHttpRequestFollowSubscribe = true;
    /**
     * Stays 0 unless setMinInterval is called.
     */
    protected int mMinInterval;

    public SubscribeDataParam(DataType dataType) {
        super(null, dataType);
    }

    @Override
    public boolean checkIsValid() {
        // Market-data types need both a coin and a currency, and any other type passes here;
        // subclasses add their own checks. TextUtils.isEmpty counts null as empty, so a null coin
        // fails these types.
        switch (mDataType) {
            case DEAL:
            case DEPTH:
            case KLINE:
            case FUND_RATE:
            case MARK_PRICE:
            case INDEX_PRICE:
            case TICKER:
                return !TextUtils.isEmpty(mCoin) && !TextUtils.isEmpty(mCurrency);
            default:
                return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCoin() {
        return mCoin;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getInnerCoin() {
        // A leading "4" or "5" marks a swap coin; strip it to get the plain coin.
        if (mCoin.startsWith("4") || mCoin.startsWith("5")) {
            // For example "5ETH" becomes "ETH".
            return mCoin.substring(1);
        }
        return mCoin;
    }

    /**
     * The result depends on the coin's prefix, not on mCurrency: coin "4BTC" gives "USDT_SWAP" and
     * "5BTC" gives "USD_SWAP" whatever mCurrency holds, and any other coin returns mCurrency
     * unchanged.
     */
    public String getInnerCurrency() {
        if (mCoin.startsWith("4")){
            return "USDT_SWAP";
        }
        if (mCoin.startsWith("5")){
            return "USD_SWAP";
        }
        return mCurrency;
    }

    public boolean getIsSendHttpRequestFollowSubscribe() {
        return mIsSendHttpRequestFollowSubscribe;
    }

    public int getMinInterval() {
        return mMinInterval;
    }

    public void setCoin(String coin) {
        mCoin = coin;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setIsSendHttpRequestFollowSubscribe(boolean isSendHttpRequestFollowSubscribe) {
        mIsSendHttpRequestFollowSubscribe = isSendHttpRequestFollowSubscribe;
    }

    public void setMinInterval(int minInterval) {
        mMinInterval = minInterval;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the inner coin and currency from the getters, not the raw fields. If mCoin is
        // null, the raw values are shown.
        return "SubscribeDataParam{" +
                "mTag=" + mTag +
                ", mDataType=" + mDataType +
                ", mCoin='" + (mCoin == null ? mCoin : getInnerCoin()) + '\'' +
                ", mCurrency='" + (mCoin == null ? mCurrency : getInnerCurrency()) + '\'' +
                ", mIsSendHttpRequestFollowSubscribe=" + mIsSendHttpRequestFollowSubscribe +
                ", mMinInterval=" + mMinInterval +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields and read back in the same order by the Parcel constructor;
        // the boolean is sent as one byte, 1 or 0.
        dest.writeString(mCoin);
        dest.writeString(mCurrency);
        dest.writeByte((byte) (mIsSendHttpRequestFollowSubscribe ? 1 : 0));
        dest.writeInt(mMinInterval);
    }

    public SubscribeDataParam(Parcel in) {
        super(in);
        mCoin = in.readString();
        mCurrency = in.readString();
        // Any nonzero byte reads as true.
        mIsSendHttpRequestFollowSubscribe = in.readByte() != 0;
        mMinInterval = in.readInt();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SubscribeDataParam> CREATOR = new Parcelable.Creator<SubscribeDataParam>() {
        @Override
        public SubscribeDataParam createFromParcel(Parcel in) {
            return new SubscribeDataParam(in);
        }

        @Override
        public SubscribeDataParam[] newArray(int size) {
            return new SubscribeDataParam[size];
        }
    };
}
