/*
 * Thirty-second series that also wires external subscriptions to the KLineProvider singleton.
 * Subscribing attaches a channel for this pair and period and registers the subscriber; cancelling
 * one subscription or all of them unregisters them from the provider.
 */
package com.velbetix.apibooster.manage.kline;

import com.velbetix.apibooster.data.bean.KLineData;
import com.velbetix.apibooster.data.remote.socket.channel.KLineChannel;
import com.velbetix.apibooster.data.remote.socket.provider.KLineProvider;
import com.velbetix.apibooster.manage.Subscriber;

import java.util.ArrayList;

public final class Period30SKLines extends PeriodKLines {

    public Period30SKLines(String coin, String currency) {
        super(coin, currency, KLinePeriod.PERIOD_30S, KLinePeriodDuration.DUR_30S, 1);
    }

    @Override
    public void subscribeKLineDataExternal(long requestId,
                                           Subscriber<ArrayList<KLineData>> subscriber) {
        super.subscribeKLineDataExternal(requestId, subscriber);

        // The channel is set after the superclass call and before registering, so the provider
        // receives a subscriber that already carries it.
        subscriber.setChannel(new KLineChannel(mCoin, mCurrency, mKLinePeriod.getValue(), true));
        KLineProvider.getInstance().subscribe(subscriber);
    }

    @Override
    public Subscriber<ArrayList<KLineData>> cancelExternalSubscribeKLineData(long requestId) {
        Subscriber<ArrayList<KLineData>> subscriber = super.cancelExternalSubscribeKLineData(requestId);

        KLineProvider.getInstance().unsubscribe(subscriber);

        return subscriber;
    }

    @Override
    public void cancelAllExternalSubscribeKLineData() {
        // Unregisters each subscriber from the provider before making the superclass call.
        for (Subscriber<ArrayList<KLineData>> subscriber : mExternalKLineDataSubscriberMap.values()) {
            KLineProvider.getInstance().unsubscribe(subscriber);
        }

        super.cancelAllExternalSubscribeKLineData();
    }
}
