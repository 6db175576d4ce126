/*
 * Singleton provider of KLineData lists to channel subscribers. Its zero cache window means new
 * subscribers never get cached lists and no cache-based resubscribe happens.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.KLineData;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class KLineProvider extends BaseProvider<ArrayList<KLineData>> {

    private KLineProvider() {
        super();
    }

    private static final KLineProvider sInstance = new KLineProvider();

    public static KLineProvider getInstance() {
        return sInstance;
    }

    @Override
    public long getCachedDataValidDuration() {
        return 0;
    }
}
