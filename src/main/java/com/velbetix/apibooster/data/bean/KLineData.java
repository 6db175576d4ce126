/*
 * Represents one candlestick (time, open, high, low, close, volume) plus a flag for whether it is
 * real-time data and who requested it. jsonArrayToList builds candles from rows of the form [time,
 * open, high, low, close, volume]. Equality and hashing look only at the 30-second slot the time
 * falls in, so candles can be matched or de-duplicated by slot. reset clears everything except the
 * time, so an object keeps its identity while it is refilled.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.ArrayList;

/**
 * @Description: K线数据
 */
public final class KLineData implements MessagePayload, Cloneable
{
    private long mTime;
    private String mOpen;
    private String mHigh;
    private String mLow;
    private String mClose;
    private String mVolume;
    
    /**
     * 0: 非实时，1: 内部请求的实时数据，2: 外部请求的实时数据
     */
    private int mIsRealTime;
    
    /**
     * Setting only the time is enough to build a key that equals any candle in the same 30-second
     * slot.
     */
    public KLineData(long time)
    {
        mTime = time;
    }
    
    public KLineData()
    {
    }
    
    @NonNull
    public static ArrayList<KLineData> jsonArrayToList(JsonArray jsonArray)
    {
        ArrayList<KLineData> result = new ArrayList<>();
        for (JsonElement jsonElement : jsonArray)
        {
            // Each row must be a JSON array with at least six entries; the time at index 0 is read
            // as a long and the rest as strings.
            JsonArray indexJsonArray = (JsonArray) jsonElement;
            KLineData kLineData = new KLineData();
            kLineData.setTime(indexJsonArray.get(0).getAsLong());
            kLineData.setOpen(indexJsonArray.get(1).getAsString());
            kLineData.setHigh(indexJsonArray.get(2).getAsString());
            kLineData.setLow(indexJsonArray.get(3).getAsString());
            kLineData.setClose(indexJsonArray.get(4).getAsString());
            kLineData.setVolume(indexJsonArray.get(5).getAsString());
            result.add(kLineData);
        }
        return result;
    }
    
    public String getClose()
    {
        return mClose;
    }
    
    public String getHigh()
    {
        return mHigh;
    }
    
    public boolean getIsExternalRequestedRealTimeData()
    {
        return mIsRealTime == 2;
    }
    
    public boolean getIsInternalRequestedRealTimeData()
    {
        return mIsRealTime == 1;
    }
    
    public boolean getIsRealTime()
    {
        // True for flag values 1 and 2; 0 or any other value counts as not real-time.
        return getIsInternalRequestedRealTimeData() || getIsExternalRequestedRealTimeData();
    }
    
    public int getIsRealTimeInt()
    {
        return mIsRealTime;
    }
    
    public String getLow()
    {
        return mLow;
    }
    
    public String getOpen()
    {
        return mOpen;
    }
    
    public long getTime()
    {
        return mTime;
    }
    
    public String getVolume()
    {
        return mVolume;
    }
    
    /**
     * mTime is left untouched, so after reset the candle still equals and hashes as before.
     */
    public void reset()
    {
        mOpen = null;
        mHigh = null;
        mLow = null;
        mClose = null;
        mVolume = null;
        mIsRealTime = 0;
    }
    
    public void setClose(String close)
    {
        mClose = close;
    }
    
    public void setHigh(String high)
    {
        mHigh = high;
    }
    
    public void setIsRealTime(int isRealTime)
    {
        mIsRealTime = isRealTime;
    }
    
    public void setLow(String low)
    {
        mLow = low;
    }
    
    public void setOpen(String open)
    {
        mOpen = open;
    }
    
    public void setTime(long time)
    {
        mTime = time;
    }
    
    public void setVolume(String volume)
    {
        mVolume = volume;
    }
    
    @NonNull
    @Override
    public String toString()
    {
        return "KLineData{" +
                "mTime=" + mTime +
                ", mOpen=" + mOpen +
                ", mHigh=" + mHigh +
                ", mLow=" + mLow +
                ", mClose=" + mClose +
                ", mVolume=" + mVolume +
                ", mIsRealTime=" + mIsRealTime +
                '}';
    }
    
    @NonNull
    @Override
    public KLineData clone()
    {
        try
        {
            // A shallow copy is enough because every field is a primitive or an immutable String.
            return (KLineData) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            MyLog.printStackTrace(e);
        }
        throw new RuntimeException("Clone KLineData failed.");
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if ((o == null) || (KLineData.class != o.getClass()))
        {
            return false;
        }
        
        // Two candles are equal whenever their 30-second slots match, even if their prices differ.
        return o.hashCode() == hashCode();
    }
    
    /**
     * 按30秒为粒度计算，同一30秒内的时间视为同一条K线
     */
    @Override
    public int hashCode()
    {
        // Integer division truncates: times 60000 and 89999 both give 2, while 90000 gives 3; the
        // cast to int holds for millisecond times below about 64 trillion.
        return (int) (mTime / (30 * 1000));
    }
    
    //***********************************************************************************************
    // Parcelable
    //***********************************************************************************************
    
    public static final Parcelable.Creator<KLineData> CREATOR = new Parcelable.Creator<KLineData>()
    {
        @Override
        public KLineData createFromParcel(Parcel source)
        {
            return new KLineData(source);
        }
        
        @Override
        public KLineData[] newArray(int size)
        {
            return new KLineData[size];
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
        // mIsRealTime is not part of the parcel, so a candle read back always starts with flag 0
        // and reports no real-time data.
        dest.writeLong(mTime);
        dest.writeString(mOpen);
        dest.writeString(mHigh);
        dest.writeString(mLow);
        dest.writeString(mClose);
        dest.writeString(mVolume);
    }
    
    public KLineData(Parcel in)
    {
        // Reads the time and the five strings in the same order writeToParcel writes them.
        mTime = in.readLong();
        mOpen = in.readString();
        mHigh = in.readString();
        mLow = in.readString();
        mClose = in.readString();
        mVolume = in.readString();
    }
}
