/*
 * Adapts the library Function so that, given a parent ViewGroup, it returns whatever
 * TradeKLineWidget.createPeriodHolder builds for the wrapped widget; andThen and compose keep the
 * interface defaults.
 */
package com.velbetix.trade.widget;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;

public final class KLineViewCreator implements Function {
    public final TradeKLineWidget widget;

    public KLineViewCreator(TradeKLineWidget tradeKLineWidget) {
        this.widget = tradeKLineWidget;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a ViewGroup, or the cast throws ClassCastException.
        return TradeKLineWidget.createPeriodHolder(this.widget, (ViewGroup) obj);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
