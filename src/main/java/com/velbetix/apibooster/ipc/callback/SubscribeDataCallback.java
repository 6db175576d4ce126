/*
 * Callback for subscribed data, which may arrive many times. onSubscribedDataSafe logs exceptions
 * from onSubscribedData, and failures are ignored by default.
 */
package com.velbetix.apibooster.ipc.callback;

import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.log.MyLog;

/**
 * 订阅数据回调，可多次回调
 */
public abstract class SubscribeDataCallback<T extends MessagePayload> extends BaseMessageCallback {
    public abstract void onSubscribedData(T data);

    public final void onSubscribedDataSafe(T data) {
        try {
            onSubscribedData(data);
        } catch (Exception e) {
            MyLog.printStackTrace(e);
        }
    }

    @Override
    public void onFailed(Throwable t) {
    }
}
