/*
 * Carries the library's startup settings (account, app lifecycle, logging, cache size, k-line coin
 * limits, remote URLs and a DNS class name) as a Parcelable so they can be handed across
 * processes. Setters return this so calls can be chained. Only part of the state crosses a parcel:
 * the Application, the safe-callback flag and the max cache size are not written, so a copy
 * rebuilt from a parcel has null, false and -1 for them. writeToParcel and the Parcel constructor
 * must read and write fields in the same order.
 */
package com.velbetix.apibooster.core;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;
import com.velbetix.apibooster.ipc.data.MaintainKLineDataCoinList;
import com.velbetix.apibooster.ipc.transfer.AccountInfo;
import com.velbetix.apibooster.ipc.transfer.AppLifecycle;
import com.velbetix.apibooster.ipc.transfer.RemoteUrls;

import java.util.HashSet;

public final class APIBoosterConfig implements MessagePayload {
    /**
     * Lets Android rebuild instances from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<APIBoosterConfig> CREATOR = new Parcelable.Creator<APIBoosterConfig>() {
        @Override
        public APIBoosterConfig createFromParcel(Parcel source) {
            return new APIBoosterConfig(source);
        }

        @Override
        public APIBoosterConfig[] newArray(int size) {
            return new APIBoosterConfig[size];
        }
    };
    private Application mApplication;
    private AccountInfo mAccountInfo;
    private AppLifecycle mAppLifecycle;
    private boolean mCanLog = false;
    private boolean mUseSafeCallback = false;
    /**
     * Not parcelled, so a copy read from a parcel always keeps this -1 default.
     */
    private long mMaxCacheSize = -1L;
    /**
     * Defaults to 5 unless a caller sets another value; this value is parcelled.
     */
    private int mMaintainKLineDataCoinsMaxNumber = 5;
    private MaintainKLineDataCoinList mDefaultMaintainKLineDataCoinList;
    private RemoteUrls mRemoteUrls;
    private String mOkHttpDnsClassName;

    /**
     * Creates empty nested objects so that writeToParcel and setRemoteUrls can call into them
     * without null checks; the Application and the DNS class name stay null.
     */
    public APIBoosterConfig() {
        mAccountInfo = new AccountInfo();
        mDefaultMaintainKLineDataCoinList = new MaintainKLineDataCoinList();
        mRemoteUrls = new RemoteUrls();
        mAppLifecycle = new AppLifecycle();
    }

