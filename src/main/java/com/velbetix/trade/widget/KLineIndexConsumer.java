/*
 * Adapts the library Consumer so each value it receives, an Integer, selects a K-line period on
 * the wrapped TradeKLineWidget through its static selectPeriod helper.
 */
package com.velbetix.trade.widget;

import com.velbetix.lib.common.java8.Consumer;

public final class KLineIndexConsumer implements Consumer {
    public final TradeKLineWidget widget;

    public KLineIndexConsumer(TradeKLineWidget tradeKLineWidget) {
        this.widget = tradeKLineWidget;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for any value that is not an Integer, before
        // selectPeriod runs.
        TradeKLineWidget.selectPeriod(this.widget, (Integer) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
