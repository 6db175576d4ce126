/*
 * Carries a user id and a session id as a message payload between processes. The two-argument
 * constructor and the setters refuse null, while the no-argument constructor keeps both as empty
 * strings. Parceling writes the user id and then the session id, and the Parcel constructor reads
 * them in that order without the null checks.
 */
package com.velbetix.apibooster.ipc.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * An instance of it contains account info (e.g. user id and session id).
 */
public final class AccountInfo implements MessagePayload {

    /**
     * Default to empty strings, so an instance from the no-argument constructor holds no nulls.
     */
    private String mUserID = "";
    private String mSessionID = "";

    /**
     * Goes through the setters, so a null argument throws IllegalArgumentException; the user id is
     * checked first.
     */
    public AccountInfo(String userID, String sessionID) {
        setUserID(userID);
        setSessionID(sessionID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSessionID() {
        return mSessionID;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setSessionID(String sessionID) {
        if (sessionID == null) {
            throw new IllegalArgumentException("sessionID can not be null!");
        }
        mSessionID = sessionID;
    }

    public void setUserID(String userID) {
        if (userID == null) {
            throw new IllegalArgumentException("userID can not be null!");
        }
        mUserID = userID;
    }

    @NonNull
    @Override
    public String toString() {
        return "AccountInfo{" +
                "mUserID='" + mUserID + '\'' +
                ", mSessionID='" + mSessionID + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserID);
        dest.writeString(mSessionID);
    }

    public AccountInfo() {
    }

    /**
     * Assigns directly and skips the setters' null checks, so whatever readString returns is
     * stored.
     */
    public AccountInfo(Parcel in) {
        mUserID = in.readString();
        mSessionID = in.readString();
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
