/*
 * Pins the request port for all of its subclasses to "11269", passed to the base constructor.
 */
package com.velbetix.lib.network.v3;

/**
 * 划转模块请求基类
 */
public abstract class TransferRequestModelV3<T> extends BaseRequestModelV3<T> {

    public TransferRequestModelV3() {
        super("11269");
    }
}
