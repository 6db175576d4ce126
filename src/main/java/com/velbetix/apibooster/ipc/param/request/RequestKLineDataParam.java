/*
 * Describes a K-line request: how many entries to fetch, a time bound, the period, and a coin and
 * currency pair. It is typed as KLINE with no tag and the default timeout. getInnerCoin and
 * getInnerCurrency turn a coin with a leading "4" or "5" into the coin without that digit and a
 * fixed currency string. The Parcel form appends coin, currency, period ordinal, before and size
 * after the base fields, and the Parcel constructor reads them back in that order.
 */
package com.velbetix.apibooster.ipc.param.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.manage.kline.KLinePeriod;

public final class RequestKLineDataParam extends BaseRequestDataParam {
    public static final Parcelable.Creator<RequestKLineDataParam> CREATOR = new Parcelable.Creator<RequestKLineDataParam>() {
        @Override
        public RequestKLineDataParam createFromParcel(Parcel source) {
            return new RequestKLineDataParam(source);
        }

        @Override
        public RequestKLineDataParam[] newArray(int size) {
            return new RequestKLineDataParam[size];
        }
    };

    /**
     * 请求的条数
     */
    private int mSize;


    /**
     * 在这个时间之前的Kline
     */
    private long mBefore;

    /**
     * Kline 的周期
     */
    private KLinePeriod mPeriod;

    /**
     * 货币对中的currency
     */
    private String mCurrency;

    /**
     * 货币对中的Coin
     */
    private String mCoin;

    public RequestKLineDataParam() {
        // Fixes the data type to KLINE; the tag starts null and the timeout starts at the base
        // default.
        super(DataType.KLINE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean checkIsValid() {
        // TextUtils.isEmpty is true for null or "", so a missing or blank coin or currency fails,
        // as does a null period; size and before are not checked.
        if (TextUtils.isEmpty(mCoin) || TextUtils.isEmpty(mCurrency) || mPeriod == null) {
            return false;
        }

        return true;
    }

    public long getBefore() {
        return mBefore;
    }

    public String getCoin() {
        return mCoin;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getInnerCoin() {
        String coin = mCoin;
        // For example "4BTC" and "5BTC" both become "BTC", and any other coin is returned
        // unchanged; mCoin must be non-null because startsWith is called on it.
        if (mCoin.startsWith("4") || mCoin.startsWith("5")) {
            coin = mCoin.substring(1);
        }
        return coin;
    }

    public String getInnerCurrency() {
        String currency = mCurrency;
        // The prefix of mCoin, not mCurrency, decides the result: a "4" coin gives "USDT_SWAP", a
        // "5" coin gives "USD_SWAP", and otherwise mCurrency is returned; mCoin must be non-null
        // here too.
        if (mCoin.startsWith("4")) {
            currency = "USDT_SWAP";
        } else if (mCoin.startsWith("5")) {
            currency = "USD_SWAP";
        }
        return currency;
    }

    public KLinePeriod getPeriod() {
        return mPeriod;
    }

    public int getSize() {
        return mSize;
    }

    public void setBefore(long before) {
        this.mBefore = before;
    }

    public void setCoin(String coin) {
        this.mCoin = coin;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public void setPeriod(KLinePeriod period) {
        this.mPeriod = period;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    @NonNull
    @Override
    public String toString() {
        // Shows the inner coin and currency under the raw field names. If mCoin is null, the raw
        // values are shown.
        return "RequestKLineDataParam{" +
                "mDataType=" + mDataType +
                ", mTag=" + mTag +
                ", mRequestTimeout=" + mRequestTimeout +
                ", mSize=" + mSize +
                ", mBefore=" + mBefore +
                ", mPeriod=" + mPeriod +
                ", mCurrency='" + (mCoin == null ? mCurrency : getInnerCurrency()) + '\'' +
                ", mCoin='" + (mCoin == null ? mCoin : getInnerCoin()) + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mCoin);
        dest.writeString(mCurrency);
        // A null period throws NullPointerException here, so checkIsValid must pass before
        // parcelling.
        dest.writeInt(mPeriod.ordinal());
        dest.writeLong(mBefore);
        dest.writeInt(mSize);
    }

    public RequestKLineDataParam(Parcel in) {
        super(in);
        // Reads in the same order writeToParcel writes: coin, currency, period ordinal, before,
        // then size.
        this.mCoin = in.readString();
        this.mCurrency = in.readString();
        // The period ordinal maps back through values(), so both sides need the same KLinePeriod
        // constant order.
        this.mPeriod = KLinePeriod.values()[in.readInt()];
        this.mBefore = in.readLong();
        this.mSize = in.readInt();
    }
}
