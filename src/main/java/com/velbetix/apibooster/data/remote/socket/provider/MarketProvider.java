/*
 * Singleton provider of MarketData lists to channel subscribers. A list received less than 5000 ms
 * ago is replayed to each new subscriber immediately.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.MarketData;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class MarketProvider extends BaseProvider<ArrayList<MarketData>> {

    private MarketProvider() {
        super();
    }

    private static final MarketProvider sInstance = new MarketProvider();

    public static MarketProvider getInstance() {
        return sInstance;
    }

    //缓存有效时长, 如果为0, 则不发送缓存数据
    @Override
    public long getCachedDataValidDuration() {
        return 5000;
    }
}
