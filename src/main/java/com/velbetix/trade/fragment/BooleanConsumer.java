/*
 * Adapts a Boolean consumer to the fragment's static onLandingPairChecked handler, passing the
 * held fragment and the received value unchanged.
 */
package com.velbetix.trade.fragment;

import com.velbetix.lib.common.java8.Consumer;

public final class BooleanConsumer implements Consumer<Boolean> {
  public final TradeChartsFragment fragment;

  /**
   * Instantiates a new Boolean consumer.
   *
   * @param fragment the fragment
   */
  public BooleanConsumer(TradeChartsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Boolean obj) {
    TradeChartsFragment.onLandingPairChecked(fragment, obj);
  }
}
