package com.velbetix.apibooster.data.remote.socket.channel;

/**
 * Channel状态
 */
public enum ChannelStatus {

    /**
     * 已经订阅
     */
    SUBSCRIBED,

    /**
     * 接受数据超时
     */
    TIMEOUT,

    /**
     * 正常接受数据
     */
    NORMAL,

    /**
     * 已经取消订阅
     */
    UNSUBSCRIBED,

}
