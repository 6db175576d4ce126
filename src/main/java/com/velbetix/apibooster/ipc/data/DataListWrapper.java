/*
 * Payload holding a list of market, deal or K-line items behind the common header. On the
 * receiving side the data type read first selects the creator used to rebuild the list. The list
 * is written with writeTypedList, which stores no class names, so the type and the item class must
 * agree.
 */
package com.velbetix.apibooster.ipc.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.bean.DealData;
import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.data.bean.MarketData;
import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.CastUtils;

import java.util.ArrayList;

public class DataListWrapper<T extends MessagePayload> extends BaseDataWrapper {
    /**
     * The initializer runs after super(in) and before the Parcel constructor's body, so
     * readTypedList gets a non-null list to fill.
     */
    private ArrayList<T> mDataList = new ArrayList<>();

    public DataListWrapper(DataType dataType, String coin, String currency, ArrayList<T> dataList) {
        super(dataType, coin, currency);
        mDataList = dataList;
    }

    public DataListWrapper(Parcel in) {
        super(in);
        Creator creator;
        // Only MARKET, DEAL and KLINE are supported. Any other type read from the parcel throws
        // IllegalStateException, which stops unparceling of the whole message.
        switch (mDataType) {
            case MARKET:
                creator = MarketData.CREATOR;
                break;
            case DEAL:
                creator = DealData.CREATOR;
                break;
            case KLINE:
                creator = KLineData.CREATOR;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mDataType);
        }
        // The raw cast lets one creator variable serve item classes that T does not name.
        in.readTypedList(mDataList, (Parcelable.Creator) CastUtils.cast(creator));
    }

    public static final Creator<DataListWrapper<?>> CREATOR = new Creator<DataListWrapper<?>>() {
        @Override
        public DataListWrapper<?> createFromParcel(Parcel source) {
            return new DataListWrapper<>(source);
        }

        @Override
        public DataListWrapper<?>[] newArray(int size) {
            return new DataListWrapper[size];
        }
    };

    public ArrayList<T> getDataList() {
        return mDataList;
    }

    /**
     * Returns 0 when setDataList or the constructor stored null.
     */
    public int getDataListSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDataList(ArrayList<T> dataList) {
        mDataList = dataList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mDataList);
    }

    @NonNull
    public String toString() {
        // Reports only the list size, so large lists do not fill the logs.
        return "DataListWrapper{" +
                "mDataType=" + this.mDataType +
                ", mCoin='" + this.mCoin + '\'' +
                ", mCurrency='" + this.mCurrency + '\'' +
                ", dataListSize=" + getDataListSize() +
                '}';
    }
}
