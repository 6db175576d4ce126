/*
 * Adapts SpotTradeTabFragment.handleNewCoinState to the library Consumer interface: each accepted
 * value is cast to Boolean and passed, with the stored fragment, to that static method.
 */
package com.velbetix.trade.spot;

import com.velbetix.lib.common.java8.Consumer;

public final class SpotTradeTabBooleanConsumer implements Consumer {
    public final SpotTradeTabFragment fragment;

    public SpotTradeTabBooleanConsumer(SpotTradeTabFragment spotTradeTabFragment) {
        this.fragment = spotTradeTabFragment;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Boolean argument throws ClassCastException here, while null passes the cast
        // unchanged.
        SpotTradeTabFragment.handleNewCoinState(this.fragment, (Boolean) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
