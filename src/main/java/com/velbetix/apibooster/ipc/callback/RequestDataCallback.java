/*
 * Callback for a single request's result. onSucceedSafe logs any exception thrown by the
 * subclass's onSucceed instead of passing it on to the caller.
 */
package com.velbetix.apibooster.ipc.callback;

import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.log.MyLog;

/**
 * 请求回调，用于回调单次请求返回的数据
 */
public abstract class RequestDataCallback<T extends MessagePayload> extends BaseMessageCallback {
    public abstract void onSucceed(T data);

    public final void onSucceedSafe(T data) {
        try {
            onSucceed(data);
        } catch (Exception e) {
            MyLog.printStackTrace(e);
        }
    }
}
