/*
 * Keeps, per channel, a list of subscribers and the last data received, and passes new data to
 * them on the main thread. subscribe registers a subscriber and opens the WebSocket subscription
 * when a channel gets its first one. It replays cached data when the subclass's cache window is
 * positive and still fresh, and asks WebSocketManager to resubscribe when the cache is stale or a
 * high-frequency subscriber joins a list that had none. unsubscribe reverses this and drops the
 * WebSocket subscription with the last subscriber. Subclasses only supply the cache window.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.velbetix.apibooster.data.remote.socket.WebSocketManager;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.manage.Subscriber;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public abstract class BaseProvider<T> {

    /**
     * Simple name of the runtime subclass, so logs read as, for example, "DealProvider".
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Insertion order is kept, so resubscribeAllChannelIfNeed visits channels in the order they
     * first got a subscriber.
     */
    protected final LinkedHashMap<BaseChannel, ArrayList<Subscriber<T>>> mSubscriberMap = new LinkedHashMap<>();
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Last data per channel. Unsubscribe does not clear it, so a channel that is subscribed again
     * can still be served from it.
     */
    private final HashMap<BaseChannel, T> mCachedDataMap = new HashMap<>();
    /**
     * elapsedRealtime of the last data per channel, written together with mCachedDataMap.
     */
    private final HashMap<BaseChannel, Long> mCachedDataTimeMap = new HashMap<>();

    /**
     * Returns true only if it replayed data. That happens when the window is positive and the
     * channel's last update is at most the window old.
     */
    private boolean sendCachedData(Subscriber<T> subscriber, BaseChannel channel) {
        final long duration = getCachedDataValidDuration();
        if (duration <= 0) {
            return false;
        }
        // elapsedRealtime counts since boot and ignores wall-clock changes. With a window of 5000
        // and a last update at 10000, subscribing at 14000 replays (4000 ≤ 5000), but at 16000 it
        // is stale (6000 > 5000).
        final long nowTime = SystemClock.elapsedRealtime();
        final Long lastTime = mCachedDataTimeMap.get(channel);
        if (lastTime != null) {
            if (nowTime - lastTime > duration) {
                return false;
            } else {
                final T data = mCachedDataMap.get(channel);
                subscriber.onReceivedCachedData(data);
                return true;
            }
        } else {
            // No timestamp means no data has ever arrived for this channel.
            return false;
        }
    }

    public void onReceivedData(boolean fromWebsocket, BaseChannel channel, T data) {
        // The cache update and all subscriber callbacks run on the main thread, in the order the
        // data was posted.
        mHandler.post(() -> {
            mCachedDataMap.put(channel, data);
            mCachedDataTimeMap.put(channel, SystemClock.elapsedRealtime());

            // Only WebSocket data updates the channel's last update time and cancels its pending
            // HTTP request. HTTP backup data only fills the cache and notifies.
            if (fromWebsocket) {
                channel.updateLastUpdateTime();
                channel.cancelHttpRequest();
            }

            final ArrayList<Subscriber<T>> subscriberList = mSubscriberMap.get(channel);
            if (subscriberList == null) {
                return;
            }
            for (final Subscriber<T> subscriber : subscriberList) {
                subscriber.onReceivedSubscribedData(data);
            }
        });
    }

    /**
     * For each channel with subscribers, resubscribes with a high-frequency subscriber's channel
     * if one exists, otherwise the first subscriber's. A key with a null or empty list is
     * resubscribed as itself.
     */
    public void resubscribeAllChannelIfNeed() {
        final Set<BaseChannel> channelList = mSubscriberMap.keySet();
        if (channelList.isEmpty()) {
            return;
        }
        for (final BaseChannel channel : channelList) {
            BaseChannel targetChannel = channel;
            final ArrayList<Subscriber<T>> subscriberList = mSubscriberMap.get(channel);
            if (subscriberList != null && !subscriberList.isEmpty()) {
                // Each subscriber's own channel is checked, because the key's high-frequency flag
                // need not match that of the subscribers filed under it.
                targetChannel = subscriberList.get(0).getChannel();
                for (final Subscriber<T> subscriberItem : subscriberList) {
                    if (subscriberItem.getChannel().getIsHighFrequency()) {
                        targetChannel = subscriberItem.getChannel();
                        break;
                    }
                }
            }
            WebSocketManager.getInstance().resubscribe(targetChannel);
        }
        MyLog.w(TAG, "resubscribeAllChannelIfNeed", "channelList", channelList);
    }

    public void subscribe(Subscriber<T> subscriber) {
        final BaseChannel channel = subscriber.getChannel();
        ArrayList<Subscriber<T>> subscriberList = mSubscriberMap.get(channel);
        boolean needResubscribeChannel = false;
        // The first subscriber for a channel creates the list and the WebSocket subscription. The
        // high-frequency check is skipped here.
        if (subscriberList == null) {
            subscriberList = new ArrayList<>();
            mSubscriberMap.put(channel, subscriberList);
            WebSocketManager.getInstance().subscribe(channel);
        } else if (!subscriberList.isEmpty() && channel.getIsHighFrequency()) {
            // A high-frequency subscriber joining a list with no high-frequency channel flags a
            // resubscribe that uses this subscriber's channel.
            needResubscribeChannel = true;
            for (final Subscriber<T> subscriberItem : subscriberList) {
                if (subscriberItem.getChannel().getIsHighFrequency()) {
                    needResubscribeChannel = false;
                    break;
                }
            }
        }

        // Duplicates are not checked, so the same subscriber added twice gets data twice.
        subscriberList.add(subscriber);

        // Runs after the add. Any replay reaches the subscriber synchronously on the calling
        // thread.
        final boolean sendCachedData = sendCachedData(subscriber, channel);

        //启用缓存时, 如果有缓存数据并且缓存有效, 那么就不需要重新订阅
        //启用缓存时, 如果没有缓存数据或者缓存无效, 那么重新订阅
        final boolean resubscribe = (getCachedDataValidDuration() > 0 && !sendCachedData) ||
                needResubscribeChannel;
        // With a zero window, only the high-frequency case can trigger this.
        if (resubscribe) {
            WebSocketManager.getInstance().resubscribe(channel);
            MyLog.w(TAG, "subscribe", "resubscribe", "subscriber", subscriber);
        }

        //订阅后, 跟随订阅发起http请求
        channel.httpRequestFollowSubscribe();
    }

    public void unsubscribe(Subscriber<T> subscriber) {
        final BaseChannel channel = subscriber.getChannel();

        //取消某个订阅时，取消等待中的http请求
        channel.cancelHttpRequest();

        // The HTTP cancel above runs even when the channel has no list.
        final ArrayList<Subscriber<T>> subscriberList = mSubscriberMap.get(channel);
        if (subscriberList == null) {
            return;
        }

        // Removes a single occurrence only.
        subscriberList.remove(subscriber);
        // The last subscriber leaving removes the channel and ends its WebSocket subscription.
        if (subscriberList.isEmpty()) {
            mSubscriberMap.remove(channel);
            WebSocketManager.getInstance().unsubscribe(channel);
        } else if (channel.getIsHighFrequency()) {
            boolean needResubscribeChannel = true;
            for (final Subscriber<T> subscriberItem : subscriberList) {
                if (subscriberItem.getChannel().getIsHighFrequency()) {
                    needResubscribeChannel = false;
                    break;
                }
            }
            // The high-frequency subscriber left and none remain, so the channel is resubscribed
            // with the first remaining subscriber's channel.
            if (needResubscribeChannel) {
                final BaseChannel otherChannel = subscriberList.get(0).getChannel();
                WebSocketManager.getInstance().resubscribe(otherChannel);
                MyLog.w(TAG, "unsubscribe", "resubscribe", "subscriberList", subscriberList);
            }
        }
    }

    /**
     * Window in milliseconds. Zero or less turns off both cached replay and the cache-based
     * resubscribe in subscribe.
     */
    public abstract long getCachedDataValidDuration();
}
