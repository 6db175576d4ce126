package com.velbetix.apibooster.data.remote.socket;

import com.velbetix.apibooster.data.remote.socket.channel.ChannelStatusChangedListener;
import com.velbetix.apibooster.data.remote.socket.websocket.BestWebSocketInfo;

/**
 * WebSocket状态监听器
 */
public interface WebSocketStatusChangedListener extends ChannelStatusChangedListener {

    /**
     * WebSocket状态发生变化时，回调此方法。
     *
     * @param bestWebSocketInfo WebSocket状态信息
     */
    void onBestWebSocketStatusChanged(BestWebSocketInfo bestWebSocketInfo);

}