    /**
     * Reads in exactly the order writeToParcel writes; each nested constructor consumes its own
     * section of the parcel, so reordering any step shifts every later read.
     */
    public APIBoosterConfig(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false.
        mCanLog = in.readByte() != 0;
        mAccountInfo = new AccountInfo(in);
        mMaintainKLineDataCoinsMaxNumber = in.readInt();
        mDefaultMaintainKLineDataCoinList = new MaintainKLineDataCoinList(in);
        mRemoteUrls = new RemoteUrls(in);
        mOkHttpDnsClassName = in.readString();
        mAppLifecycle = new AppLifecycle(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    public AppLifecycle getAppLifecycle() {
        return mAppLifecycle;
    }

    public Application getApplication() {
        return mApplication;
    }

    public boolean getCanLog() {
        return mCanLog;
    }

    public MaintainKLineDataCoinList getDefaultMaintainKLineDataCoinList() {
        return mDefaultMaintainKLineDataCoinList;
    }

    public int getMaintainKLineDataCoinsMaxNumber() {
        return mMaintainKLineDataCoinsMaxNumber;
    }

    public long getMaxCacheSize() {
        return mMaxCacheSize;
    }

    public String getOkHttpDnsClassName() {
        return mOkHttpDnsClassName;
    }

    public RemoteUrls getRemoteUrls() {
        return mRemoteUrls;
    }

    public boolean getUseSafeCallback() {
        return mUseSafeCallback;
    }

    /**
     * Must not be null if this config will be parcelled, because writeToParcel calls the account
     * info directly.
     */
    public APIBoosterConfig setAccountInfo(AccountInfo accountInfo) {
        this.mAccountInfo = accountInfo;
        return this;
    }

    public APIBoosterConfig setAppLifecycle(AppLifecycle appLifecycle) {
        this.mAppLifecycle = appLifecycle;
        return this;
    }

    public APIBoosterConfig setApplication(Application application) {
        this.mApplication = application;
        return this;
    }

    public APIBoosterConfig setCanLog(boolean canLog) {
        this.mCanLog = canLog;
        return this;
    }

    public APIBoosterConfig setDefaultMaintainKLineDataCoinList(MaintainKLineDataCoinList defaultMaintainKLineDataCoinList) {
        this.mDefaultMaintainKLineDataCoinList = defaultMaintainKLineDataCoinList;
        return this;
    }

    public APIBoosterConfig setMaintainKLineDataCoinsMaxNumber(int maintainKLineDataCoinsMaxNumber) {
        this.mMaintainKLineDataCoinsMaxNumber = maintainKLineDataCoinsMaxNumber;
        return this;
    }

    public APIBoosterConfig setMaxCacheSize(long maxCacheSize) {
        this.mMaxCacheSize = maxCacheSize;
        return this;
    }

    public APIBoosterConfig setOkHttpDnsClassName(String okHttpDnsClassName) {
        this.mOkHttpDnsClassName = okHttpDnsClassName;
        return this;
    }

    /**
     * Merges into the existing mRemoteUrls instead of replacing it, and the argument object itself
     * is not kept. Each of the four values is copied only when it is non-null and differs from the
     * current one. For example, an argument with only the HTTP URL set changes that URL and leaves
     * all three socket URL sets as they were. The argument itself must not be null.
     */
    public APIBoosterConfig setRemoteUrls(RemoteUrls remoteUrls) {
        final String httpAPIUrl = remoteUrls.getHttpAPIUrl();
        final HashSet<String> privateWebSocketUrls = remoteUrls.getPrivateWebSocketUrls();
        final HashSet<String> publicWebSocketUrls = remoteUrls.getPublicWebSocketUrls();
        final HashSet<String> proxyWebSocketUrls = remoteUrls.getProxyWebSocketUrls();
        if (httpAPIUrl != null && !httpAPIUrl.equals(mRemoteUrls.getHttpAPIUrl())) {
            mRemoteUrls.setHttpAPIUrl(httpAPIUrl);
        }
        // HashSet.equals compares contents, so a set holding the same URLs in any order counts as
        // unchanged.
        if (privateWebSocketUrls != null && !privateWebSocketUrls.equals(mRemoteUrls.getPrivateWebSocketUrls())) {
            mRemoteUrls.setPrivateWebSocketUrls(privateWebSocketUrls);
        }
        if (publicWebSocketUrls != null && !publicWebSocketUrls.equals(mRemoteUrls.getPublicWebSocketUrls())) {
            mRemoteUrls.setPublicWebSocketUrls(publicWebSocketUrls);
        }
        if (proxyWebSocketUrls != null && !proxyWebSocketUrls.equals(mRemoteUrls.getProxyWebSocketUrls())) {
            mRemoteUrls.setProxyWebSocketUrls(proxyWebSocketUrls);
        }
        return this;
    }

    public APIBoosterConfig setUseSafeCallback(boolean useSafeCallback) {
        this.mUseSafeCallback = useSafeCallback;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes the Application and the other non-parcelled fields, so the log output shows
        // more than a parcelled copy carries.
        return "APIBoosterConfig{" +
                "mApplication=" + mApplication +
                ", mCanLog=" + mCanLog +
                ", mUseSafeCallback=" + mUseSafeCallback +
                ", mMaxCacheSize=" + mMaxCacheSize +
                ", mAccountInfo=" + mAccountInfo +
                ", mMaintainKLineDataCoinsMaxNumber=" + mMaintainKLineDataCoinsMaxNumber +
                ", mDefaultMaintainKLineDataCoinList=" + mDefaultMaintainKLineDataCoinList +
                ", mRemoteUrls=" + mRemoteUrls +
                ", mOkHttpDnsClassName='" + mOkHttpDnsClassName + '\'' +
                ", mAppLifecycle=" + mAppLifecycle +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the boolean as a single byte, since the constructor reads it back with readByte.
        dest.writeByte(mCanLog ? (byte) 1 : (byte) 0);
        mAccountInfo.writeToParcel(dest, flags);
        dest.writeInt(mMaintainKLineDataCoinsMaxNumber);
        mDefaultMaintainKLineDataCoinList.writeToParcel(dest, flags);
        mRemoteUrls.writeToParcel(dest, flags);
        // writeString accepts null, and readString returns null for it, so an unset class name
        // survives the round trip.
        dest.writeString(mOkHttpDnsClassName);
        mAppLifecycle.writeToParcel(dest, flags);
    }
}
