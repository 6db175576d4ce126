/*
 * Callback that receives a value and returns a boolean to its caller.
 */
package com.velbetix.lib.common.base_interface;

public interface BaseReturnCallback<T> {
    boolean callback(T t);
}
