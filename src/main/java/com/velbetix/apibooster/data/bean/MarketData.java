/*
 * Models one market's summary quote (last, high, low, change, volume, amount) with string prices,
 * built from Gson JSON objects by two static factories and passed between processes as a Parcel.
 * jsonObjectToMarketData derives the base symbol, quote symbol, pair type and ID from a pair or
 * product name, then fills each price field from the JSON or with a default.
 * jsonObjectToCollateralsData fills only the symbol and last price. writeToParcel and the Parcel
 * constructor mirror each other field for field, and CREATOR uses the constructor to rebuild
 * copies.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.ipc.MessagePayload;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MarketData implements MessagePayload {

    /**
     * 唯一id，如（btc_usdt）
     */
    private String mID;
    /**
     * 币对名称 如（btc_usdt）
     */
    private String mPair;

    // 币对类型 0=现货，4=U本位，5=币本位
    private int mPairType;
    /**
     * 区域id
     */
    private int mAreaID;
    /**
     * For USDT or USD swap pairs, jsonObjectToMarketData stores the base symbol with a 4 or 5 in
     * front, so that prefix also becomes part of the ID and the pair.
     */
    private String mCoinSymbol;
    private String mCurrencySymbol;
    /**
     * 最新成交价
     */
    private String mLast;
    /**
     * 24最高成交
     */
    private String mHigh;
    /**
     * 24小时最低成交
     */
    private String mLow;
    /**
     * 涨跌
     */
    private String mChange;
    /**
     * 涨跌百分比
     */
    private String mPercent;
    /**
     * 24小时交易量
     */
    private String mVol24H;
    private String mAmount;
    /**
     * Both factories leave this at 0, and the same holds for mAreaID and mColorStatus; only the
     * setters and the Parcel constructor assign them.
     */
    private long mUpdateTime;

    private int mColorStatus;

    public MarketData() {
    }

    public String getAmount() {
        return mAmount;
    }

    public int getAreaID() {
        return mAreaID;
    }

    public String getChange() {
        return mChange;
    }

    public String getCoinSymbol() {
        return mCoinSymbol;
    }

    public int getColorStatus() {
        return mColorStatus;
    }

    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public String getHigh() {
        return mHigh;
    }

    public String getID() {
        return mID;
    }

    public String getLast() {
        return mLast;
    }

    public String getLow() {
        return mLow;
    }

    public String getPair() {
        return mPair;
    }

    public int getPairType() {
        return mPairType;
    }

    public String getPercent() {
        return mPercent;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public String getVol24H() {
        return mVol24H;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public void setAreaID(int areaID) {
        mAreaID = areaID;
    }

    public void setChange(String change) {
        mChange = change;
    }

    public void setCoinSymbol(String coinSymbol) {
        mCoinSymbol = coinSymbol;
    }

    public void setColorStatus(int colorStatus) {
        mColorStatus = colorStatus;
    }

    public void setCurrencySymbol(String currencySymbol) {
        mCurrencySymbol = currencySymbol;
    }

    public void setHigh(String high) {
        mHigh = high;
    }

    public void setID(String ID) {
        mID = ID;
    }

    public void setLast(String last) {
        mLast = last;
    }

    public void setLow(String low) {
        mLow = low;
    }

    public void setPair(String pair) {
        mPair = pair;
    }

    public void setPairType(int pairType) {
        mPairType = pairType;
    }

    public void setPercent(String percent) {
        mPercent = percent;
    }

    public void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

    public void setVol24H(String vol24H) {
        mVol24H = vol24H;
    }

    /**
     * Reads only the symbol and last members, so both must be present. Every other field keeps its
     * default of null or 0, and mCoinSymbol gets the raw symbol with no swap prefix.
     */
    @NonNull
    public static MarketData jsonObjectToCollateralsData(JsonObject obj) {
        MarketData marketData = new MarketData();
        marketData.setCoinSymbol(obj.get("symbol").getAsString());
        marketData.setLast(obj.get("last").getAsString());
        return marketData;
    }

    @Nullable
    public static MarketData jsonObjectToMarketData(JsonObject obj) {
        MarketData marketData = new MarketData();
        // Prefers the pair member and falls back to product; if neither gives a non-empty string,
        // the method returns null instead of a half-filled object.
        String pair = null;
        if (obj.has("pair")) {
            pair = obj.get("pair").getAsString();
        } else if (obj.has("product")) {
            pair = obj.get("product").getAsString();
        }
        if (TextUtils.isEmpty(pair)) {
            return null;
        }
        // The name must contain an underscore, because index 1 is read without a length check.
        // Spot example: btc_usdt splits into btc and usdt, pairType stays 0 and the ID is
        // btc_usdt.
        String[] pairArray = pair.split("_");
        String coinSymbol = pairArray[0];
        String currencySymbol = pairArray[1];
        int pairType = 0;
        // Swap example: BTC_USDT_SWAP splits into BTC, USDT and SWAP, and this branch sets
        // pairType 4, currency USDT and coin 4BTC, giving the ID 4BTC_USDT. ETH_USD_SWAP takes the
        // next branch instead and yields 5ETH_USD with pairType 5.
        if (pair.endsWith("USDT_SWAP")) {
            pairType = 4;
            currencySymbol = "USDT";
            coinSymbol = "4" + pairArray[0];
        } else if (pair.endsWith("USD_SWAP")) {
            pairType = 5;
            currencySymbol = "USD";
            coinSymbol = "5" + pairArray[0];
        }
        marketData.setPairType(pairType);
        marketData.setCoinSymbol(coinSymbol);
        marketData.setCurrencySymbol(currencySymbol);
        // ID and pair are the same string, built from the possibly prefixed coin symbol and not
        // from the raw input name.
        String entryName = marketData.getCoinSymbol() + "_" + marketData.getCurrencySymbol();
        marketData.setID(entryName);
        marketData.setPair(entryName);

        // Each missing numeric member defaults to the string 0, so after a parse that returns an
        // object, these fields hold a value and not null.
        if (obj.has("last")) {
            marketData.setLast(obj.get("last").getAsString());
        } else {
            marketData.setLast("0");
        }

        if (obj.has("high")) {
            marketData.setHigh(obj.get("high").getAsString());
        } else {
            marketData.setHigh("0");
        }

        if (obj.has("low")) {
            marketData.setLow(obj.get("low").getAsString());
        } else {
            marketData.setLow("0");
        }

        if (obj.has("change")) {
            // Treats change as a fraction: it is scaled by 100 and cut to two decimals toward
            // zero, so 0.01234 gives 1.23% and -0.05678 gives -5.67%. A non-numeric value makes
            // the BigDecimal constructor throw NumberFormatException.
            String rate = new BigDecimal(obj.get("change").getAsString()).multiply(new BigDecimal(100)).setScale(2, RoundingMode.DOWN).toPlainString() + "%";
            // Any result that is not negative gets a plus sign, including values cut to zero:
            // -0.00001 becomes 0.00 and is shown as +0.00%.
            if (!rate.startsWith("-"))
                rate = "+" + rate;
            marketData.setChange(rate);
            // Change and percent receive the same formatted string.
            marketData.setPercent(rate);
        } else {
            marketData.setChange("+0.00%");
            marketData.setPercent("+0.00%");
        }

        if (obj.has("volume")) {
            marketData.setVol24H(obj.get("volume").getAsString());
        } else {
            marketData.setVol24H("0");
        }

        if (obj.has("amount")) {
            marketData.setAmount(obj.get("amount").getAsString());
        } else {
            marketData.setAmount("0");
        }
        return marketData;
    }

    @NonNull
    @Override
    public String toString() {
        return "MarketData{" +
                "mID='" + mID + '\'' +
                ", mPair='" + mPair + '\'' +
                ", mPairType=" + mPairType +
                ", mAreaID=" + mAreaID +
                ", mCoinSymbol='" + mCoinSymbol + '\'' +
                ", mCurrencySymbol='" + mCurrencySymbol + '\'' +
                ", mLast='" + mLast + '\'' +
                ", mHigh='" + mHigh + '\'' +
                ", mLow='" + mLow + '\'' +
                ", mChange='" + mChange + '\'' +
                ", mPercent='" + mPercent + '\'' +
                ", mVol24H='" + mVol24H + '\'' +
                ", mAmount='" + mAmount + '\'' +
                ", mUpdateTime=" + mUpdateTime +
                ", mColorStatus=" + mColorStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, so a
        // new field must be added at the same position in both.
        dest.writeString(mID);
        dest.writeString(mPair);
        dest.writeInt(mPairType);
        dest.writeInt(mAreaID);
        dest.writeString(mCoinSymbol);
        dest.writeString(mCurrencySymbol);
        dest.writeString(mLast);
        dest.writeString(mHigh);
        dest.writeString(mLow);
        dest.writeString(mChange);
        dest.writeString(mPercent);
        dest.writeString(mVol24H);
        dest.writeString(mAmount);
        dest.writeLong(mUpdateTime);
        dest.writeInt(mColorStatus);
    }

    public MarketData(Parcel in) {
        mID = in.readString();
        mPair = in.readString();
        mPairType = in.readInt();
        mAreaID = in.readInt();
        mCoinSymbol = in.readString();
        mCurrencySymbol = in.readString();
        mLast = in.readString();
        mHigh = in.readString();
        mLow = in.readString();
        mChange = in.readString();
        mPercent = in.readString();
        mVol24H = in.readString();
        mAmount = in.readString();
        mUpdateTime = in.readLong();
        mColorStatus = in.readInt();
    }

    /**
     * Lets Parcel consumers rebuild MarketData through the Parcel constructor and allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<MarketData> CREATOR = new Parcelable.Creator<MarketData>() {
        @Override
        public MarketData createFromParcel(Parcel in) {
            return new MarketData(in);
        }

        @Override
        public MarketData[] newArray(int size) {
            return new MarketData[size];
        }
    };
}
