/*
 * Opens one WebSocket per URL in parallel through OkHttp, keeps the first to reach onOpen as the
 * active connection, and cancels and closes the rest. Callbacks from the shared listener update
 * each socket's RealWebSocketInfo. Only events from the active socket, or the failure of every
 * socket, reach the BestWebSocketListener, each with a clone of the aggregate BestWebSocketInfo.
 * State changes happen under one lock, while the active socket, status and close flag are
 * volatile, so message delivery, send and status queries read them without locking. Once close is
 * called, every later callback is ignored.
 */
package com.velbetix.apibooster.data.remote.socket.websocket;

import androidx.annotation.NonNull;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/** @noinspection unused*/
public final class BestWebSocket {
    /**
     * Guards the constructor, close and the open, closing, closed and failure callbacks. It is
     * reentrant, so a listener reached while it is held may call back into this object on the same
     * thread.
     */
    private final ReentrantLock mLocker = new ReentrantLock();
    /**
     * Its size is the failure count that means every socket has failed.
     */
    private final HashSet<String> mWebSocketUrls;
    /**
     * Every socket created, used to cancel the losers on first open and to close all of them in
     * close.
     */
    private final ArrayList<WebSocket> mWebSockets = new ArrayList<>();
    /**
     * Per-socket URL and status, looked up in each locked callback. The constructor holds the lock
     * until every socket is registered, so an early callback waits instead of finding no entry.
     */
    private final HashMap<WebSocket, RealWebSocketInfo> mRealWebSocketInfoMap = new HashMap<>();
    private final BestWebSocketListener mBestWebSocketListener;
    private final BestWebSocketInfo mBestWebSocketInfo = new BestWebSocketInfo();
    private final AtomicInteger mFailedWebSocketCount = new AtomicInteger();

    /**
     * Set once by close and checked first in each callback.
     */
    private volatile boolean mCalledClose;
    /**
     * Null until the first onOpen. It is set only while null, so the first socket to open stays
     * active.
     */
    private volatile WebSocket mWebSocket;
    private volatile WebSocketStatus mWebSocketStatus;
    private volatile String mWebSocketUrl;

