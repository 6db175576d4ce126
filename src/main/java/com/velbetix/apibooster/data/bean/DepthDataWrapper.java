/*
 * Holds one order-book snapshot: an update time plus ask and bid levels kept in insertion-ordered
 * sets, where two levels count as equal when their prices match. The nested DepthData converts a
 * [price, volume] JSON pair into a level and supplies the price-only equals and hashCode that the
 * sets rely on. clone gives the copy its own sets, so adding or removing levels does not touch the
 * source. The Parcelable path flattens each set into a typed list and rebuilds it, in the order
 * time, asks, bids.
 */
package com.velbetix.apibooster.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.CastUtils;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * @Description: 深度数据的包装类，
 * 就是Bid和Ask的两个JsonArray转成Java可用的数据，
 * 因为本质也是一个Set类型，所以包装也顺便了。
 */
public final class DepthDataWrapper implements MessagePayload, Cloneable
{
    /**
     * 更新时间
     */
    private long mUpdateTime;
    /**
     * 卖单
     */
    private LinkedHashSet<DepthData> mAsks = new LinkedHashSet<>();
    /**
     * 买单
     */
    private LinkedHashSet<DepthData> mBids = new LinkedHashSet<>();
    
    public DepthDataWrapper()
    {
    
    }
    
    public LinkedHashSet<DepthData> getAsks()
    {
        return mAsks;
    }
    
    public LinkedHashSet<DepthData> getBids()
    {
        return mBids;
    }
    
    public long getUpdateTime()
    {
        return mUpdateTime;
    }
    
    /**
     * Replaces the set reference itself without copying, so later changes to the passed set show
     * through this wrapper.
     */
    public void setAsks(LinkedHashSet<DepthData> asks)
    {
        mAsks = asks;
    }
    
    public void setBids(LinkedHashSet<DepthData> bids)
    {
        mBids = bids;
    }
    
    public void setUpdateTime(long updateTime)
    {
        mUpdateTime = updateTime;
    }
    
    @NonNull
    @Override
    public String toString()
    {
        return "DepthDataWrapper{" +
                "mUpdateTime=" + mUpdateTime +
                ", mAsks.size=" + mAsks.size() +
                ", mBids.size=" + mBids.size() +
                '}';
    }
    
    //***********************************************************************************************
    // Parcelable
    //***********************************************************************************************
    
