/*
 * Holds the data type and a tag shared by all request and subscription parameters, and subclasses
 * decide validity through checkIsValid. Only the data type is written to a Parcel, as its ordinal,
 * so the tag is null on any instance rebuilt from a Parcel.
 */
package com.velbetix.apibooster.ipc.param;

import android.os.Parcel;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * 所有请求/订阅数据参数的基类
 */
public abstract class BaseFetchDataParam implements MessagePayload {
    protected DataType mDataType;
    protected Object mTag;

    public BaseFetchDataParam(Object tag, DataType dataType) {
        this.mTag = tag;
        this.mDataType = dataType;
    }

    /**
     * 检查参数是否有效
     */
    public abstract boolean checkIsValid();

    public DataType getDataType() {
        return mDataType;
    }

    public void setDataType(DataType dataType) {
        this.mDataType = dataType;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data type throws NullPointerException here, and the ordinal only decodes
        // correctly if both sides share DataType's constant order.
        dest.writeInt(mDataType.ordinal());
    }

    public BaseFetchDataParam(Parcel in) {
        // Reads the ordinal written by writeToParcel, and mTag stays null.
        this.mDataType = DataType.values()[in.readInt()];
    }
}
