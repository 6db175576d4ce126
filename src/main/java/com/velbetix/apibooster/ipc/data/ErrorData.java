/*
 * Payload carrying an error type and a description, both plain strings. They are written and read
 * in that order, and null values survive the round trip because Parcel's writeString and
 * readString support null.
 */
package com.velbetix.apibooster.ipc.data;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * 错误数据
 */
public final class ErrorData implements MessagePayload {
    private String mErrorType;
    private String mErrorInfo;

    /**
     * Both fields stay null until the setters run.
     */
    public ErrorData() {
    }

    public ErrorData(String errorType, String errorInfo) {
        mErrorType = errorType;
        mErrorInfo = errorInfo;
    }

    /**
     * The read order must mirror writeToParcel: type first, then info.
     */
    public ErrorData(Parcel in) {
        mErrorType = in.readString();
        mErrorInfo = in.readString();
    }

    public static final Creator<ErrorData> CREATOR = new Creator<ErrorData>() {
        @Override
        public ErrorData createFromParcel(Parcel source) {
            return new ErrorData(source);
        }

        @Override
        public ErrorData[] newArray(int size) {
            return new ErrorData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getErrorType() {
        return mErrorType;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public void setErrorType(String errorType) {
        mErrorType = errorType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mErrorType);
        dest.writeString(mErrorInfo);
    }

    @NonNull
    public String toString() {
        return "ErrorData{mErrorType='" + mErrorType + '\'' + ", mErrorInfo='" + mErrorInfo + '\'' + '}';
    }
}