    public static final Parcelable.Creator<DepthDataWrapper> CREATOR = new Parcelable.Creator<DepthDataWrapper>()
    {
        @Override
        public DepthDataWrapper createFromParcel(Parcel source)
        {
            return new DepthDataWrapper(source);
        }
        
        @Override
        public DepthDataWrapper[] newArray(int size)
        {
            return new DepthDataWrapper[size];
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
        // Sets cannot be written as typed lists directly, so each is copied into an ArrayList in
        // iteration order; asks must go before bids to match the parcel constructor.
        dest.writeLong(mUpdateTime);
        // LinkedHashSet转成List写入
        dest.writeTypedList(new ArrayList<>(mAsks));
        dest.writeTypedList(new ArrayList<>(mBids));
    }
    
    @NonNull
    @Override
    public DepthDataWrapper clone()
    {
        try
        {
            // super.clone copies the fields shallowly, so without the next two lines the copy
            // would share the ask and bid sets with this object.
            DepthDataWrapper depthDataWrapper = (DepthDataWrapper) super.clone();
            // LinkedHashSet.clone copies only the set, so the DepthData entries inside are still
            // shared and changing a level's volume affects both wrappers.
            depthDataWrapper.setAsks(CastUtils.cast(mAsks.clone()));
            depthDataWrapper.setBids(CastUtils.cast(mBids.clone()));
            return depthDataWrapper;
        }
        catch (CloneNotSupportedException e)
        {
            MyLog.printStackTrace(e);
        }
        // Reached only when super.clone throws, after the stack trace has been logged.
        throw new RuntimeException("Clone DepthDataWrapper failed.");
    }
    
    public DepthDataWrapper(Parcel in)
    {
        mUpdateTime = in.readLong();
        // 读出List再放回LinkedHashSet
        ArrayList<DepthData> tempList = new ArrayList<>();
        in.readTypedList(tempList, DepthData.CREATOR);
        // Adding into the set drops any level whose price is already present and keeps the first
        // one; lists written from a set have unique prices, so nothing is lost on a normal round
        // trip.
        mAsks.addAll(tempList);
        // The temporary list is reused, so it must be emptied before reading the bids, or the asks
        // would be added to the bids as well.
        tempList.clear();
        in.readTypedList(tempList, DepthData.CREATOR);
        mBids.addAll(tempList);
    }
    
    /**
     * 单条深度数据
     */
    public static final class DepthData implements MessagePayload
    {
        private String mPrice;
        private String mVolume;
        
        public DepthData()
        {
        
        }
        
        /**
         * 转换成深度数据
         */
        public static DepthData jsonArrayToDepthData(JsonArray jsonArray)
        {
            // Expects at least two elements, price at index 0 and volume at index 1; anything
            // after them is ignored.
            DepthData depthData = new DepthData();
            //取出深度里面的数据
            depthData.setPrice(jsonArray.get(0).getAsString());
            depthData.setVolume(jsonArray.get(1).getAsString());
            return depthData;
        }
        
        /**
         * JsonArray转成可用的深度数据，已经按价格去重
         */
        public static LinkedHashSet<DepthData> jsonArrayToSet(JsonArray jsonArray)
        {
            // Because a LinkedHashSet keeps the first entry it sees, duplicate prices keep the
            // earlier volume: [["100","1"],["100","2"]] yields one level with price 100 and volume
            // 1.
            LinkedHashSet<DepthData> result = new LinkedHashSet<>();
            for (JsonElement jsonElement : jsonArray)
            {
                // Each element must itself be a JSON array, otherwise the cast throws
                // ClassCastException.
                JsonArray depthArray = (JsonArray) jsonElement;
                DepthData depthData = new DepthData();
                //取出深度里面的数据
                depthData.setPrice(depthArray.get(0).getAsString());
                depthData.setVolume(depthArray.get(1).getAsString());
                result.add(depthData);
            }
            
            return result;
        }
        
        public String getPrice()
        {
            return mPrice;
        }
        
        public String getVolume()
        {
            return mVolume;
        }
        
        public void setPrice(String price)
        {
            mPrice = price;
        }
        
        public void setVolume(String volume)
        {
            mVolume = volume;
        }
        
        @NonNull
        @Override
        public String toString()
        {
            return "DepthData{" +
                    "mPrice='" + mPrice + '\'' +
                    ", mVolume='" + mVolume + '\'' +
                    '}';
        }
        
        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if ((o == null) || (DepthData.class != o.getClass()))
            {
                return false;
            }
            // Prices are compared as strings, so 100 and 100.0 count as different levels; mPrice
            // must be non-null here or equals throws.
            DepthData depthData = (DepthData) o;
            //只按价格比较
            return mPrice.equals(depthData.mPrice);
        }
        
        //~============================================ Parcelable ==============================================
        
        public static final Parcelable.Creator<DepthData> CREATOR = new Parcelable.Creator<DepthData>()
        {
            @Override
            public DepthData createFromParcel(Parcel source)
            {
                return new DepthData(source);
            }
            
            @Override
            public DepthData[] newArray(int size)
            {
                return new DepthData[size];
            }
        };
        
        @Override
        public int hashCode()
        {
            // Hashing only the price keeps hashCode consistent with equals, which the sets in the
            // wrapper depend on for de-duplication.
            return Objects.hash(mPrice);
        }
        
        @Override
        public int describeContents()
        {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Price then volume, the same order the parcel constructor reads.
            dest.writeString(mPrice);
            dest.writeString(mVolume);
        }
        
        public DepthData(Parcel in)
        {
            mPrice = in.readString();
            mVolume = in.readString();
        }
    }
}
