/*
 * Singleton provider of FundRateData to channel subscribers. Data under 5000 ms old is replayed to
 * each new subscriber on joining.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.FundRateData;

@SuppressWarnings("unused")
public final class FundRateProvider extends BaseProvider<FundRateData> {

    private FundRateProvider() {
        super();
    }

    private static final FundRateProvider sInstance = new FundRateProvider();

    public static FundRateProvider getInstance() {
        return sInstance;
    }

    //缓存有效时长, 如果为0, 则不发送缓存数据
    @Override
    public long getCachedDataValidDuration() {
        return 5000;
    }
}
