/*
 * Public-socket channel for the latest trades of one coin and currency pair. It times out after 3
 * s with the socket closed or 10 s with it open. Its HTTP fallback fetches MAX_DEAL_DATA_SIZE
 * trades, runs at most once per second and is not retried.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketType;
import com.velbetix.apibooster.data.remote.http.APIHttpClient;
import com.velbetix.apibooster.data.remote.socket.processer.DealProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;

/**
 * 最新成交的Channel
 */
public final class DealChannel extends BaseChannel {

    private final String mCoin;
    private final String mCurrency;
    /**
     * 进行 HTTP 请求时，获取的成交数据条数
     */
    public static int MAX_DEAL_DATA_SIZE = 20;

    public DealChannel(String coin, String currency, boolean isSendHttpRequestFollowSubscribe) {
        // For coin "ABC" and currency "XYZ", the name is the market-type value for "XYZ" followed
        // by ".ABC_XYZ.trades". equals and hashCode depend on this name.
        super(PushType.PUBLIC, String.format("%s.%s_%s.trades", MarketType.getMarketTypeValueByCurrency(currency), coin, currency), true, 3 * 1000, 10 * 1000, 1000, 1000, isSendHttpRequestFollowSubscribe, false, ExecutorUtils.getDealChannelHttpRequestExecutor(), ExecutorUtils.getDealChannelHttpRequestScheduler(), DealProcessor.getInstance());
        mCoin = coin;
        mCurrency = currency;
    }

    @Override
    public Observable<JsonObject> getHttpRequester() {
        return APIHttpClient.getDealData(mCoin, mCurrency, MAX_DEAL_DATA_SIZE, false);
    }

    @Override
    public String validateHttpResponse(JsonObject jsonObject) {
        // Returning null accepts every response whose state is 0.
        return null;
    }

}
