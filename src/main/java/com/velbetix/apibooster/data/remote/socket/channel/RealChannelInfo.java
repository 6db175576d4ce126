/*
 * Holds a snapshot of one channel's subscription state so it can be parcelled as an IPC message
 * payload. Status changes go through setChannelStatus, which also stamps the subscribe time,
 * counts timeouts and computes how long the subscription lasted. The resubscribe and HTTP counters
 * only grow through their increase methods. The parcel carries every field except the subscribe
 * time, in a fixed order that writeToParcel and the Parcel constructor must share.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.ipc.MessagePayload;

public class RealChannelInfo implements MessagePayload {
    @NonNull
    private PushType mPushType;
    private String mChannelName;
    /**
     * -1 means never subscribed. The value comes from SystemClock.elapsedRealtime, so it is only
     * comparable with that clock. It is not written to the parcel, so the receiving side keeps -1.
     */
    private long mSubscribedTime = -1;
    /**
     * Stays -1 until an UNSUBSCRIBED status follows a recorded subscribe time.
     */
    private long mSubscribedDuration = -1;
    private int mTimeoutResubscribeCount;
    private int mTimeoutHttpRequestCount;
    private int mCurrentTimeoutThreshold;

    private int mTimeoutCount;
    @NonNull
    private ChannelStatus mChannelStatus;

    public String getChannelName() {
        return mChannelName;
    }

    public ChannelStatus getChannelStatus() {
        return mChannelStatus;
    }

    @NonNull
    public PushType getPushType() {
        return mPushType;
    }

    public long getSubscribedDuration() {
        return mSubscribedDuration;
    }

    public long getSubscribedTime() {
        return mSubscribedTime;
    }

    public int getTimeoutCount() {
        return mTimeoutCount;
    }

    public int getTimeoutHttpRequestCount() {
        return mTimeoutHttpRequestCount;
    }

    public int getTimeoutResubscribeCount() {
        return mTimeoutResubscribeCount;
    }

    public int getTimeoutThreshold() {
        return mCurrentTimeoutThreshold;
    }

    public void increaseTimeoutHttpRequestCount() {
        mTimeoutHttpRequestCount++;
    }

    public void increaseTimeoutResubscribeCount() {
        mTimeoutResubscribeCount++;
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public void setChannelStatus(@NonNull ChannelStatus channelStatus) {
        mChannelStatus = channelStatus;

        // Uses the monotonic time-since-boot clock, so durations ignore wall-clock changes. For
        // example, subscribing at 5000 and unsubscribing at 8000 gives a duration of 3000.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        switch (mChannelStatus) {
            case SUBSCRIBED:
                mSubscribedTime = currentTimeMillis;
                break;
            case TIMEOUT:
                // Each TIMEOUT status adds one, even if the channel was already timed out.
                mTimeoutCount++;
                break;
            case UNSUBSCRIBED:
                // Skips the duration when no subscribe time was recorded, so an unsubscribe
                // without a prior subscribe leaves it at -1.
                if (mSubscribedTime != -1) {
                    mSubscribedDuration = currentTimeMillis - mSubscribedTime;
                }
                break;
            default:
                break;
        }
    }

    public void setCurrentTimeoutThreshold(int currentTimeoutThreshold) {
        mCurrentTimeoutThreshold = currentTimeoutThreshold;
    }

    public void setPushType(@NonNull PushType pushType) {
        mPushType = pushType;
    }

    public void setSubscribedDuration(long subscribedDuration) {
        mSubscribedDuration = subscribedDuration;
    }

    public void setSubscribedTime(long subscribedTime) {
        mSubscribedTime = subscribedTime;
    }

    public void setTimeoutCount(int timeoutCount) {
        mTimeoutCount = timeoutCount;
    }

    @NonNull
    @Override
    public String toString() {
        return "RealChannelInfo{" +
                "mPushType=" + mPushType +
                ", mChannelName='" + mChannelName + '\'' +
                ", mSubscribedTime=" + mSubscribedTime +
                ", mSubscribedDuration=" + mSubscribedDuration +
                ", mTimeoutResubscribeCount=" + mTimeoutResubscribeCount +
                ", mTimeoutHttpRequestCount=" + mTimeoutHttpRequestCount +
                ", mCurrentTimeoutThreshold=" + mCurrentTimeoutThreshold +
                ", mTimeoutCount=" + mTimeoutCount +
                ", mChannelStatus=" + mChannelStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums travel as ordinals, so both sides need the same constant order. Both enum fields
        // must be set first, because the no-argument constructor leaves them null.
        dest.writeInt(mPushType.ordinal());
        dest.writeString(mChannelName);
        dest.writeLong(mSubscribedDuration);
        dest.writeInt(mTimeoutResubscribeCount);
        dest.writeInt(mTimeoutHttpRequestCount);
        dest.writeInt(mCurrentTimeoutThreshold);
        dest.writeInt(mTimeoutCount);
        dest.writeInt(mChannelStatus.ordinal());
    }

    public RealChannelInfo() {
    }

    public RealChannelInfo(Parcel in) {
        // Reads in exactly the write order. An ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        mPushType = PushType.values()[in.readInt()];
        mChannelName = in.readString();
        mSubscribedDuration = in.readLong();
        mTimeoutResubscribeCount = in.readInt();
        mTimeoutHttpRequestCount = in.readInt();
        mCurrentTimeoutThreshold = in.readInt();
        mTimeoutCount = in.readInt();
        mChannelStatus = ChannelStatus.values()[in.readInt()];
    }

    public static final Parcelable.Creator<RealChannelInfo> CREATOR = new Parcelable.Creator<RealChannelInfo>() {
        @Override
        public RealChannelInfo createFromParcel(Parcel in) {
            return new RealChannelInfo(in);
        }

        @Override
        public RealChannelInfo[] newArray(int size) {
            return new RealChannelInfo[size];
        }
    };
}
