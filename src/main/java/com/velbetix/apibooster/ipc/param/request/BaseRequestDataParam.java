/*
 * Adds a request timeout to the shared fetch parameters and writes it to a Parcel right after the
 * data type.
 */
package com.velbetix.apibooster.ipc.param.request;

import android.os.Parcel;

import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.ipc.param.BaseFetchDataParam;

public abstract class BaseRequestDataParam extends BaseFetchDataParam {
    /**
     * 默认的请求超时
     */
    protected static final int DEFAULT_REQUEST_DATA_TIMEOUT = 1000 * 10;
    protected int mRequestTimeout;

    public BaseRequestDataParam(DataType dataType) {
        // Uses a null tag and the default timeout of 1000 * 10 = 10000.
        this(null, dataType, DEFAULT_REQUEST_DATA_TIMEOUT);
    }

    public BaseRequestDataParam(Object tag, DataType dataType, int requestTimeout) {
        super(tag, dataType);

        this.mRequestTimeout = requestTimeout;
    }

    public int getRequestTimeout() {
        return mRequestTimeout;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.mRequestTimeout = requestTimeout;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base class's data-type ordinal, and the Parcel constructor reads it
        // back in the same position.
        dest.writeInt(mRequestTimeout);
    }

    public BaseRequestDataParam(Parcel in) {
        super(in);
        this.mRequestTimeout = in.readInt();
    }
}
