/*
 * Identifies a coin whose K-line data is maintained. Room stores it with coin plus currency as the
 * primary key, and it can also be sent as a payload. The stored coin may carry the same 4 or 5
 * swap prefix that BaseDataWrapper.getCoin adds, and the getInner methods remove that prefix.
 */
package com.velbetix.apibooster.ipc.data;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.velbetix.apibooster.ipc.MessagePayload;

import java.util.Objects;

/**
 * 维持K线数据的币种，唯一键：币种+计价货币
 */
@Entity(
        tableName = "maintain_kline_data_coins",
        primaryKeys = {"coin", "currency"}
)
public final class MaintainKLineDataCoin implements MessagePayload {
    /**
     * 维持K线数据的币种
     */
    @ColumnInfo(name = "coin")
    @NonNull
    private String mCoin;
    /**
     * 计价货币：USD USDT USDT_SWAP USD_SWAP
     */
    @ColumnInfo(name = "currency")
    @NonNull
    private String mCurrency;

    // Marked @Ignore so Room builds rows through the two-string constructor. requireNonNull throws
    // if either parcel string is null, which keeps the @NonNull contract of the key columns.
    @Ignore
    public MaintainKLineDataCoin(Parcel in) {
        mCoin = Objects.requireNonNull(in.readString());
        mCurrency = Objects.requireNonNull(in.readString());
    }

    public MaintainKLineDataCoin(@NonNull String coin, @NonNull String currency) {
        mCoin = coin;
        mCurrency = currency;
    }

    @Ignore
    public static final Creator<MaintainKLineDataCoin> CREATOR = new Creator<MaintainKLineDataCoin>() {
        @Override
        public MaintainKLineDataCoin createFromParcel(Parcel source) {
            return new MaintainKLineDataCoin(source);
        }

        @Override
        public MaintainKLineDataCoin[] newArray(int size) {
            return new MaintainKLineDataCoin[size];
        }
    };

    @NonNull
    public String getCoin() {
        return mCoin;
    }

    @NonNull
    public String getCurrency() {
        return mCurrency;
    }

    // Example: "4BTC" and "5BTC" both give "BTC". Any coin starting with 4 or 5 is treated as
    // prefixed.
    public String getInnerCoin() {
        if (mCoin.startsWith("4")
                || mCoin.startsWith("5")) {
            return mCoin.substring(1);
        }
        return mCoin;
    }

    // The decision is based on the coin's prefix, not on mCurrency. For example, "4BTC" gives
    // USDT_SWAP whatever mCurrency holds, while "BTC" returns mCurrency as stored.
    public String getInnerCurrency() {
        if (mCoin.startsWith("4")) {
            return "USDT_SWAP";
        } else if (mCoin.startsWith("5")) {
            return "USD_SWAP";
        }
        return mCurrency;
    }

    @Override
    @Ignore
    public int describeContents() {
        return 0;
    }

    @Override
    @Ignore
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            MaintainKLineDataCoin common = (MaintainKLineDataCoin) obj;
            return this.mCoin.equals(common.mCoin) && this.mCurrency.equals(common.mCurrency);
        } else {
            return false;
        }
    }

    @Override
    @Ignore
    public int hashCode() {
        // Uses the same two fields as equals, so equal instances collide correctly in hash sets
        // and maps.
        return Objects.hash(mCoin, mCurrency);
    }

    @Ignore
    public void setCoin(@NonNull String coin) {
        mCoin = coin;
    }

    @Ignore
    public void setCurrency(@NonNull String currency) {
        mCurrency = currency;
    }

    @Ignore
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCoin);
        dest.writeString(mCurrency);
    }

    @NonNull
    @Override
    @Ignore
    public String toString() {
        return "MaintainKLineDataCoin{mCoin='" + mCoin + '\'' + ", mCurrency='" + mCurrency + '\'' + '}';
    }
}
