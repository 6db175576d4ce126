/*
 * Sendable list of MaintainKLineDataCoin entries. writeTypedList stores the count and each entry's
 * fields, and the Parcel constructor rebuilds them with MaintainKLineDataCoin.CREATOR in the same
 * order.
 */
package com.velbetix.apibooster.ipc.data;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;

import java.util.ArrayList;

public final class MaintainKLineDataCoinList implements MessagePayload {
    private ArrayList<MaintainKLineDataCoin> mMaintainKLineDataCoinList = new ArrayList<>();

    public MaintainKLineDataCoinList() {
    }

    public MaintainKLineDataCoinList(ArrayList<MaintainKLineDataCoin> maintainKLineDataCoinList) {
        mMaintainKLineDataCoinList = maintainKLineDataCoinList;
    }

    /**
     * A fresh list is created here because readTypedList fills an existing list rather than making
     * one.
     */
    public MaintainKLineDataCoinList(Parcel in) {
        mMaintainKLineDataCoinList = new ArrayList<>();
        in.readTypedList(mMaintainKLineDataCoinList, MaintainKLineDataCoin.CREATOR);
    }

    public static final Creator<MaintainKLineDataCoinList> CREATOR = new Creator<MaintainKLineDataCoinList>() {
        @Override
        public MaintainKLineDataCoinList createFromParcel(Parcel source) {
            return new MaintainKLineDataCoinList(source);
        }

        @Override
        public MaintainKLineDataCoinList[] newArray(int size) {
            return new MaintainKLineDataCoinList[size];
        }
    };

    public void add(MaintainKLineDataCoin maintainKLineDataCoin) {
        mMaintainKLineDataCoinList.add(maintainKLineDataCoin);
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up in this object and in
     * what is written later.
     */
    public ArrayList<MaintainKLineDataCoin> get() {
        return mMaintainKLineDataCoinList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Null is accepted; size and isEmpty then report 0 and true.
     */
    public void set(ArrayList<MaintainKLineDataCoin> maintainKLineDataCoinList) {
        mMaintainKLineDataCoinList = maintainKLineDataCoinList;
    }

    public int size() {
        return mMaintainKLineDataCoinList == null ? 0 : mMaintainKLineDataCoinList.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mMaintainKLineDataCoinList);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints each entry through its own toString, so output grows with the list.
        return "MaintainKLineDataCoinList{" + "size=" + size() + "list=" + mMaintainKLineDataCoinList + "}";
    }
}
