/*
 * Carries one flag telling whether the host app is in the background, sent between processes as a
 * message payload. The flag is sent as a single byte, 1 for true and 0 for false, and the Parcel
 * constructor reads any nonzero byte as true.
 */
package com.velbetix.apibooster.ipc.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;

/**
 * An instance of it contains host's app lifecycle status.
 */
public final class AppLifecycle implements MessagePayload {

    private boolean mIsAppInBackground;

    public AppLifecycle(boolean isAppInBackground) {
        mIsAppInBackground = isAppInBackground;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getIsAppInBackground() {
        return mIsAppInBackground;
    }

    public void setIsAppInBackground(boolean isAppInBackground) {
        mIsAppInBackground = isAppInBackground;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppLifecycle{" +
                "mIsAppInBackground=" + mIsAppInBackground +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only value written, to match the single readByte in the Parcel
        // constructor.
        dest.writeByte((byte) (mIsAppInBackground ? 1 : 0));
    }

    /**
     * Leaves the flag false, the boolean default.
     */
    public AppLifecycle() {
    }

    public AppLifecycle(Parcel in) {
        mIsAppInBackground = in.readByte() != 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AppLifecycle> CREATOR = new Parcelable.Creator<AppLifecycle>() {
        @Override
        public AppLifecycle createFromParcel(Parcel in) {
            return new AppLifecycle(in);
        }

        @Override
        public AppLifecycle[] newArray(int size) {
            return new AppLifecycle[size];
        }
    };
}