    /**
     * 如果所有webSocket都失败了, 那么mBestWebSocketListener.onFailed回调的是最后一个失败原因
     */
    public BestWebSocket(PushType pushType, final HashSet<String> webSocketUrls,
                  OkHttpClient okHttpClient,
                  final BestWebSocketListener bestWebSocketListener) {
        // Held across the whole constructor and released on either return path.
        lock();
        mBestWebSocketInfo.setPushType(pushType);
        mWebSocketUrls = webSocketUrls;
        mBestWebSocketListener = bestWebSocketListener;

        setWebSocketStatus(WebSocketStatus.OPENING);
        // An empty URL set creates no sockets. The listener gets onOpening, then onFailed with an
        // IllegalArgumentException and a null response.
        if (webSocketUrls.isEmpty()) {
            mBestWebSocketListener.onOpening(mBestWebSocketInfo.clone());
            setWebSocketStatus(WebSocketStatus.FAILED);
            mBestWebSocketListener.onFailed(mBestWebSocketInfo.clone(),
                    new IllegalArgumentException("mWebSocketUrls is empty!"), null);
            unlock();
            return;
        }

        // One listener serves all sockets, and each callback finds its source by the webSocket
        // argument.
        final WebSocketListener webSocketListener = new WebSocketListener() {
            // Records CLOSED for that socket, but only the active socket's close changes the
            // aggregate status and is forwarded.
            @Override
            public void onClosed(final @NonNull WebSocket webSocket, final int code, final @NonNull String reason) {
                lock();
                if (mCalledClose) {
                    unlock();
                    return;
                }
                RealWebSocketInfo realWebSocketInfo = mRealWebSocketInfoMap.get(webSocket);
                Objects.requireNonNull(realWebSocketInfo).setWebSocketStatus(WebSocketStatus.CLOSED);
                if (mWebSocket != webSocket) {
                    unlock();
                    return;
                }
                setWebSocketStatus(WebSocketStatus.CLOSED);
                mBestWebSocketListener.onClosed(mBestWebSocketInfo.clone(), code, reason);
                unlock();
            }

            // Same filtering as onClosed, with CLOSING.
            @Override
            public void onClosing(final @NonNull WebSocket webSocket, final int code, final @NonNull String reason) {
                lock();
                if (mCalledClose) {
                    unlock();
                    return;
                }
                RealWebSocketInfo realWebSocketInfo = mRealWebSocketInfoMap.get(webSocket);
                Objects.requireNonNull(realWebSocketInfo).setWebSocketStatus(WebSocketStatus.CLOSING);
                if (mWebSocket != webSocket) {
                    unlock();
                    return;
                }
                setWebSocketStatus(WebSocketStatus.CLOSING);
                mBestWebSocketListener.onClosing(mBestWebSocketInfo.clone(), code, reason);
                unlock();
            }

            @Override
            public void onFailure(final @NonNull WebSocket webSocket, final @NonNull Throwable t,
                                  final Response response) {
                lock();
                if (mCalledClose) {
                    unlock();
                    return;
                }
                RealWebSocketInfo realWebSocketInfo = mRealWebSocketInfoMap.get(webSocket);
                Objects.requireNonNull(realWebSocketInfo).setFailedReason(t);
                realWebSocketInfo.setWebSocketStatus(WebSocketStatus.FAILED);
                // With three URLs and none opened, the third failure reports onFailed with that
                // third throwable. The first two are only recorded. If the active socket is the
                // last to fail, this branch reports it once and returns.
                final int failedWebSocketCount = mFailedWebSocketCount.incrementAndGet();
                if (failedWebSocketCount == mWebSocketUrls.size()) {
                    //所有webSocket都失败了
                    setWebSocketStatus(WebSocketStatus.FAILED);
                    mBestWebSocketListener.onFailed(mBestWebSocketInfo.clone(), t, response);
                    unlock();
                    return;
                }
                // A non-active socket failing while others remain is only recorded.
                if (mWebSocket != webSocket) {
                    unlock();
                    return;
                }
                setWebSocketStatus(WebSocketStatus.FAILED);
                mBestWebSocketListener.onFailed(mBestWebSocketInfo.clone(), t, response);
                unlock();
            }

            // Takes no lock. mWebSocket stays null until some socket opens, so messages from any
            // socket are dropped until then, and afterwards only the active socket's are
            // forwarded.
            @Override
            public void onMessage(final @NonNull WebSocket webSocket, final @NonNull String text) {
                if (mCalledClose) {
                    return;
                }
                if (mWebSocket != webSocket) {
                    return;
                }
                mBestWebSocketListener.onMessage(text);
            }

            @Override
            public void onMessage(final @NonNull WebSocket webSocket, final @NonNull ByteString bytes) {
                if (mCalledClose) {
                    return;
                }
                if (mWebSocket != webSocket) {
                    return;
                }
                mBestWebSocketListener.onMessage(bytes);
            }

            @Override
            public void onOpen(final @NonNull WebSocket webSocket, final @NonNull Response response) {
                lock();
                if (mCalledClose) {
                    unlock();
                    return;
                }
                RealWebSocketInfo realWebSocketInfo = mRealWebSocketInfoMap.get(webSocket);
                Objects.requireNonNull(realWebSocketInfo).setWebSocketStatus(WebSocketStatus.OPENED);
                // The first socket to open wins. The rest are cancelled, closed and marked CLOSED.
                if (mWebSocket == null) {
                    //如果收到第一个webSocket.onOpen, 那么mWebSocket=第一个webSocket
                    mWebSocket = webSocket;
                    mWebSocketUrl = realWebSocketInfo.getWebSocketUrl();
                    mBestWebSocketInfo.setWebSocketUrl(mWebSocketUrl);
                    //取消其他正在连接的webSocket
                    for (final WebSocket otherWebSocket : mWebSockets) {
                        if (mWebSocket != otherWebSocket) {
                            otherWebSocket.cancel();
                            otherWebSocket.close(1000, "Closed by user.");

                            RealWebSocketInfo otherRealWebSocketInfo = mRealWebSocketInfoMap.get(otherWebSocket);
                            Objects.requireNonNull(otherRealWebSocketInfo).setWebSocketStatus(WebSocketStatus.CLOSED);
                        }
                    }
                }
                // A socket that opens after the winner is marked OPENED in its info, but nothing
                // is forwarded.
                if (mWebSocket != webSocket) {
                    unlock();
                    return;
                }
                setWebSocketStatus(WebSocketStatus.OPENED);
                mBestWebSocketListener.onOpened(mBestWebSocketInfo.clone(), response);
                unlock();
            }
        };

        // Sockets start in the set's iteration order. Which one wins depends only on which opens
        // first.
        for (final String webSocketUrlItem : webSocketUrls) {
            final Request request = new Request.Builder()
                    .url(webSocketUrlItem)
                    .build();
            // Starts connecting at once, but any callback blocks on the lock held here.
            final WebSocket webSocketItem = okHttpClient.newWebSocket(request, webSocketListener);
            mWebSockets.add(webSocketItem);

            final RealWebSocketInfo realWebSocketInfo = new RealWebSocketInfo();
            realWebSocketInfo.setWebSocketUrl(webSocketUrlItem);
            realWebSocketInfo.setWebSocketStatus(WebSocketStatus.OPENING);
            mRealWebSocketInfoMap.put(webSocketItem, realWebSocketInfo);
        }
        mBestWebSocketInfo.setRealWebSocketInfoList(mRealWebSocketInfoMap.values());
        mBestWebSocketListener.onOpening(mBestWebSocketInfo.clone());
        unlock();
    }

