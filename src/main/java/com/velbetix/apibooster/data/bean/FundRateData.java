/*
 * Carries one funding-rate push for a contract: the server time and mark price, and optionally the
 * next funding time and the current and predicted rates. jsonObjectToFundRateData builds it from a
 * Gson object. The Parcelable methods move it between processes by writing two longs and three
 * strings in a fixed order.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * @Description: 资金费率的WebSocket返回数据格式
 */
public final class FundRateData implements MessagePayload
{
    /**
     * 当前服务器时间
     */
    private long mCurrentServerTime;
    /**
     * 下次资金费率生效时间
     */
    private long mNextFundRateTime;
    /**
     * 当前资金费率
     */
    private String mCurrentRate;
    /**
     * 预测资金费率
     */
    private String mPredictedRate;
    /**
     * 标记价格
     */
    private String mMarkPrice;
    
    /**
     * Fields start at 0 or null until they are set; the JSON factory below fills them.
     */
    public FundRateData()
    {
    
    }
    
    /**
     * 转换成资金费率数据
     */
    public static FundRateData jsonObjectToFundRateData(JsonObject jsonObject)
    {
        // time and markPrice are required: if either key is missing, get returns null and the
        // chained call throws.
        FundRateData data = new FundRateData();
        data.setCurrentServerTime(jsonObject.get("time").getAsLong());
        data.setMarkPrice(jsonObject.get("markPrice").getAsString());
        // Optional keys that are absent leave their field at its default, 0 for the next funding
        // time and null for the rates, so callers must expect those values.
        if (jsonObject.has("nextFundingTime"))
        {
            data.setNextFundRateTime(jsonObject.get("nextFundingTime").getAsLong());
        }
        if (jsonObject.has("fundingRate"))
        {
            // Rates are kept as the strings that were sent, not parsed to numbers, so no precision
            // is lost in conversion.
            data.setCurrentRate(jsonObject.get("fundingRate").getAsString());
        }
        if (jsonObject.has("predictedFundingRate"))
        {
            data.setPredictedRate(jsonObject.get("predictedFundingRate").getAsString());
        }
        return data;
    }
    
    public String getCurrentRate()
    {
        return mCurrentRate;
    }
    
    public long getCurrentServerTime()
    {
        return mCurrentServerTime;
    }
    
    public String getMarkPrice()
    {
        return mMarkPrice;
    }
    
    public long getNextFundRateTime()
    {
        return mNextFundRateTime;
    }
    
    public String getPredictedRate()
    {
        return mPredictedRate;
    }
    
    public void setCurrentRate(String currentRate)
    {
        mCurrentRate = currentRate;
    }
    
    public void setCurrentServerTime(long currentServerTime)
    {
        mCurrentServerTime = currentServerTime;
    }
    
    public void setMarkPrice(String markPrice)
    {
        mMarkPrice = markPrice;
    }
    
    public void setNextFundRateTime(long nextFundRateTime)
    {
        mNextFundRateTime = nextFundRateTime;
    }
    
    public void setPredictedRate(String predictedRate)
    {
        mPredictedRate = predictedRate;
    }
    
    @NonNull
    @Override
    public String toString()
    {
        return "FundRateData{" +
                "mCurrentServerTime=" + mCurrentServerTime +
                ", mNextFundRateTime='" + mNextFundRateTime + '\'' +
                ", mCurrentRate='" + mCurrentRate + '\'' +
                ", mPredictedRate='" + mPredictedRate + '\'' +
                ", mMarkPrice='" + mMarkPrice + '\'' +
                '}';
    }
    
    //***********************************************************************************************
    // Parcelable
    //***********************************************************************************************
    
    public static final Parcelable.Creator<FundRateData> CREATOR = new Parcelable.Creator<FundRateData>()
    {
        @Override
        public FundRateData createFromParcel(Parcel source)
        {
            return new FundRateData(source);
        }
        
        @Override
        public FundRateData[] newArray(int size)
        {
            return new FundRateData[size];
        }
    };
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is two longs, then current rate, predicted rate and mark price, and it
        // must match the parcel constructor; writeString accepts null, so unset rates pass
        // through.
        dest.writeLong(mCurrentServerTime);
        dest.writeLong(mNextFundRateTime);
        dest.writeString(mCurrentRate);
        dest.writeString(mPredictedRate);
        dest.writeString(mMarkPrice);
    }
    
    /**
     * Reads in the same order as writeToParcel; a mismatch would silently place values in the
     * wrong fields.
     */
    public FundRateData(Parcel in)
    {
        mCurrentServerTime = in.readLong();
        mNextFundRateTime = in.readLong();
        mCurrentRate = in.readString();
        mPredictedRate = in.readString();
        mMarkPrice = in.readString();
    }
}
