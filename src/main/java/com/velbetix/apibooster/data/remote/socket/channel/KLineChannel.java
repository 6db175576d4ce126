/*
 * Declares K-line channels whose name and timing depend on whether the chart is realtime, plus a
 * pass-through constructor for subclasses. Coin, currency and period are kept so that
 * getHttpRequester can ask the HTTP client for the same candles the socket pushes.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketType;
import com.velbetix.apibooster.data.remote.http.APIHttpClient;
import com.velbetix.apibooster.data.remote.socket.processer.BaseProcessor;
import com.velbetix.apibooster.data.remote.socket.processer.KLineProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

/**
 * K线频道
 *
 */
public class KLineChannel extends BaseChannel {
    /**
     * Read by getHttpRequester. The pass-through constructor leaves these null, so a subclass that
     * uses it must assign them itself.
     */
    protected String mCoin;
    protected String mCurrency;
    protected String mPeriod;

    public KLineChannel(@NonNull String coin, @NonNull String currency, @NonNull String period, boolean realtime) {
        // Realtime gives timeout 3000, max timeout 10000, resubscribe and HTTP intervals of 1000,
        // with request-on-subscribe off. Otherwise the values are 30000, 33000, 30000 and 30000,
        // timeout checks are off and request-on-subscribe is on. Coin BTC, currency USDT and
        // period 1min give "<market type>.BTC_USDT.candles.1min".
        super(PushType.PUBLIC,
                String.format("%s.%s_%s.candles.%s", MarketType.getMarketTypeValueByCurrency(currency), coin, currency, period),
                realtime, realtime ? 3000 : 30000, realtime ? 10000 : 33000, realtime ? 1000 : 30000,
                realtime ? 1000 : 30000, false, !realtime,
                ExecutorUtils.getKLineChannelHttpRequestExecutor(),
                ExecutorUtils.getKLineChannelHttpRequestScheduler(),
                KLineProcessor.getInstance());

        mCoin = coin;
        mCurrency = currency;
        mPeriod = period;
    }

    public KLineChannel(PushType pushType, String channelName, boolean enableTimeout, int timeoutThreshold,
            int maxTimeoutThreshold, int resubscribeInterval, int httpRequestInterval, boolean hasObserver,
            boolean requestHttpOnSubscribe, ExecutorService httpRequestExecutor, Scheduler httpRequestScheduler,
            BaseProcessor processor) {
        super(pushType, channelName, enableTimeout, timeoutThreshold, maxTimeoutThreshold, resubscribeInterval,
                httpRequestInterval, hasObserver, requestHttpOnSubscribe, httpRequestExecutor, httpRequestScheduler,
                processor);
    }

    @Nullable
    @Override
    public Observable<JsonObject> getHttpRequester() {
        // Uses the stored fields, so a subclass that rewrites them changes what is requested.
        return APIHttpClient.getKLineData(mCoin, mCurrency, mPeriod, 2, 0L, false, false);
    }

    @Nullable
    @Override
    public String validateHttpResponse(@NonNull JsonObject response) {
        return null;
    }
}
