/*
 * Callback that receives a channel's RealChannelInfo when its status changes.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

/**
 * Channel状态的监听器
 */
public interface ChannelStatusChangedListener {

    void onRealChannelStatusChanged(RealChannelInfo realChannelInfo);

}
