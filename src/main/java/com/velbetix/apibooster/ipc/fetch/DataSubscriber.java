/*
 * Pairs one subscription parameter with the callback that receives pushed data, on top of the
 * message bound through the base class. The constructor or the setters can fill both fields, and
 * the no-argument constructor leaves both null until set.
 */
package com.velbetix.apibooster.ipc.fetch;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;

/**
 * 用于封装外部发起的数据订阅
 */
public class DataSubscriber extends BaseDataFetcher {
    private SubscribeDataParam mSubscribeDataParam;
    private SubscribeDataCallback<?> mSubscribeDataCallback;

    /**
     * Both fields stay null until their setters run.
     */
    public DataSubscriber() {
    }

    /**
     * The parameter names carry the field prefix but are assigned straight to the fields.
     */
    public DataSubscriber(SubscribeDataParam mSubscribeDataParam, SubscribeDataCallback<?> mSubscribeDataCallback) {
        this.mSubscribeDataParam = mSubscribeDataParam;
        this.mSubscribeDataCallback = mSubscribeDataCallback;
    }

    public SubscribeDataCallback<?> getSubscribeDataCallback() {
        return mSubscribeDataCallback;
    }

    public void setSubscribeDataCallback(SubscribeDataCallback<?> subscribeDataCallback) {
        this.mSubscribeDataCallback = subscribeDataCallback;
    }

    public SubscribeDataParam getSubscribeDataParam() {
        return mSubscribeDataParam;
    }

    public void setSubscribeDataParam(SubscribeDataParam subscribeDataParam) {
        this.mSubscribeDataParam = subscribeDataParam;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists the parameter and callback but not the bound message.
        return "DataSubscriber{" +
                "mSubscribeDataParam=" + mSubscribeDataParam +
                ", mSubscribeDataCallback=" + mSubscribeDataCallback +
                '}';
    }
}
