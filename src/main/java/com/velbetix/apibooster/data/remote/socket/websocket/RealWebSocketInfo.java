/*
 * Records one connection attempt to a single URL: its status, timings and failure text.
 * setWebSocketStatus turns status changes into durations measured with elapsedRealtime: OPENING
 * stores the start time, OPENED computes how long opening took, and FAILED or CLOSED compute how
 * long the connection stayed open. Only the URL, reason, both durations and status are parceled,
 * so a copy from a Parcel keeps the -1 start and open times and cannot compute new durations.
 */
package com.velbetix.apibooster.data.remote.socket.websocket;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.ArrayList;

public class RealWebSocketInfo implements MessagePayload, Cloneable {

    private String mWebSocketUrl;
    private volatile String mFailedReason;
    /**
     * -1 means not yet measured, for this and the next three fields.
     */
    private volatile long mOpeningDuration = -1;
    private volatile long mOpenedDuration = -1;
    private volatile long mStartOpenTime = -1;
    private volatile long mOpenedTime = -1;
    private volatile WebSocketStatus mWebSocketStatus;

    public RealWebSocketInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFailedReason() {
        return mFailedReason;
    }

    public long getOpenedDuration() {
        return mOpenedDuration;
    }

    public long getOpeningDuration() {
        return mOpeningDuration;
    }

    public WebSocketStatus getWebSocketStatus() {
        return mWebSocketStatus;
    }

    public String getWebSocketUrl() {
        return mWebSocketUrl;
    }

    /**
     * Walks the cause chain from the outer throwable inward. For example, an IOException("a")
     * caused by a SocketException("b") gives "IOException: a | SocketException: b | ".
     */
    public void setFailedReason(Throwable throwable) {
        ArrayList<Throwable> throwableList = new ArrayList<>();
        throwableList.add(throwable);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            throwableList.add(cause);
            cause = cause.getCause();
        }
        StringBuilder builder = new StringBuilder();
        for (Throwable t : throwableList) {
            builder.append(t.getClass().getSimpleName());
            builder.append(": ");
            // A null message is appended as "null".
            builder.append(t.getMessage());
            builder.append(" | ");
        }
        mFailedReason = builder.toString();
    }

    public void setWebSocketStatus(WebSocketStatus webSocketStatus) {
        mWebSocketStatus = webSocketStatus;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        switch (mWebSocketStatus) {
            case OPENING:
                // Only the start time is stored here; the duration is computed on OPENED.
                mStartOpenTime = elapsedRealtime;
                break;
            case OPENED:
                // For example, OPENING at 1000 ms and OPENED at 1250 ms give an opening duration
                // of 250.
                mOpeningDuration = elapsedRealtime - mStartOpenTime;
                mOpenedTime = elapsedRealtime;
                break;
            case FAILED:
            case CLOSED:
                // The opened duration is computed only if the connection reached OPENED.
                // Continuing the example, CLOSED at 5250 ms gives 4000; a failure before opening
                // leaves it at -1.
                if (mOpenedTime != -1) {
                    mOpenedDuration = elapsedRealtime - mOpenedTime;
                }
                break;
        }
    }

    public void setWebSocketUrl(String webSocketUrl) {
        mWebSocketUrl = webSocketUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "RealWebSocketInfo{" +
                "mWebSocketUrl='" + mWebSocketUrl + '\'' +
                ", mFailedReason='" + mFailedReason + '\'' +
                ", mOpeningDuration=" + mOpeningDuration +
                ", mOpenedDuration=" + mOpenedDuration +
                ", mStartOpenTime=" + mStartOpenTime +
                ", mOpenedTime=" + mOpenedTime +
                ", mWebSocketStatus=" + mWebSocketStatus +
                '}';
    }

    //#
    //# Parcelable 接口
    //#

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must follow the order of reads in the Parcel constructor, and mWebSocketStatus
        // must be non-null because ordinal() is called on it.
        dest.writeString(mWebSocketUrl);
        dest.writeString(mFailedReason);
        dest.writeLong(mOpeningDuration);
        dest.writeLong(mOpenedDuration);
        dest.writeInt(mWebSocketStatus.ordinal());
    }

    public static final Parcelable.Creator<RealWebSocketInfo> CREATOR = new Parcelable.Creator<RealWebSocketInfo>() {
        @Override
        public RealWebSocketInfo createFromParcel(Parcel source) {
            return new RealWebSocketInfo(source);
        }

        @Override
        public RealWebSocketInfo[] newArray(int size) {
            return new RealWebSocketInfo[size];
        }
    };

    public RealWebSocketInfo(Parcel in) {
        mWebSocketUrl = in.readString();
        mFailedReason = in.readString();
        mOpeningDuration = in.readLong();
        mOpenedDuration = in.readLong();
        // Relies on both processes sharing the same WebSocketStatus constant order.
        mWebSocketStatus = WebSocketStatus.values()[in.readInt()];
    }

    @NonNull
    @Override
    public RealWebSocketInfo clone() {
        try {
            // A field-by-field copy is enough here because every field is immutable or a
            // primitive.
            return (RealWebSocketInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            MyLog.printStackTrace(e);
            throw new RuntimeException("Clone RealWebSocketInfo failed.");
        }
    }

}
