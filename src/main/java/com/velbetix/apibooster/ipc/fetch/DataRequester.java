/*
 * Pairs one request parameter with the callback that receives its result, on top of the message
 * bound through the base class. The constructor or the setters can fill both fields, and the
 * no-argument constructor leaves both null until set.
 */
package com.velbetix.apibooster.ipc.fetch;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.callback.RequestDataCallback;
import com.velbetix.apibooster.ipc.param.request.BaseRequestDataParam;

/**
 * 用于封装外部发起的数据请求
 */
public class DataRequester extends BaseDataFetcher {
    private BaseRequestDataParam mRequestDataParam;
    private RequestDataCallback<?> mRequestDataCallback;

    /**
     * Both fields stay null until their setters run.
     */
    public DataRequester() {
    }

    public DataRequester(BaseRequestDataParam requestDataParam, RequestDataCallback<?> requestDataCallback) {
        this.mRequestDataParam = requestDataParam;
        this.mRequestDataCallback = requestDataCallback;
    }

    public RequestDataCallback<?> getRequestDataCallback() {
        return mRequestDataCallback;
    }

    public void setRequestDataCallback(RequestDataCallback<?> requestDataCallback) {
        this.mRequestDataCallback = requestDataCallback;
    }

    public BaseRequestDataParam getRequestDataParam() {
        return mRequestDataParam;
    }

    public void setRequestDataParam(BaseRequestDataParam requestDataParam) {
        this.mRequestDataParam = requestDataParam;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists the parameter and callback but not the bound message.
        return "DataRequester{" +
                "mRequestDataParam=" + mRequestDataParam +
                ", mRequestDataCallback=" + mRequestDataCallback +
                '}';
    }
}
