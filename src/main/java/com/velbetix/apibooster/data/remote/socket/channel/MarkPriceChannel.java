/*
 * Declares a one-minute mark-price K-line channel that reuses the K-line processor and the
 * inherited HTTP request. It has fixed realtime-style timing and its own executor and scheduler.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import androidx.annotation.NonNull;

import com.velbetix.apibooster.data.remote.socket.processer.KLineProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.manage.kline.KLinePeriod;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

/**
 * 标记价格频道
 *
 */
public final class MarkPriceChannel extends KLineChannel {
    public MarkPriceChannel(@NonNull String coin, @NonNull String currency, boolean hasObserver) {
        super(PushType.PUBLIC,
                String.format("%s_%sTAGPRICE_kline_1min", coin, currency),
                true, 3000, 10000, 1000,
                1000, hasObserver, false, ExecutorUtils.getMarkPriceChannelHttpRequestExecutor(),
                ExecutorUtils.getMarkPriceChannelHttpRequestScheduler(),
                KLineProcessor.getInstance());

        mCoin = coin;
        // The suffix makes the inherited request ask for the same "<currency>TAGPRICE" symbol used
        // in the channel name; for example, USDT becomes USDTTAGPRICE.
        mCurrency = currency + "TAGPRICE";
        mPeriod = KLinePeriod.PERIOD_1MIN.getValue();
    }
}
