/*
 * Declares proxy-push market ticker channels for a market push type, optionally narrowed by an
 * extra string. The same type and extra build the channel name and also pick the HTTP request.
 * Combinations with no matching request make getHttpRequester return null.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.MarketPushType;
import com.velbetix.apibooster.data.remote.http.APIHttpClient;
import com.velbetix.apibooster.data.remote.socket.processer.MarketProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;

/**
 * 行情频道
 *
 */
public final class MarketChannel extends BaseChannel {
    private final MarketPushType mMarketPushType;
    private final String mMarketPushTypeExtra;

    public MarketChannel(@NonNull MarketPushType marketPushType, @Nullable String marketPushTypeExtra, boolean hasObserver) {
        // Timeout 3000, max timeout 5000, resubscribe and HTTP intervals of 3000, with
        // request-on-subscribe on.
        super(PushType.PROXY,
                getChannelName(marketPushType, marketPushTypeExtra),
                true, 3000, 5000, 3000,
                3000, hasObserver, true, ExecutorUtils.getMarketChannelHttpRequestExecutor(),
                ExecutorUtils.getMarketChannelHttpRequestScheduler(),
                MarketProcessor.getInstance());

        mMarketPushType = marketPushType;
        mMarketPushTypeExtra = marketPushTypeExtra;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "<type>.ticker", while an extra of
     * "X" gives "<type>.ticker.X".
     */
    @NonNull
    private static String getChannelName(@NonNull MarketPushType marketPushType, @Nullable String marketPushTypeExtra) {
        return TextUtils.isEmpty(marketPushTypeExtra) ?
                String.format("%s.ticker", marketPushType.getType()) :
                String.format("%s.ticker.%s", marketPushType.getType(), marketPushTypeExtra);
    }

    @Nullable
    @Override
    public Observable<JsonObject> getHttpRequester() {
        // Without an extra, only ALL and COLLATERAL have a request, and any other type falls
        // through to the final null.
        if (TextUtils.isEmpty(mMarketPushTypeExtra)) {
            if (mMarketPushType == MarketPushType.ALL) {
                return APIHttpClient.getMarketData(false);
            } else if (mMarketPushType == MarketPushType.COLLATERAL) {
                return APIHttpClient.getCollateralsData(false);
            }
        } else {
            // With an extra, the type chooses the sort key and direction: VOL_EQ sorts by "v"
            // descending, CHANGE_DESC by "c" descending and CHANGE_ASC by "c" ascending. Other
            // types get no request. The extra itself is passed on to the rank list request.
            String sortBy;
            String direction;
            if (mMarketPushType == MarketPushType.VOL_EQ) {
                sortBy = "v";
                direction = "desc";
            } else if (mMarketPushType == MarketPushType.CHANGE_DESC) {
                sortBy = "c";
                direction = "desc";
            } else if (mMarketPushType == MarketPushType.CHANGE_ASC) {
                sortBy = "c";
                direction = "asc";
            } else {
                return null;
            }

            return APIHttpClient.getRankListData(sortBy, direction, mMarketPushTypeExtra, false);
        }

        return null;
    }

    @Nullable
    @Override
    public String validateHttpResponse(@NonNull JsonObject response) {
        return null;
    }
}
