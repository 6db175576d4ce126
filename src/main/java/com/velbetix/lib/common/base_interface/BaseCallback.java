package com.velbetix.lib.common.base_interface;

/**
 * @Description: 常用的回调
 */
public interface BaseCallback<T> {
    /**
     * One-argument callback that returns nothing.
     */
    void callback(T t);
}
