/*
 * Runs one push WebSocket for a PushType and routes its traffic to registered channels, which are
 * stored by channel name. open builds a BestWebSocket from a clone of the type's URL set, and that
 * socket reports back through the BestWebSocketListener methods here. Most status callbacks are
 * posted to the main thread, and onOpened resubscribes every channel. Incoming JSON is routed by
 * its top-level key to the heartbeat, to an ACK or to channel data. setStatusChangedListener must
 * be called before any callback fires, and open must come before close, ping or
 * callbackWebSocketStatus, since both fields are dereferenced without checks.
 */
package com.velbetix.apibooster.data.remote.socket.websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velbetix.apibooster.account.AccountManager;
import com.velbetix.apibooster.data.remote.domain.OkHttpDnsWrapper;
import com.velbetix.apibooster.data.remote.domain.UrlManager;
import com.velbetix.apibooster.data.remote.socket.WebSocketStatusChangedListener;
import com.velbetix.apibooster.data.remote.socket.channel.AccountChannel;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.data.remote.socket.channel.ChannelStatus;
import com.velbetix.apibooster.data.remote.socket.channel.ChannelStatusChangedListener;
import com.velbetix.apibooster.data.remote.socket.channel.RealChannelInfo;
import com.velbetix.apibooster.data.remote.socket.receiver.JsonDataReceiver;
import com.velbetix.apibooster.util.CastUtils;
import com.velbetix.apibooster.util.json.GsonUtils;
import com.velbetix.apibooster.util.log.MyLog;
import com.velbetix.apibooster.util.net.HttpSafeUtil;
import com.velbetix.apibooster.util.net.NoProxySelectorSingleton;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public final class BoxWebSocket implements BestWebSocketListener, ChannelStatusChangedListener {

    private static final String TAG = "BoxWebSocket";

    /**
     * Sentinel meaning no ping has been sent since construction or the last close.
     */
    private static final long INITIAL_PING_LAST_TIME = -1L;
    private static final int HTTP_TIMEOUT_IN_MILLISECONDS = 10000;
    private static final int PING_INTERVAL_IN_MILLISECONDS = 5000;
    private static final int PONG_TIMEOUT_IN_MILLISECONDS = 10000;

    /**
     * Static, so every BoxWebSocket shares one client and its connection pool and dispatcher.
     */
    private static final OkHttpClient sOkHttpClient = createOkHttpClient();

    private final PushType mPushType;
    /**
     * Main-thread handler used to move socket-thread callbacks onto the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ConcurrentHashMap<String, BaseChannel> mChannelMap = new ConcurrentHashMap<>();

    private volatile BestWebSocket mBestWebSocket;
    private volatile long mLastPingTime = INITIAL_PING_LAST_TIME;
    /**
     * Starts true so the first ping() is not blocked while waiting for a pong.
     */
    private volatile boolean mIsLastPingReceivedPong = true;
    private volatile WebSocketStatusChangedListener mWebSocketStatusChangedListener;

    public BoxWebSocket(PushType pushType) {
        mPushType = pushType;
    }

    private void callbackBestWebSocketStatus(BestWebSocketInfo bestWebSocketInfo) {
        mWebSocketStatusChangedListener.onBestWebSocketStatusChanged(bestWebSocketInfo);
    }

    /**
     * Reports only channels whose status is TIMEOUT; channels in any other state are skipped.
     */
    private void callbackRealChannelStatus() {
        for (BaseChannel channel : mChannelMap.values()) {
            RealChannelInfo realChannelInfo = channel.getRealChannelInfo();
            ChannelStatus channelStatus = realChannelInfo.getChannelStatus();
            if (channelStatus != ChannelStatus.TIMEOUT) {
                continue;
            }
            mWebSocketStatusChangedListener.onRealChannelStatusChanged(realChannelInfo);
        }
    }

    /**
     * Resolves hosts through OkHttpDnsWrapper, caps each call at 10 seconds and bypasses any
     * system proxy. It also allows up to 10 concurrent requests per host.
     */
    private static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(OkHttpDnsWrapper.getDnsInstance())
                .callTimeout(HTTP_TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
                .proxySelector(NoProxySelectorSingleton.get());
        HttpSafeUtil.setSSLSocketFactory(builder);
        OkHttpClient okHttpClient = builder.build();
        okHttpClient.dispatcher().setMaxRequestsPerHost(10);
        return okHttpClient;
    }

    /**
     * Accepts a reply only when its text contains the digits of the last ping timestamp. For
     * example, a ping of {"ping":52000} matches a reply containing "52000", and a reply to an
     * older ping is ignored.
     */
    private void onPong(String text) {
        if (text.contains("" + mLastPingTime)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long elapsedTime = elapsedRealtime - mLastPingTime;
            mIsLastPingReceivedPong = true;
            MyLog.d(TAG, "onPong", "pong", text, "elapsedTime", elapsedTime, this);
        }
    }

    /**
     * Keeps the channel in the map (false, false) but sends a fresh unsubscribe and subscribe. The
     * channel's count is increased so it can decide when to stop resubscribing.
     */
    private void resubscribeDueToChannelTimeout(BaseChannel channel) {
        MyLog.w(TAG, "resubscribeDueToChannelTimeout", "channel", channel, this);
        unsubscribe(channel, false);
        subscribe(channel, false);
        channel.increaseTimeoutResubscribeCount();
    }

    public void callbackWebSocketStatus() {
        callbackBestWebSocketStatus(mBestWebSocket.getBestWebSocketInfo());
        callbackRealChannelStatus();
    }

    /**
     * Each timed-out channel first makes its HTTP fallback request. It is resubscribed only if it
     * also asks for that.
     */
    public void checkChannelTimeout() {
        for (BaseChannel channel : mChannelMap.values()) {
            if (!channel.isTimeout(isOpened())) {
                continue;
            }
            channel.httpRequestDueToTimeout(isOpened());
            if (!channel.isNeedTimeoutResubscribe()) {
                continue;
            }
            resubscribeDueToChannelTimeout(channel);
        }
    }

    /**
     * Resets the heartbeat state so pings start fresh on the next connection. HTTP requests are
     * cancelled only on a final close, so a reopen keeps channel HTTP fallbacks running.
     */
    public void close(boolean isReopen) {
        mLastPingTime = INITIAL_PING_LAST_TIME;
        mIsLastPingReceivedPong = true;
        mBestWebSocket.close(1000, "Closed by user.");
        if (!isReopen) {
            for (BaseChannel channel : mChannelMap.values()) {
                channel.cancelHttpRequest();
            }
        }
        MyLog.d(TAG, "close", "isReopen", isReopen, this);
    }

    public boolean isAlive() {
        return mBestWebSocket != null && mBestWebSocket.isAlive();
    }

    public boolean isOpened() {
        return mBestWebSocket != null && mBestWebSocket.isOpened();
    }

    /**
     * Time is measured from when the last ping was sent; mIsLastPingReceivedPong is not checked.
     * For example, a ping at 30000 ms checked at 40500 ms gives 10500 ≥ 10000, so the result is
     * true.
     */
    public boolean isPongTimeout() {
        if (mLastPingTime == INITIAL_PING_LAST_TIME) {
            return false;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long elapsedTime = elapsedRealtime - mLastPingTime;
        return elapsedTime >= PONG_TIMEOUT_IN_MILLISECONDS;
    }

    @Override
    public void onClosed(BestWebSocketInfo bestWebSocketInfo, int code, @NonNull String reason) {
        MyLog.w(TAG, "onClosed", "code", code, "reason", reason, this);
        // Posted so the status listener always runs on the main thread.
        mHandler.post(() -> callbackBestWebSocketStatus(bestWebSocketInfo));
    }

    @Override
    public void onClosing(BestWebSocketInfo bestWebSocketInfo, int code, @NonNull String reason) {
        MyLog.w(TAG, "onClosing", "code", code, "reason", reason, this);
        mHandler.post(() -> callbackBestWebSocketStatus(bestWebSocketInfo));
    }

    @Override
    public void onFailed(BestWebSocketInfo bestWebSocketInfo, @NonNull Throwable t, Response response) {
        MyLog.w(TAG, "onFailed", "response", response, this);
        MyLog.printStackTrace(t);
        mHandler.post(() -> callbackBestWebSocketStatus(bestWebSocketInfo));
    }

    @Override
    public void onMessage(@NonNull String text) {
        try {
            JsonObject jsonObject = GsonUtils.getGson().fromJson(text, JsonObject.class);
            if (jsonObject.has("ping")) {
                // The server's ping is answered with the same text, with ping replaced by pong.
                pong(text);
            } else if (jsonObject.has("pong")) {
                onPong(text);
            } else if (jsonObject.has("result")) {
                String result = jsonObject.get("result").getAsString();
                if ("success".equals(result)) {
                    // The channel name is taken from the first element of the "events" array.
                    String channelName = jsonObject.get("events").getAsJsonArray().get(0).getAsString();
                    BaseChannel channel = mChannelMap.get(channelName);
                    if (channel != null) {
                        JsonDataReceiver.onReceivedWebSocketChannelACK(channel);
                    }
                } else if ("login success".equals(result)) {
                    // A login ACK has no event name, so it is matched to the channel stored under
                    // "LOGIN".
                    BaseChannel channel = mChannelMap.get("LOGIN");
                    if (channel != null) {
                        JsonDataReceiver.onReceivedWebSocketChannelACK(channel);
                    }
                }
            } else if (jsonObject.has("stream")) {
                BaseChannel channel;
                String channelName = jsonObject.get("stream").getAsString();
                // Private streams are delivered to the login channel
                if ("order".equals(channelName) || "position".equals(channelName) || "account".equals(channelName)) {
                    channel = mChannelMap.get("LOGIN");
                } else {
                    channel = mChannelMap.get(channelName);
                }

                if (channel != null) {
                    JsonDataReceiver.onReceivedWebSocketJsonData(channel, jsonObject);
                }
            }
        } catch (Exception e) {
            MyLog.printStackTrace(e);
        }
    }

    @Override
    public void onMessage(@NonNull ByteString bytes) {
        MyLog.d(TAG, "onMessage", "json", bytes, this);
    }

    @Override
    public void onOpened(BestWebSocketInfo bestWebSocketInfo, @NonNull Response response) {
        // Subscribing on the main thread after open covers channels added while the socket was
        // closed, since subscribe sends nothing then.
        mHandler.post(() -> {
            for (BaseChannel channel : mChannelMap.values()) {
                subscribe(channel, false);
            }
            callbackBestWebSocketStatus(bestWebSocketInfo);
        });
        MyLog.d(TAG, "onOpened", "response", response, this);
    }

    @Override
    public void onOpening(BestWebSocketInfo bestWebSocketInfo) {
        MyLog.d(TAG, "onOpening", this);
        // Unlike the other status callbacks, this one runs on the calling thread and is not
        // posted.
        callbackBestWebSocketStatus(bestWebSocketInfo);
    }

    @Override
    public void onRealChannelStatusChanged(RealChannelInfo realChannelInfo) {
        // Channel status changes are forwarded to the WebSocket listener at once, on the channel's
        // thread.
        mWebSocketStatusChangedListener.onRealChannelStatusChanged(realChannelInfo);
    }

    public void open(boolean isReopen) {
        // Each call replaces the previous BestWebSocket. A clone of the URL set is passed so the
        // shared set from UrlManager is not handed over.
        mBestWebSocket = new BestWebSocket(mPushType,
                (HashSet) CastUtils.cast(UrlManager.getWebSocketUrls(mPushType).clone()), sOkHttpClient, this);
        // A reopen skips the HTTP requests that follow a subscription, because channels already
        // have their data.
        if (!isReopen) {
            for (BaseChannel channel : mChannelMap.values()) {
                channel.httpRequestFollowSubscribe();
            }
        }
        MyLog.d(TAG, "open", "isReopen", isReopen, this);
    }

    /**
     * Sends a ping only when the socket is open, the last ping got its pong, and at least 5000 ms
     * have passed. For example, with the last ping at 20000 ms, a call at 24000 ms gives 4000 and
     * returns early. The -1 sentinel makes the first interval large, so the first ping is sent.
     */
    public void ping() {
        if (!isOpened()) {
            return;
        }
        if (!mIsLastPingReceivedPong) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long pingInterval = elapsedRealtime - mLastPingTime;
        if (pingInterval < PING_INTERVAL_IN_MILLISECONDS) {
            return;
        }
        mIsLastPingReceivedPong = false;
        // The elapsedRealtime timestamp doubles as the ping payload, which onPong later searches
        // for in the reply.
        mLastPingTime = elapsedRealtime;
        Map<String, Object> map = new HashMap<>();
        map.put("ping", mLastPingTime);
        String json = GsonUtils.getGson().toJson(map);
        mBestWebSocket.send(json);
    }

    public void pong(String text) {
        if (!isOpened()) {
            return;
        }
        // Replaces every "ping" in the text, so {"ping":42} is sent back as {"pong":42}.
        String ping = text.replace("ping", "pong");
        mBestWebSocket.send(ping);
    }

    /**
     * The channel map is kept, so onOpened of the new socket resubscribes every channel.
     */
    public void reopen() {
        close(true);
        open(true);
        MyLog.w(TAG, "reopen", this);
    }

    public void setStatusChangedListener(WebSocketStatusChangedListener webSocketStatusChangedListener) {
        mWebSocketStatusChangedListener = webSocketStatusChangedListener;
    }

    /**
     * With isNeedAddChannel true, the channel is initialised with this object and stored by name,
     * replacing any channel of the same name. While the socket is not open, only that registration
     * happens, and onOpened sends the subscription later.
     */
    public void subscribe(BaseChannel newChannel, boolean isNeedAddChannel) {
        String channelName = newChannel.getChannelName();
        if (isNeedAddChannel) {
            newChannel.init(this);
            mChannelMap.put(channelName, newChannel);
        }
        MyLog.d(TAG, "subscribe", "channel", newChannel, "isNeedAddChannel", isNeedAddChannel, this);
        if (!isOpened()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Account channels log in with the session ID and send nothing if no user is logged in.
        // Other channels send SUBSCRIBE with the name as the only param, and both messages carry
        // client "4".
        if (newChannel instanceof AccountChannel) {
            if (!AccountManager.isLoggedIn()) {
                return;
            }
            map.put("method", "LOGIN");
            JsonObject value = new JsonObject();
            value.add("sid", new JsonPrimitive(AccountManager.getSessionID()));
            map.put("auth", value);
        } else {
            map.put("method", "SUBSCRIBE");
            String[] params = {channelName};
            map.put("params", params);
        }
        map.put("client", "4");
        String subscribeMessage = GsonUtils.getGson().toJson(map);
        mBestWebSocket.send(subscribeMessage);
        // The status becomes SUBSCRIBED once the message is sent, before any ACK arrives.
        newChannel.setChannelStatusIfNeed(ChannelStatus.SUBSCRIBED);
        MyLog.d(TAG, "subscribe", "subscribeMessage", subscribeMessage, this);
    }

    @NonNull
    @Override
    public String toString() {
        return "BoxWebSocket{" +
                "mPushType=" + mPushType +
                ", mChannelMap.keySet=" + mChannelMap.keySet() +
                ", mBestWebSocket=" + mBestWebSocket +
                ", mLastPingTime=" + mLastPingTime +
                ", mIsLastPingReceivedPong=" + mIsLastPingReceivedPong +
                '}';
    }

    /**
     * The channel is looked up before any removal, so its status can still be updated at the end.
     */
    public void unsubscribe(BaseChannel oldChannel, boolean isNeedRemoveChannel) {
        String channelName = oldChannel.getChannelName();
        BaseChannel unsubscribedChannel = mChannelMap.get(channelName);
        if (isNeedRemoveChannel) {
            mChannelMap.remove(channelName);
        }
        MyLog.d(TAG, "unsubscribe", "channel", unsubscribedChannel, "isNeedRemoveChannel", isNeedRemoveChannel, this);
        if (!isOpened()) {
            return;
        }
        // Account channels have no unsubscribe message, so the whole socket is reopened instead.
        // Only channels still in the map are resubscribed when it opens.
        if (oldChannel instanceof AccountChannel) {
            if (!AccountManager.isLoggedIn()) {
                return;
            }
            reopen();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("method", "UNSUBSCRIBE");
            String[] params = {channelName};
            map.put("params", params);
            String unsubscribeMessage = GsonUtils.getGson().toJson(map);
            mBestWebSocket.send(unsubscribeMessage);
        }
        // The channel name must be in the map; otherwise this throws after the unsubscribe has
        // been sent or the socket reopened.
        Objects.requireNonNull(unsubscribedChannel).setChannelStatusIfNeed(ChannelStatus.UNSUBSCRIBED);
    }

}
