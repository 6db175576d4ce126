/*
 * Holds the callback for service-info notifications, alongside the message bound through the base
 * class. It carries no parameter object, unlike the request and subscription handles.
 */
package com.velbetix.apibooster.ipc.fetch;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.ipc.callback.ListenServiceInfoCallback;

public class ServiceInfoListener extends BaseDataFetcher {
    private ListenServiceInfoCallback<?> mListenServiceInfoCallback;

    /**
     * The callback stays null until setListenServiceInfoCallback runs.
     */
    public ServiceInfoListener() {
    }

    public ServiceInfoListener(ListenServiceInfoCallback<?> listenServiceInfoCallback) {
        this.mListenServiceInfoCallback = listenServiceInfoCallback;
    }

    public ListenServiceInfoCallback<?> getListenServiceInfoCallback() {
        return mListenServiceInfoCallback;
    }

    public void setListenServiceInfoCallback(ListenServiceInfoCallback<?> listenServiceInfoCallback) {
        this.mListenServiceInfoCallback = listenServiceInfoCallback;
    }

    @NonNull
    @Override
    public String toString() {
        // The output omits the bound message.
        return "ServiceInfoListener{" +
                "mListenServiceInfoCallback=" + mListenServiceInfoCallback +
                '}';
    }
}
