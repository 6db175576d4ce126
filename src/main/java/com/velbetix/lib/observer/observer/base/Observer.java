/*
 * Receiving side of the subject pattern; subResult takes the posted message as an untyped Object.
 */
package com.velbetix.lib.observer.observer.base;

/**
 * Description:  观察者(event接收类封装在此接口实现,进行分发Subject的回调)
 */
public interface Observer {
    void subResult(Object msg);
}
