package com.velbetix.lib.common.base_interface;

import com.velbetix.lib.common.net.NetCallback;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * @Description: 常用的回调
 */
public interface BaseCallback<T> {
    /**
     * One-argument callback that returns nothing.
     */
    void callback(T t);

    /**
     * A NetCallback that hands the result to onSuc, and failures and the lifecycle binding to
     * callback (none when it is null).
     */
    static NetCallback<Object> create(NetCallback<?> callback, BaseCallback<Object> onSuc) {
        return new NetCallback<Object>() {
            @Override
            public void onSuc(Object entity) {
                onSuc.callback(entity);
            }

            @Override
            public boolean onFail(ResponseError err) {
                return callback != null && callback.onFail(err);
            }

            @Override
            public LifecycleTransformer bindLifecycle() {
                return callback == null ? null : callback.bindLifecycle();
            }
        };
    }
}
