/*
 * Payload holding one account, depth, fund-rate, index-price, mark-price or ticker item behind the
 * common header. The item's own writeToParcel is called directly, with no class name or null
 * marker. On reading, the data type therefore decides which creator parses the bytes that follow
 * the header.
 */
package com.velbetix.apibooster.ipc.data;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.bean.AccountData;
import com.velbetix.apibooster.data.bean.DepthDataWrapper;
import com.velbetix.apibooster.data.bean.FundRateData;
import com.velbetix.apibooster.data.bean.IndexPriceData;
import com.velbetix.apibooster.data.bean.MarkPriceData;
import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.CastUtils;

/**
 * 单个数据包装类
 */
public final class DataSingleWrapper<T extends MessagePayload> extends BaseDataWrapper {
    private T mDataSingle;

    /**
     * Coin and currency become empty strings, and getCoin and getCurrency then return them
     * unchanged.
     */
    public DataSingleWrapper(DataType dataType, T dataSingle) {
        this(dataType, "", "", dataSingle);
    }

    public DataSingleWrapper(DataType dataType, String coin, String currency, T dataSingle) {
        super(dataType, coin, currency);
        mDataSingle = dataSingle;
    }

    public DataSingleWrapper(Parcel in) {
        super(in);
        Creator creator;
        // The mapping must match the item class actually written for each type, or the creator
        // reads the wrong fields. Types not listed here throw IllegalStateException.
        switch (mDataType) {
            case ACCOUNT:
                creator = AccountData.CREATOR;
                break;
            case DEPTH:
                creator = DepthDataWrapper.CREATOR;
                break;
            case FUND_RATE:
                creator = FundRateData.CREATOR;
                break;
            case INDEX_PRICE:
                creator = IndexPriceData.CREATOR;
                break;
            case MARK_PRICE:
                creator = MarkPriceData.CREATOR;
                break;
            case TICKER:
                creator = TickerData.CREATOR;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mDataType);
        }
        // createFromParcel continues from the current parcel position, right after the header,
        // which is where writeToParcel put the item.
        mDataSingle = (T) CastUtils.cast(creator.createFromParcel(in));
    }

    public static final Creator<DataSingleWrapper<?>> CREATOR = new Creator<DataSingleWrapper<?>>() {
        @Override
        public DataSingleWrapper<?> createFromParcel(Parcel source) {
            return new DataSingleWrapper<>(source);
        }

        @Override
        public DataSingleWrapper<?>[] newArray(int size) {
            return new DataSingleWrapper[size];
        }
    };

    public T getData() {
        return mDataSingle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setData(T dataSingle) {
        mDataSingle = dataSingle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // mDataSingle must be non-null when the wrapper is written.
        mDataSingle.writeToParcel(dest, flags);
    }

    @NonNull
    public String toString() {
        return "DataSingleWrapper{" +
                "mDataType=" + this.mDataType +
                ", mCoin='" + this.mCoin + '\'' +
                ", mCurrency='" + this.mCurrency + '\'' +
                ", mDataSingle=" + this.mDataSingle +
                '}';
    }
}
