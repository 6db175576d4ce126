/*
 * Wraps a Consumer as a Function whose apply casts its argument to ViewGroup and hands both to
 * HistoryCoinWidget.createViewHolder, returning that holder. andThen and compose only defer to the
 * interface defaults.
 */
package com.velbetix.lib.widget.coin;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.java8.Function;

public final class HistoryCoinViewFunction implements Function {
    public final Consumer consumer;

    public HistoryCoinViewFunction(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object viewGroup) {
        return HistoryCoinWidget.createViewHolder(consumer, (ViewGroup) viewGroup);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
