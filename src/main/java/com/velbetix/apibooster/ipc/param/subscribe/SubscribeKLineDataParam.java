/*
 * Extends the subscription parameters with a K-line period and fixes the data type to KLINE. The
 * period must be set before checkIsValid can pass and before parceling. It is sent as its enum
 * ordinal after the parent's fields.
 */
package com.velbetix.apibooster.ipc.param.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.manage.kline.KLinePeriod;

/**
 * For subscribe KLine data params.
 */
public final class SubscribeKLineDataParam extends SubscribeDataParam {

    private KLinePeriod mPeriod;

    public SubscribeKLineDataParam() {
        super(DataType.KLINE);
    }

    @Override
    public boolean checkIsValid() {
        // KLINE is in the parent's list, so this also needs a non-empty coin and currency.
        return super.checkIsValid() && mPeriod != null;
    }

    public KLinePeriod getPeriod() {
        return mPeriod;
    }

    public void setPeriod(KLinePeriod period) {
        mPeriod = period;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw coin and currency, not the inner names that the parent's toString shows,
        // and leaves out the HTTP follow-up flag.
        return "SubscribeKLineDataParam{" +
                "mTag=" + mTag +
                ", mDataType=" + mDataType +
                ", mCoin='" + mCoin + '\'' +
                ", mCurrency='" + mCurrency + '\'' +
                ", mMinInterval=" + mMinInterval +
                ", mPeriod=" + mPeriod +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Sends the ordinal, so both processes need the same KLinePeriod constant order; a null
        // period throws here.
        dest.writeInt(mPeriod.ordinal());
    }

    public SubscribeKLineDataParam(Parcel in) {
        super(in);
        mPeriod = KLinePeriod.values()[in.readInt()];
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SubscribeKLineDataParam> CREATOR = new Parcelable.Creator<SubscribeKLineDataParam>() {
        @Override
        public SubscribeKLineDataParam createFromParcel(Parcel in) {
            return new SubscribeKLineDataParam(in);
        }

        @Override
        public SubscribeKLineDataParam[] newArray(int size) {
            return new SubscribeKLineDataParam[size];
        }
    };
}
