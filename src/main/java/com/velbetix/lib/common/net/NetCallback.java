/*
 * Receives a request's outcome and supplies its lifecycle transformer; returning true from onFail
 * skips the model's default error handling.
 */
package com.velbetix.lib.common.net;

import com.velbetix.lib.common.net.bean.ResponseError;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 请求数据结果
 */
public interface NetCallback<R> {
    void onSuc(R entity);

    boolean onFail(ResponseError err);
    LifecycleTransformer bindLifecycle();


}
