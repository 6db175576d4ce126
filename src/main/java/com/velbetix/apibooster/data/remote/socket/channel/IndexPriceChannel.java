/*
 * Declares a public-push index price channel named "<coin>_<currency>_indexMarket", handled by the
 * shared index price processor and given its own HTTP executor and scheduler, yet it supplies no
 * HTTP observable and no response check.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.remote.socket.processer.IndexPriceProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;

/**
 * 指数价格频道
 *
 */
public final class IndexPriceChannel extends BaseChannel {
    public IndexPriceChannel(@NonNull String coin, @NonNull String currency, boolean hasObserver) {
        // With coin "BTC" and currency "USDT" the name is "BTC_USDT_indexMarket". Timeout checks
        // are on, and the request-on-subscribe flag is off.
        super(PushType.PUBLIC,
                String.format("%s_%s_indexMarket", coin, currency),
                true, 3000, 10000, 1000,
                1000, hasObserver, false, ExecutorUtils.getIndexPriceChannelHttpRequestExecutor(),
                ExecutorUtils.getIndexPriceChannelHttpRequestScheduler(),
                IndexPriceProcessor.getInstance());
    }

    @Nullable
    @Override
    public Observable<JsonObject> getHttpRequester() {
        return null;
    }

    @Nullable
    @Override
    public String validateHttpResponse(@NonNull JsonObject response) {
        return null;
    }
}
