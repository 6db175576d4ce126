/*
 * Holds one trade (price, amount, side and time) and turns a JSON array of trades into these
 * objects, prepending each to a caller-supplied list. Side is stored as 1 or 2 rather than as the
 * raw signed value. The object is sent between processes through its Parcelable methods, which
 * write and read the fields in one fixed order.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.ipc.MessagePayload;

import java.util.LinkedList;

/**
 * @Description: 成交数据
 */
public final class DealData implements MessagePayload
{
    private String mAmount;
    private String mPrice;
    /**
     * Always 1 or 2 when built by jsonArrayToList; other values can arrive only through setSide or
     * a parcel.
     */
    private int mSide;
    private long mTime;
    
    public DealData()
    {
    
    }
    
    public static void jsonArrayToList(JsonArray jsonArray, LinkedList<DealData> result)
    {
        // Each element must be an object with keys p, s, q and t; a missing key makes get return
        // null and the chained call throw, leaving earlier trades already added to the list.
        for (JsonElement jsonElement : jsonArray)
        {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            
            DealData dealData = new DealData();
            dealData.setPrice(jsonObject.get("p").getAsString());
            //负数表示卖单(2)，否则为买单(1)
            int side = jsonObject.get("s").getAsInt();
            // Only the sign counts: an s of -3 maps to 2, while 0 or 5 map to 1.
            if (side < 0)
            {
                dealData.setSide(2);
            }
            else
            {
                dealData.setSide(1);
            }
            
            dealData.setAmount(jsonObject.get("q").getAsString());
            dealData.setTime(jsonObject.get("t").getAsLong());
            // Prepending reverses the input, so an array [a, b, c] leaves the list starting c, b,
            // a, ahead of anything already in it.
            result.addFirst(dealData);
        }
    }
    
    public String getAmount()
    {
        return mAmount;
    }
    
    public String getPrice()
    {
        return mPrice;
    }
    
    public void setAmount(String amount)
    {
        mAmount = amount;
    }
    
    public void setPrice(String price)
    {
        mPrice = price;
    }
    
    public int getSide()
    {
        return mSide;
    }
    
    public void setSide(int side)
    {
        mSide = side;
    }
    
    public long getTime()
    {
        return mTime;
    }
    
    public void setTime(long time)
    {
        mTime = time;
    }
    
    @NonNull
    @Override
    public String toString()
    {
        return "DealData{" +
                "mAmount='" + mAmount + '\'' +
                ", mPrice='" + mPrice + '\'' +
                ", mSide=" + mSide +
                ", mTime=" + mTime +
                '}';
    }
    
    //***********************************************************************************************
    // Parcelable
    //***********************************************************************************************
    
    public static final Parcelable.Creator<DealData> CREATOR = new Parcelable.Creator<DealData>()
    {
        @Override
        public DealData createFromParcel(Parcel source)
        {
            return new DealData(source);
        }
        
        @Override
        public DealData[] newArray(int size)
        {
            return new DealData[size];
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
        // The order amount, price, side, time must match the parcel constructor below exactly.
        dest.writeString(mAmount);
        dest.writeString(mPrice);
        dest.writeInt(mSide);
        dest.writeLong(mTime);
    }
    
    public DealData(Parcel in)
    {
        mAmount = in.readString();
        mPrice = in.readString();
        mSide = in.readInt();
        mTime = in.readLong();
    }
}
