/*
 * Public-socket channel for the funding-rate info of one coin and currency pair, named with an
 * ".info" suffix. It times out after 3 s with the socket closed or 10 s with it open. Its HTTP
 * fallback runs at most every 5 s and, unlike the deal and depth channels, retries on failure.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketType;
import com.velbetix.apibooster.data.remote.http.APIHttpClient;
import com.velbetix.apibooster.data.remote.socket.processer.FundRateProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;

/**
 * 资金费率的Channel
 */
public final class FundRateChannel extends BaseChannel {

    private final String mCoin;
    private final String mCurrency;

    public FundRateChannel(String coin, String currency, boolean isSendHttpRequestFollowSubscribe) {
        super(PushType.PUBLIC, String.format("%s.%s_%s.info", MarketType.getMarketTypeValueByCurrency(currency), coin, currency), true, 3 * 1000, 10 * 1000, 5 * 1000, 5 * 1000, isSendHttpRequestFollowSubscribe, true, ExecutorUtils.getFundRateChannelHttpRequestExecutor(), ExecutorUtils.getFundRateChannelHttpRequestScheduler(), FundRateProcessor.getInstance());
        mCoin = coin;
        mCurrency = currency;
    }

    @Override
    public Observable<JsonObject> getHttpRequester() {
        return APIHttpClient.getFundRateData(mCoin, mCurrency, false);
    }

    @Override
    public String validateHttpResponse(JsonObject jsonObject) {
        // Returning null accepts every response, so only a non-zero state can reject one.
        return null;
    }
}
