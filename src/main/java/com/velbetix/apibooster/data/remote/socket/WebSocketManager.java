/*
 * Keeps one private, one public and one proxy BoxWebSocket, and routes each channel's subscribe,
 * unsubscribe and resubscribe calls to the socket that matches the channel's PushType. start
 * installs the status listener on all three sockets, opens them and schedules a main-thread check
 * task that repeats every second until stop removes it. On each tick the task reopens a socket
 * that is not alive or whose pong has timed out, and otherwise pings it; it then lets that socket
 * check its channels for timeouts. The started flag makes status callbacks and restarts do nothing
 * before start or after stop.
 */
package com.velbetix.apibooster.data.remote.socket;

import android.os.Handler;
import android.os.Looper;

import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.websocket.BoxWebSocket;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.log.MyLog;

/**
 * 管理全部（公共、私有、代理）WebSocket
 */
public final class WebSocketManager {

    private static final String TAG = WebSocketManager.class.getSimpleName();

    private static final WebSocketManager sInstance;
    private static final BoxWebSocket sPrivateWebSocket;
    private static final BoxWebSocket sProxyBoxWebSocket;
    private static final BoxWebSocket sPublicBoxWebSocket;

    /**
     * Bound to the main looper, so the check task and every call it makes on the sockets run on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mCheckInterval = 1000;
    private final Runnable mCheckTask = new Runnable() {
        @Override
        public void run() {
            // UNKNOWN is skipped here; getBoxWebSocket would otherwise map it to the proxy socket
            // through its default branch.
            for (PushType pushType : PushType.values()) {
                if (pushType != PushType.UNKNOWN) {
                    final BoxWebSocket boxWebSocket = getBoxWebSocket(pushType);
                    if (!boxWebSocket.isAlive()) {
                        MyLog.w(TAG, "not alive, reopen...", "BoxWebSocket", boxWebSocket);
                        boxWebSocket.reopen();
                    } else if (boxWebSocket.isPongTimeout()) {
                        MyLog.w(TAG, "pong timeout, reopen...", "BoxWebSocket", boxWebSocket);
                        boxWebSocket.reopen();
                    } else {
                        boxWebSocket.ping();
                    }
                    // Runs on every tick whichever branch was taken above, even right after a
                    // reopen.
                    boxWebSocket.checkChannelTimeout();
                }
            }

            // Re-posting itself keeps the loop going; stop ends it by clearing every queued
            // callback on the handler.
            mHandler.postDelayed(this, mCheckInterval);
        }
    };
    private boolean mIsStarted = false;

    static {
        sInstance = new WebSocketManager();
        sPrivateWebSocket = new BoxWebSocket(PushType.PRIVATE);
        sPublicBoxWebSocket = new BoxWebSocket(PushType.PUBLIC);
        sProxyBoxWebSocket = new BoxWebSocket(PushType.PROXY);
    }

    private WebSocketManager() {
    }

    private static BoxWebSocket getBoxWebSocket(PushType pushType) {
        switch (pushType) {
            case PRIVATE:
                return sPrivateWebSocket;
            case PUBLIC:
                return sPublicBoxWebSocket;
            // Any other type, UNKNOWN included, falls through to the proxy socket.
            default:
                return sProxyBoxWebSocket;
        }
    }

    public static WebSocketManager getInstance() {
        return sInstance;
    }

    /**
     * 回调全部WebSocket的当前状态
     */
    public void callbackWebSocketStatus() {
        if (!mIsStarted) {
            return;
        }

        sPrivateWebSocket.callbackWebSocketStatus();
        sPublicBoxWebSocket.callbackWebSocketStatus();
        sProxyBoxWebSocket.callbackWebSocketStatus();
    }

    public void restart() {
        if (!mIsStarted) {
            return;
        }

        sPrivateWebSocket.reopen();
        sPublicBoxWebSocket.reopen();
        sProxyBoxWebSocket.reopen();
    }

    public void resubscribe(BaseChannel baseChannel) {
        BoxWebSocket socketInstance = getBoxWebSocket(baseChannel.getPushType());
        // Unsubscribe runs before subscribe on the same socket, and both pass the same true flag
        // that the single subscribe and unsubscribe methods use.
        socketInstance.unsubscribe(baseChannel, true);
        socketInstance.subscribe(baseChannel, true);
    }

    public void start(WebSocketStatusChangedListener listener) {
        // 设置全部WebSocket的状态监听
        sPrivateWebSocket.setStatusChangedListener(listener);
        sPublicBoxWebSocket.setStatusChangedListener(listener);
        sProxyBoxWebSocket.setStatusChangedListener(listener);

        // 启动私有、公共、代理WebSocket
        sPrivateWebSocket.open(false);
        sPublicBoxWebSocket.open(false);
        sProxyBoxWebSocket.open(false);

        // 启动检查任务
        mHandler.removeCallbacks(mCheckTask);
        mHandler.postDelayed(mCheckTask, mCheckInterval);

        // callbackWebSocketStatus and restart act only once this is true.
        mIsStarted = true;
    }

    public void stop() {
        // 关闭私有WebSocket
        sPrivateWebSocket.close(false);

        // 关闭公共WebSocket
        sPublicBoxWebSocket.close(false);

        // 关闭代理WebSocket
        sProxyBoxWebSocket.close(false);

        // 清空所有任务
        mHandler.removeCallbacksAndMessages(null);

        // Clearing this makes restart and callbackWebSocketStatus return early; the null token
        // above has already removed every queued check task.
        mIsStarted = false;
    }

    public void subscribe(BaseChannel baseChannel) {
        BoxWebSocket socketInstance = getBoxWebSocket(baseChannel.getPushType());
        socketInstance.subscribe(baseChannel, true);
    }

    public void unsubscribe(BaseChannel baseChannel) {
        BoxWebSocket socketInstance = getBoxWebSocket(baseChannel.getPushType());
        socketInstance.unsubscribe(baseChannel, true);
    }

}
