/*
 * Common header for data payloads: a data type, a coin and a currency, written to the parcel in
 * that order before any subclass fields. The getters recode swap currencies into a digit prefix on
 * the coin.
 */
package com.velbetix.apibooster.ipc.data;

import android.os.Parcel;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * 数据包装类
 */
public abstract class BaseDataWrapper implements MessagePayload {
    protected DataType mDataType;
    /**
     * 币种
     */
    protected String mCoin;
    /**
     * 计价货币
     */
    protected String mCurrency;

    public BaseDataWrapper(DataType dataType, String coin, String currency) {
        mDataType = dataType;
        mCoin = coin;
        mCurrency = currency;
    }

    /**
     * Subclasses call this first and then read their own fields, matching the order of
     * writeToParcel in both this class and the subclass.
     */
    public BaseDataWrapper(Parcel in) {
        mDataType = DataType.values()[in.readInt()];
        mCoin = in.readString();
        mCurrency = in.readString();
    }

    /**
     * Example: coin BTC with currency USDT_SWAP gives "4BTC", with USD_SWAP gives "5BTC", and with
     * USDT gives "BTC". mCurrency must be non-null here.
     */
    public String getCoin() {
        if (mCurrency.endsWith("USDT_SWAP")) {
            return "4" + mCoin;
        } else if (mCurrency.endsWith("USD_SWAP")) {
            return "5" + mCoin;
        }
        return mCoin;
    }

    /**
     * Pairs with getCoin: USDT_SWAP becomes USDT and USD_SWAP becomes USD, while the swap marker
     * moves into the coin prefix.
     */
    public String getCurrency() {
        if (mCurrency.endsWith("USDT_SWAP")) {
            return "USDT";
        } else if (mCurrency.endsWith("USD_SWAP")) {
            return "USD";
        }
        return mCurrency;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public void setCoin(String coin) {
        mCoin = coin;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setDataType(DataType dataType) {
        mDataType = dataType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDataType.ordinal());
        dest.writeString(mCoin);
        dest.writeString(mCurrency);
    }
}
