/*
 * Models a ticker snapshot with string prices and a long timestamp, created from a Gson JSON
 * object by jsonObjectToTickerData and moved between processes as a Parcel. Parsing normalizes the
 * pair name the same way MarketData does, putting 4 or 5 in front of swap base symbols, but keeps
 * no pair type field and also reads a time member. writeToParcel and the Parcel constructor must
 * keep the same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.ipc.MessagePayload;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TickerData implements MessagePayload {

    /**
     * Holds the normalized coin_currency name, such as 4BTC_USDT for BTC_USDT_SWAP, and not the
     * raw input name.
     */
    private String mPair;

    private String mCoin;

    private String mCurrency;

    private String mLast;

    private String mHigh;

    private String mLow;

    private String mVol;

    private String mAmount;

    /**
     * Holds signed percent text with two decimals and a trailing %, such as +1.23%, and it is the
     * only change field in this class.
     */
    private String mPercent;

    private long mTimestamp;

    public TickerData() {
    }

    public String getAmount() {
        return mAmount;
    }

    public String getCoin() {
        return mCoin;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getHigh() {
        return mHigh;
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

    public String getPercent() {
        return mPercent;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public String getVol() {
        return mVol;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public void setCoin(String coin) {
        mCoin = coin;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public void setHigh(String high) {
        mHigh = high;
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

    public void setPercent(String percent) {
        mPercent = percent;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setVol(String vol) {
        mVol = vol;
    }

    /**
     * Returns null when neither pair nor product gives a non-empty name, so callers must check the
     * result; otherwise every string field ends up set.
     */
    public static TickerData jsonObjectToTickerData(JsonObject obj) {
        TickerData tickerData = new TickerData();
        String pair = null;
        if (obj.has("pair")) {
            pair = obj.get("pair").getAsString();
        } else if (obj.has("product")) {
            pair = obj.get("product").getAsString();
        }
        if (TextUtils.isEmpty(pair)) {
            return null;
        }
        // Requires an underscore in the name, because index 1 is read without a length check. For
        // a spot name such as eth_btc, the coin and currency are kept as split.
        String[] pairArray = pair.split("_");
        String coinSymbol = pairArray[0];
        String currencySymbol = pairArray[1];
        // Swap names are rewritten to match MarketData IDs: ETH_USD_SWAP becomes coin 5ETH and
        // currency USD, and BTC_USDT_SWAP becomes 4BTC and USDT.
        if (pair.endsWith("USDT_SWAP")) {
            currencySymbol = "USDT";
            coinSymbol = "4" + pairArray[0];
        } else if (pair.endsWith("USD_SWAP")) {
            currencySymbol = "USD";
            coinSymbol = "5" + pairArray[0];
        }
        tickerData.setPair(coinSymbol + "_" + currencySymbol);
        tickerData.setCoin(coinSymbol);
        tickerData.setCurrency(currencySymbol);

        if (obj.has("last")) {
            tickerData.setLast(obj.get("last").getAsString());
        } else {
            tickerData.setLast("0");
        }

        if (obj.has("high")) {
            tickerData.setHigh(obj.get("high").getAsString());
        } else {
            tickerData.setHigh("0");
        }

        if (obj.has("low")) {
            tickerData.setLow(obj.get("low").getAsString());
        } else {
            tickerData.setLow("0");
        }

        if (obj.has("change")) {
            // Treats change as a fraction, scales it by 100 and truncates toward zero: 0.0456
            // gives 4.56, and -0.01999 gives -1.99 rather than -2.00.
            String rate = new BigDecimal(obj.get("change").getAsString())
                    .multiply(new BigDecimal(100))
                    .setScale(2, RoundingMode.DOWN).toPlainString() + "%";
            // Zero, and negatives that truncate to zero, get a plus sign, so -0.00004 is shown as
            // +0.00%, the same text used when change is absent.
            if (!rate.startsWith("-")) {
                rate = "+" + rate;
            }
            tickerData.setPercent(rate);
        } else {
            tickerData.setPercent("+0.00%");
        }

        if (obj.has("volume")) {
            tickerData.setVol(obj.get("volume").getAsString());
        } else {
            tickerData.setVol("0");
        }

        if (obj.has("amount")) {
            tickerData.setAmount(obj.get("amount").getAsString());
        } else {
            tickerData.setAmount("0");
        }

        // A missing time leaves the timestamp at 0, and a time that is present must parse as a
        // long, because getAsLong throws on non-numeric text.
        if (obj.has("time")) {
            tickerData.setTimestamp(obj.get("time").getAsLong());
        } else {
            tickerData.setTimestamp(0);
        }
        return tickerData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "TickerData{" +
                "mPair='" + mPair + '\'' +
                ", mCoin='" + mCoin + '\'' +
                ", mCurrency='" + mCurrency + '\'' +
                ", mLast='" + mLast + '\'' +
                ", mHigh='" + mHigh + '\'' +
                ", mLow='" + mLow + '\'' +
                ", mVol='" + mVol + '\'' +
                ", mAmount='" + mAmount + '\'' +
                ", mPercent='" + mPercent + '\'' +
                ", mTimestamp=" + mTimestamp +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must equal the read order in the Parcel constructor; if one side is
        // reordered, every later field is read into the wrong member.
        dest.writeString(mPair);
        dest.writeString(mCoin);
        dest.writeString(mCurrency);
        dest.writeString(mLast);
        dest.writeString(mHigh);
        dest.writeString(mLow);
        dest.writeString(mVol);
        dest.writeString(mAmount);
        dest.writeString(mPercent);
        dest.writeLong(mTimestamp);
    }

    public TickerData(Parcel in) {
        mPair = in.readString();
        mCoin = in.readString();
        mCurrency = in.readString();
        mLast = in.readString();
        mHigh = in.readString();
        mLow = in.readString();
        mVol = in.readString();
        mAmount = in.readString();
        mPercent = in.readString();
        mTimestamp = in.readLong();
    }

    public static final Parcelable.Creator<TickerData> CREATOR = new Parcelable.Creator<TickerData>() {
        @Override
        public TickerData createFromParcel(Parcel in) {
            return new TickerData(in);
        }

        @Override
        public TickerData[] newArray(int size) {
            return new TickerData[size];
        }
    };
}
