/*
 * Forwards each IndexFlag handed to accept to TradeChartsFragment.onOtherIndicatorSelected
 * together with the fragment captured at construction, so indicator choices reach that fragment.
 */
package com.velbetix.trade.fragment;

import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.common.java8.Consumer;

public final class IndexFlagConsumer implements Consumer<IndexFlag> {
  public final TradeChartsFragment fragment;

  /**
   * Instantiates a new Index flag consumer.
   *
   * @param fragment the fragment
   */
  public IndexFlagConsumer(TradeChartsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(IndexFlag obj) {
    TradeChartsFragment.onOtherIndicatorSelected(fragment, obj);
  }
}
