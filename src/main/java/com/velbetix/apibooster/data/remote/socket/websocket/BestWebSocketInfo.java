/*
 * Holds a snapshot of one push connection (its push type, URL, status and a list of
 * RealWebSocketInfo entries, one per attempt) and carries it across processes as a Parcelable
 * MessagePayload. writeToParcel writes the enums as ordinals and the list as a typed list, and the
 * Parcel constructor reads them back in the same order. clone() copies every RealWebSocketInfo in
 * a non-empty list, so a copy can be handed to listeners while the original keeps changing.
 */
package com.velbetix.apibooster.data.remote.socket.websocket;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.ArrayList;
import java.util.Collection;

public class BestWebSocketInfo implements MessagePayload, Cloneable {

    private PushType mPushType;
    /**
     * volatile because the URL and status can be written and read on different threads.
     */
    private volatile String mWebSocketUrl;
    private volatile WebSocketStatus mWebSocketStatus;
    /**
     * Stays null until setRealWebSocketInfoList is called or the object is built from a Parcel.
     */
    private ArrayList<RealWebSocketInfo> mRealWebSocketInfoList;

    public BestWebSocketInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PushType getPushType() {
        return mPushType;
    }

    public ArrayList<RealWebSocketInfo> getRealWebSocketInfoList() {
        return mRealWebSocketInfoList;
    }

    public WebSocketStatus getWebSocketStatus() {
        return mWebSocketStatus;
    }

    public String getWebSocketUrl() {
        return mWebSocketUrl;
    }

    public void setPushType(PushType pushType) {
        mPushType = pushType;
    }

    /**
     * Copies the given collection into a new ArrayList, so later changes to the caller's
     * collection do not show here; a null argument throws NullPointerException.
     */
    public void setRealWebSocketInfoList(Collection<RealWebSocketInfo> realWebSocketInfoList) {
        mRealWebSocketInfoList = new ArrayList<>(realWebSocketInfoList);
    }

    public void setWebSocketStatus(WebSocketStatus webSocketStatus) {
        mWebSocketStatus = webSocketStatus;
    }

    public void setWebSocketUrl(String webSocketUrl) {
        mWebSocketUrl = webSocketUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "BestWebSocketInfo{" +
                "mPushType=" + mPushType +
                ", mWebSocketUrl='" + mWebSocketUrl + '\'' +
                ", mWebSocketStatus=" + mWebSocketStatus +
                ", mRealWebSocketInfoList=" + mRealWebSocketInfoList +
                '}';
    }

    //#
    //# Parcelable 接口
    //#

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mPushType and mWebSocketStatus must be set before writing, because ordinal() is called
        // on them. The order of writes must match the Parcel constructor's order of reads.
        dest.writeInt(mPushType.ordinal());
        dest.writeString(mWebSocketUrl);
        dest.writeInt(mWebSocketStatus.ordinal());
        dest.writeTypedList(mRealWebSocketInfoList);
    }

    public static final Parcelable.Creator<BestWebSocketInfo> CREATOR = new Parcelable.Creator<BestWebSocketInfo>() {
        @Override
        public BestWebSocketInfo createFromParcel(Parcel source) {
            return new BestWebSocketInfo(source);
        }

        @Override
        public BestWebSocketInfo[] newArray(int size) {
            return new BestWebSocketInfo[size];
        }
    };

    public BestWebSocketInfo(Parcel in) {
        // Indexes values() with the written ordinal, so both processes must use the same order of
        // enum constants or the wrong constant, or an out-of-range index, results.
        mPushType = PushType.values()[in.readInt()];
        mWebSocketUrl = in.readString();
        mWebSocketStatus = WebSocketStatus.values()[in.readInt()];
        // Rebuilds each entry through RealWebSocketInfo.CREATOR, matching writeTypedList above.
        mRealWebSocketInfoList = in.createTypedArrayList(RealWebSocketInfo.CREATOR);
    }

    @NonNull
    @Override
    public BestWebSocketInfo clone() {
        try {
            // super.clone copies field references only; the list is replaced below so the copy
            // gets its own entries.
            BestWebSocketInfo bestWebSocketInfo = (BestWebSocketInfo) super.clone();
            // A null or empty list is left as is, so an empty list instance is shared between the
            // original and the copy.
            if (mRealWebSocketInfoList != null && !mRealWebSocketInfoList.isEmpty()) {
                ArrayList<RealWebSocketInfo> realWebSocketInfoList = new ArrayList<>();
                for (RealWebSocketInfo realWebSocketInfo : mRealWebSocketInfoList) {
                    realWebSocketInfoList.add(realWebSocketInfo.clone());
                }
                bestWebSocketInfo.setRealWebSocketInfoList(realWebSocketInfoList);
            }
            return bestWebSocketInfo;
        } catch (CloneNotSupportedException e) {
            MyLog.printStackTrace(e);
            throw new RuntimeException("Clone BestWebSocketInfo failed.");
        }
    }

}