    private void lock() {
        mLocker.lock();
    }

    /**
     * Keeps the volatile status and the aggregate info in step. Callers hold the lock.
     */
    private void setWebSocketStatus(WebSocketStatus webSocketStatus) {
        mWebSocketStatus = webSocketStatus;
        mBestWebSocketInfo.setWebSocketStatus(mWebSocketStatus);
    }

    private void unlock() {
        mLocker.unlock();
    }

    /**
     * The flag is set first, so callbacks caused by these closes are ignored. onClosed is reported
     * here, synchronously, with the caller's code and reason.
     */
    public void close(final int code, final String reason) {
        lock();
        mCalledClose = true;
        for (final WebSocket webSocketItem : mWebSockets) {
            webSocketItem.close(code, reason);

            RealWebSocketInfo realWebSocketInfo = mRealWebSocketInfoMap.get(webSocketItem);
            Objects.requireNonNull(realWebSocketInfo).setWebSocketStatus(WebSocketStatus.CLOSED);
        }
        setWebSocketStatus(WebSocketStatus.CLOSED);
        mBestWebSocketListener.onClosed(mBestWebSocketInfo.clone(), code, reason);
        unlock();
    }

    /**
     * Returns the live instance, not the clones that listener callbacks receive.
     */
    public BestWebSocketInfo getBestWebSocketInfo() {
        return mBestWebSocketInfo;
    }

    /**
     * OPENING and OPENED count as alive, while CLOSING, CLOSED and FAILED do not.
     */
    public boolean isAlive() {
        return mWebSocketStatus == WebSocketStatus.OPENED || mWebSocketStatus == WebSocketStatus.OPENING;
    }

    public boolean isOpened() {
        return mWebSocketStatus == WebSocketStatus.OPENED;
    }

    /**
     * Text sent before any socket has opened is dropped without notice.
     */
    public void send(String text) {
        if (mWebSocket != null) {
            mWebSocket.send(text);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "BestWebSocket{" +
                "mCalledClose=" + mCalledClose +
                ", mWebSocketStatus=" + mWebSocketStatus +
                ", mWebSocketUrls=" + mWebSocketUrls +
                ", mWebSocketUrl='" + mWebSocketUrl + '\'' +
                ", mFailedWebSocketCount=" + mFailedWebSocketCount +
                ", mBestWebSocketInfo=" + mBestWebSocketInfo +
                '}';
    }
}
