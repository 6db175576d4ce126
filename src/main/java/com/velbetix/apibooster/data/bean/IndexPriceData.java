/*
 * Holds one index-price record as eleven string fields and a long time, with plain getters and
 * setters and no parsing of its own. Its Parcelable methods move it between processes by writing
 * the eleven strings in declaration order followed by the time. The parcel constructor reads them
 * back in that same order.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * @Description: 指数价格数据
 */
public final class IndexPriceData implements MessagePayload
{
    private String mID;
    /**
     * Stored as a string rather than a boolean, exactly as set; no value is interpreted here.
     */
    private String mIsHide;
    private String mCoinSymbol;
    private String mCurrencySymbol;
    /**
     * Price and volume fields are kept as strings, so no rounding happens between the setter, the
     * parcel and the getter.
     */
    private String mLast;
    private String mHigh;
    private String mLow;
    private String mChange;
    private String mPercent;
    private String mVol24H;
    private String mAmount;
    /**
     * The only numeric field; it stays 0 until setTime or the parcel constructor assigns it.
     */
    private long mTime;
    
    /**
     * Leaves every string null and the time 0; all values come from the setters.
     */
    public IndexPriceData()
    {
    
    }
    
    public String getAmount()
    {
        return mAmount;
    }
    
    public String getChange()
    {
        return mChange;
    }
    
    public String getCoinSymbol()
    {
        return mCoinSymbol;
    }
    
    public String getCurrencySymbol()
    {
        return mCurrencySymbol;
    }
    
    public String getHigh()
    {
        return mHigh;
    }
    
    public String getID()
    {
        return mID;
    }
    
    public String getIsHide()
    {
        return mIsHide;
    }
    
    public String getLast()
    {
        return mLast;
    }
    
    public String getLow()
    {
        return mLow;
    }
    
    public String getPercent()
    {
        return mPercent;
    }
    
    public long getTime()
    {
        return mTime;
    }
    
    public String getVol24H()
    {
        return mVol24H;
    }
    
    public void setAmount(String amount)
    {
        mAmount = amount;
    }
    
    public void setChange(String change)
    {
        mChange = change;
    }
    
    public void setCoinSymbol(String coinSymbol)
    {
        mCoinSymbol = coinSymbol;
    }
    
    public void setCurrencySymbol(String currencySymbol)
    {
        mCurrencySymbol = currencySymbol;
    }
    
    public void setHigh(String high)
    {
        mHigh = high;
    }
    
    public void setID(String ID)
    {
        mID = ID;
    }
    
    public void setIsHide(String isHide)
    {
        mIsHide = isHide;
    }
    
    public void setLast(String last)
    {
        mLast = last;
    }
    
    public void setLow(String low)
    {
        mLow = low;
    }
    
    public void setPercent(String percent)
    {
        mPercent = percent;
    }
    
    public void setTime(long time)
    {
        mTime = time;
    }
    
    public void setVol24H(String vol24H)
    {
        mVol24H = vol24H;
    }
    
    @NonNull
    @Override
    public String toString()
    {
        // Prints every field, so fields that were never set appear as the text null.
        return "IndexPriceData{" +
                "mID='" + mID + '\'' +
                ", mIsHide='" + mIsHide + '\'' +
                ", mCoinSymbol='" + mCoinSymbol + '\'' +
                ", mCurrencySymbol='" + mCurrencySymbol + '\'' +
                ", mLast='" + mLast + '\'' +
                ", mHigh='" + mHigh + '\'' +
                ", mLow='" + mLow + '\'' +
                ", mChange='" + mChange + '\'' +
                ", mPercent='" + mPercent + '\'' +
                ", mVol24H='" + mVol24H + '\'' +
                ", mAmount='" + mAmount + '\'' +
                ", mTime=" + mTime +
                '}';
    }
    
    //***********************************************************************************************
    // Parcelable
    //***********************************************************************************************
    
    public static final Parcelable.Creator<IndexPriceData> CREATOR = new Parcelable.Creator<IndexPriceData>()
    {
        @Override
        public IndexPriceData createFromParcel(Parcel source)
        {
            return new IndexPriceData(source);
        }
        
        @Override
        public IndexPriceData[] newArray(int size)
        {
            return new IndexPriceData[size];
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
        // Each string goes through writeString, which accepts null, so unset fields come back as
        // null after the round trip.
        dest.writeString(mID);
        dest.writeString(mIsHide);
        dest.writeString(mCoinSymbol);
        dest.writeString(mCurrencySymbol);
        dest.writeString(mLast);
        dest.writeString(mHigh);
        dest.writeString(mLow);
        dest.writeString(mChange);
        dest.writeString(mPercent);
        dest.writeString(mVol24H);
        dest.writeString(mAmount);
        // The long comes last; moving it or any string would shift every later read in the parcel
        // constructor.
        dest.writeLong(mTime);
    }
    
    public IndexPriceData(Parcel in)
    {
        // Reads strictly in the write order above; a new field has to be added at the same
        // position in both methods.
        mID = in.readString();
        mIsHide = in.readString();
        mCoinSymbol = in.readString();
        mCurrencySymbol = in.readString();
        mLast = in.readString();
        mHigh = in.readString();
        mLow = in.readString();
        mChange = in.readString();
        mPercent = in.readString();
        mVol24H = in.readString();
        mAmount = in.readString();
        mTime = in.readLong();
    }
}
