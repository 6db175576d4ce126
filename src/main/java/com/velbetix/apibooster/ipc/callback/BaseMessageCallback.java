package com.velbetix.apibooster.ipc.callback;

/**
 * 进程间通信（IPC）数据消息回调的基类
 */
public abstract class BaseMessageCallback {
    /**
     * 消息处理失败时回调
     */
    public abstract void onFailed(Throwable t);
}
