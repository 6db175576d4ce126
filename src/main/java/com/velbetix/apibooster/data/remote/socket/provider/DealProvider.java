/*
 * Singleton provider of DealData lists to channel subscribers. A subscriber joining within 5000 ms
 * of the last update receives that list immediately.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.DealData;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class DealProvider extends BaseProvider<ArrayList<DealData>> {

    private DealProvider() {
        super();
    }

    private static final DealProvider sInstance = new DealProvider();

    public static DealProvider getInstance() {
        return sInstance;
    }

    //缓存有效时长, 如果为0, 则不发送缓存数据
    @Override
    public long getCachedDataValidDuration() {
        return 5000;
    }
}
