/*
 * Declares a public-push ticker channel for one coin and currency pair, handled by the ticker
 * processor. Besides the socket push, it has an HTTP ticker request for the same pair.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketType;
import com.velbetix.apibooster.data.remote.http.APIHttpClient;
import com.velbetix.apibooster.data.remote.socket.processer.TickerProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;

/**
 * 成交价格频道
 *
 */
public final class TickerChannel extends BaseChannel {
    private final String mCoin;
    private final String mCurrency;

    public TickerChannel(@NonNull String coin, @NonNull String currency, boolean hasObserver) {
        // Coin BTC and currency USDT give "<market type>.BTC_USDT.ticker". Timeout is 3000, max
        // timeout 10000, resubscribe and HTTP intervals 1000, with request-on-subscribe off.
        super(PushType.PUBLIC,
                String.format("%s.%s_%s.ticker", MarketType.getMarketTypeValueByCurrency(currency), coin, currency),
                true, 3000, 10000, 1000,
                1000, hasObserver, false, ExecutorUtils.getTickerChannelHttpRequestExecutor(),
                ExecutorUtils.getTickerChannelHttpRequestScheduler(),
                TickerProcessor.getInstance());

        mCoin = coin;
        mCurrency = currency;
    }

    @Nullable
    @Override
    public Observable<JsonObject> getHttpRequester() {
        // Requests the same coin and currency the channel name was built from.
        return APIHttpClient.getTickerData(mCoin, mCurrency, false);
    }

    @Nullable
    @Override
    public String validateHttpResponse(@NonNull JsonObject response) {
        return null;
    }
}
