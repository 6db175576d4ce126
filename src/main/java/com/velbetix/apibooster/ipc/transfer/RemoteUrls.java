/*
 * Bundles the HTTP API address with three sets of WebSocket addresses (private, public and proxy)
 * for passing between processes. The varargs setters build a new set, while the HashSet setters
 * and the constructor store the set they are given. For parceling, each set is turned into a list
 * and written in the order private, public, proxy, and the Parcel constructor rebuilds the sets in
 * that same order.
 */
package com.velbetix.apibooster.ipc.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.MessagePayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Remote HTTP API and WebSocket urls.
 */
public final class RemoteUrls implements MessagePayload {

    private String mHttpAPIUrl;
    private HashSet<String> mPrivateWebSocketUrls;
    private HashSet<String> mPublicWebSocketUrls;
    private HashSet<String> mProxyWebSocketUrls;

    public RemoteUrls(String httpAPIUrl,
                      HashSet<String> privateWebSocketUrls,
                      HashSet<String> publicWebSocketUrls,
                      HashSet<String> proxyWebSocketUrls) {
        mHttpAPIUrl = httpAPIUrl;
        mPrivateWebSocketUrls = privateWebSocketUrls;
        mPublicWebSocketUrls = publicWebSocketUrls;
        mProxyWebSocketUrls = proxyWebSocketUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHttpAPIUrl() {
        return mHttpAPIUrl;
    }

    public HashSet<String> getPrivateWebSocketUrls() {
        return mPrivateWebSocketUrls;
    }

    public HashSet<String> getProxyWebSocketUrls() {
        return mProxyWebSocketUrls;
    }

    public HashSet<String> getPublicWebSocketUrls() {
        return mPublicWebSocketUrls;
    }

    public void setHttpAPIUrl(String url) {
        mHttpAPIUrl = url;
    }

    /**
     * Builds a fresh set from the arguments, so repeated URLs collapse: ("a", "a", "b") stores two
     * entries, and no arguments give an empty set.
     */
    public void setPrivateWebSocketUrls(String... urls) {
        mPrivateWebSocketUrls = new HashSet<>(Arrays.asList(urls));
    }

    public void setProxyWebSocketUrls(String... urls) {
        mProxyWebSocketUrls = new HashSet<>(Arrays.asList(urls));
    }

    public void setPublicWebSocketUrls(String... urls) {
        mPublicWebSocketUrls = new HashSet<>(Arrays.asList(urls));
    }

    @NonNull
    @Override
    public String toString() {
        return "RemoteUrls{" +
                "mHttpAPIUrl='" + mHttpAPIUrl + '\'' +
                ", mPrivateWebSocketUrls='" + mPrivateWebSocketUrls + '\'' +
                ", mPublicWebSocketUrls='" + mPublicWebSocketUrls + '\'' +
                ", mProxyWebSocketUrls='" + mProxyWebSocketUrls + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHttpAPIUrl);
        // Every set must be non-null here, because the ArrayList copy cannot take null; the
        // no-argument constructor leaves all three null. A HashSet has no fixed iteration order,
        // so the list order carries no meaning.
        dest.writeStringList(new ArrayList<>(mPrivateWebSocketUrls));
        dest.writeStringList(new ArrayList<>(mPublicWebSocketUrls));
        dest.writeStringList(new ArrayList<>(mProxyWebSocketUrls));
    }

    /**
     * Stores the caller's set itself, so later changes to it show through this object and its
     * parcel.
     */
    public void setPrivateWebSocketUrls(HashSet<String> privateWebSocketUrls) {
        mPrivateWebSocketUrls = privateWebSocketUrls;
    }

    public void setProxyWebSocketUrls(HashSet<String> proxyWebSocketUrls) {
        mProxyWebSocketUrls = proxyWebSocketUrls;
    }

    public void setPublicWebSocketUrls(HashSet<String> publicWebSocketUrls) {
        mPublicWebSocketUrls = publicWebSocketUrls;
    }

    public RemoteUrls() {
    }

    public RemoteUrls(Parcel in) {
        mHttpAPIUrl = in.readString();
        // One list is reused for all three reads; each HashSet is a copy, so clearing the list
        // does not empty the set already built from it.
        ArrayList<String> urls = new ArrayList<>();
        in.readStringList(urls);
        mPrivateWebSocketUrls = new HashSet<>(urls);
        urls.clear();
        in.readStringList(urls);
        mPublicWebSocketUrls = new HashSet<>(urls);
        urls.clear();
        in.readStringList(urls);
        mProxyWebSocketUrls = new HashSet<>(urls);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RemoteUrls> CREATOR = new Parcelable.Creator<RemoteUrls>() {
        @Override
        public RemoteUrls createFromParcel(Parcel in) {
            return new RemoteUrls(in);
        }

        @Override
        public RemoteUrls[] newArray(int size) {
            return new RemoteUrls[size];
        }
    };
}
