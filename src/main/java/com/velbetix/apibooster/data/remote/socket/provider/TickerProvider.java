/*
 * Singleton provider of TickerData to channel subscribers. A subscriber joining within 5000 ms of
 * the last ticker update receives it at once.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.TickerData;

@SuppressWarnings("unused")
public final class TickerProvider extends BaseProvider<TickerData> {

    private TickerProvider() {
        super();
    }

    private static final TickerProvider sInstance = new TickerProvider();

    public static TickerProvider getInstance() {
        return sInstance;
    }

    //缓存有效时长, 如果为0, 则不发送缓存数据
    @Override
    public long getCachedDataValidDuration() {
        return 5000;
    }
}
