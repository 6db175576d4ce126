/*
 * Routes each Integer received by accept to TradeChartsFragment.onPriceTypeChanged along with the
 * stored fragment, letting a generic consumer drive that fragment's price-type handler.
 */
package com.velbetix.trade.fragment;

import com.velbetix.lib.common.java8.Consumer;

public final class IntegerConsumer implements Consumer<Integer> {
  public final TradeChartsFragment fragment;

  /**
   * Instantiates a new Integer consumer.
   *
   * @param fragment the fragment
   */
  public IntegerConsumer(TradeChartsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Integer obj) {
    TradeChartsFragment.onPriceTypeChanged(fragment, obj);
  }
}
