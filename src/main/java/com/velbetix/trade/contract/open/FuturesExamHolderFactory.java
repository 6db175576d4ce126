/*
 * Adapts createHolder to the list's Function interface, casting the argument to the parent
 * ViewGroup and building an exam row tied to the held activity.
 */
package com.velbetix.trade.contract.open;

import android.view.ViewGroup;

import com.velbetix.lib.common.java8.Function;

public final class FuturesExamHolderFactory implements Function {
    public final FuturesExamActivity activity;

    public FuturesExamHolderFactory(FuturesExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object parent) {
        return FuturesExamActivity.createHolder(this.activity, (ViewGroup) parent);
    }
}
