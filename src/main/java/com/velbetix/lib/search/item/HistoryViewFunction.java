/*
 * Wraps a recycler view and a HistoryDelegate as a Function that builds view holders: apply hands
 * both, plus its argument as the parent ViewGroup, to HistoryDelegate.createHolder. andThen and
 * compose only forward to the interface defaults.
 */
package com.velbetix.lib.search.item;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;

public final class HistoryViewFunction implements Function {
    public final SuperRecyclerView recyclerView;
    public final HistoryDelegate historyDelegate;

    public HistoryViewFunction(SuperRecyclerView superRecyclerView, HistoryDelegate historyDelegate) {
        this.recyclerView = superRecyclerView;
        this.historyDelegate = historyDelegate;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object viewGroup) {
        // Any argument that is not a ViewGroup throws ClassCastException.
        return HistoryDelegate.createHolder(this.recyclerView, this.historyDelegate, (ViewGroup) viewGroup);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
