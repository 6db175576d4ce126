/*
 * Singleton provider of IndexPriceData to channel subscribers. Anyone subscribing within 5000 ms
 * of the last update gets that value straight away.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.IndexPriceData;

@SuppressWarnings("unused")
public final class IndexPriceProvider extends BaseProvider<IndexPriceData> {

    private IndexPriceProvider() {
        super();
    }

    private static final IndexPriceProvider sInstance = new IndexPriceProvider();

    public static IndexPriceProvider getInstance() {
        return sInstance;
    }

    //缓存有效时长, 如果为0, 则不发送缓存数据
    @Override
    public long getCachedDataValidDuration() {
        return 5000;
    }
}
