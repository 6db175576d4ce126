/*
 * Result callback: onSuc receives the value, onFailed an error code and message.
 */
package com.velbetix.lib.common.component.tp_trade.mve;

public interface NetCallback<T> {
    void onSuc(T t);

    void onFailed(String code, String msg);
}
