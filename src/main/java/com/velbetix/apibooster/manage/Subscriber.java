/*
 * Wraps a data consumer with an optional channel and delivers data to it in two ways: cached data
 * always goes straight through, while subscribed data is throttled by a minimum interval measured
 * on the elapsed-realtime clock. The only state shared between calls is the time of the last
 * subscribed delivery. All setters replace their field in place, so the channel, interval or
 * consumer can be changed without creating a new instance.
 */
package com.velbetix.apibooster.manage;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.util.consumer.Consumer;

public final class Subscriber<T> {
    private static final String TAG = "Subscriber";
    
    private BaseChannel mChannel;
    private Consumer<T> mOnSubscribedDataConsumer;
    
    /**
     * 单位: 毫秒
     */
    private int mMinInterval;
    /**
     * Elapsed-realtime timestamp of the last subscribed item that was passed on. Zero means none
     * has been delivered yet.
     */
    private long mLastReceivedSubscribedDataTime;
    
    public Subscriber(BaseChannel channel, Consumer<T> onSubscribedDataConsumer, int minInterval) {
        mChannel = channel;
        mOnSubscribedDataConsumer = onSubscribedDataConsumer;
        mMinInterval = minInterval;
    }
    
    public Subscriber(Consumer<T> onSubscribedDataConsumer, int minInterval) {
        this(null, onSubscribedDataConsumer, minInterval);
    }
    
    public Subscriber(BaseChannel channel, Consumer<T> onSubscribedDataConsumer) {
        this(channel, onSubscribedDataConsumer, 0);
    }
    
    public Subscriber(Consumer<T> onSubscribedDataConsumer) {
        this(onSubscribedDataConsumer, 0);
    }
    
    public BaseChannel getChannel() {
        return mChannel;
    }
    
    /**
     * Bypasses the throttle and leaves the last-delivery time unchanged, so cached data never
     * delays the next subscribed item.
     */
    public void onReceivedCachedData(T data) {
        mOnSubscribedDataConsumer.accept(data);
    }
    
    public void onReceivedSubscribedData(T data) {
        long time = SystemClock.elapsedRealtime();
        
        // An interval of 0 turns throttling off, and the first item always passes. For example,
        // with a 500 ms interval and the last delivery at 10000, an item at 10300 is dropped, not
        // queued. An item at 10600 is delivered and becomes the new reference time.
        if (mMinInterval == 0 || mLastReceivedSubscribedDataTime == 0 ||
                time - mLastReceivedSubscribedDataTime >= mMinInterval) {
            mOnSubscribedDataConsumer.accept(data);
            mLastReceivedSubscribedDataTime = time;
        }
    }
    
    public void setChannel(BaseChannel channel) {
        mChannel = channel;
    }
    
    public void setMinInterval(int minInterval) {
        mMinInterval = minInterval;
    }
    
    public void setOnSubscribedDataConsumer(Consumer<T> onSubscribedDataConsumer) {
        mOnSubscribedDataConsumer = onSubscribedDataConsumer;
    }
    
    @NonNull
    @Override
    public String toString() {
        return "Subscriber{" +
                "mChannel=" + mChannel +
                ", mOnSubscribedDataConsumer=" + mOnSubscribedDataConsumer +
                ", mMinInterval=" + mMinInterval +
                ", mLastReceivedSubscribedDataTime=" + mLastReceivedSubscribedDataTime +
                '}';
    }
}
