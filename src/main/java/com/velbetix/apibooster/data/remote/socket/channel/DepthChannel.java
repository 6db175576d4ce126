/*
 * Public-socket order-book channel for one coin and currency pair, named with an ".order_book.200"
 * suffix. It times out after 3 s with the socket closed or 5 s with it open. Its HTTP fallback
 * runs at most once per second, is not retried and passes the same 200 to getDepthData.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketType;
import com.velbetix.apibooster.data.remote.http.APIHttpClient;
import com.velbetix.apibooster.data.remote.socket.processer.DepthProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;

/**
 * 买卖盘的Channel
 */
public final class DepthChannel extends BaseChannel {

    private final String mCoin;
    private final String mCurrency;

    public DepthChannel(String coin, String currency, boolean isSendHttpRequestFollowSubscribe) {
        super(PushType.PUBLIC, String.format("%s.%s_%s.order_book.200", MarketType.getMarketTypeValueByCurrency(currency), coin, currency), true, 3 * 1000, 5 * 1000, 1000, 1000, isSendHttpRequestFollowSubscribe, false, ExecutorUtils.getDepthChannelHttpRequestExecutor(), ExecutorUtils.getDepthChannelHttpRequestScheduler(), DepthProcessor.getInstance());
        mCoin = coin;
        mCurrency = currency;
    }

    @Override
    public Observable<JsonObject> getHttpRequester() {
        // This 200 matches the number in the channel-name suffix.
        return APIHttpClient.getDepthData(mCoin, mCurrency, 200, false);
    }

    @Override
    public String validateHttpResponse(JsonObject response) {
        return null;
    }
}
