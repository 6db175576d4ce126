/*
 * Base for callbacks that receive reported service info. Subclasses implement one handler per
 * concrete info type, and failures are ignored unless onFailed is overridden.
 */
package com.velbetix.apibooster.ipc.callback;

import com.velbetix.apibooster.data.remote.socket.channel.RealChannelInfo;
import com.velbetix.apibooster.data.remote.socket.websocket.BestWebSocketInfo;
import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * 监听服务信息回调
 */
public abstract class ListenServiceInfoCallback<T extends MessagePayload> extends BaseMessageCallback {
    public abstract void onBestWebSocketInfoChanged(BestWebSocketInfo webSocketInfo);

    public abstract void onRealChannelInfoChanged(RealChannelInfo realChannelInfo);

    /**
     * Dispatches by runtime class: BestWebSocketInfo goes to onBestWebSocketInfoChanged and
     * RealChannelInfo goes to onRealChannelInfoChanged. Any other payload, or null, is dropped
     * without a call.
     */
    public final void onReportedServiceInfo(T serviceInfo) {
        if (serviceInfo instanceof BestWebSocketInfo) {
            onBestWebSocketInfoChanged((BestWebSocketInfo) serviceInfo);
        } else if (serviceInfo instanceof RealChannelInfo) {
            onRealChannelInfoChanged((RealChannelInfo) serviceInfo);
        }
    }

    public void onFailed(Throwable t) {
    }
}
