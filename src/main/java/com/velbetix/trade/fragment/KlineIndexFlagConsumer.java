package com.velbetix.trade.fragment;

import com.velbetix.kline.widget.kline.flag.KlineIndexFlag;
import com.velbetix.lib.common.java8.Consumer;

/**
 * Forwards each selected main-chart index flag to TradeChartsFragment's static handler, together
 * with the bound fragment.
 */
public final class KlineIndexFlagConsumer implements Consumer<KlineIndexFlag> {
  public final TradeChartsFragment fragment;

  /**
   * Instantiates a new Kline index flag consumer.
   *
   * @param fragment the fragment
   */
  public KlineIndexFlagConsumer(TradeChartsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(KlineIndexFlag obj) {
    TradeChartsFragment.onMainIndicatorSelected(fragment, obj);
  }
}
