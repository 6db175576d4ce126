/*
 * Forwards a flag picked in the more-indicator popup to BarIndicatorWidget.selectMoreIndicator for
 * the widget it holds.
 */
package com.velbetix.kline.widget;

import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.common.java8.Consumer;

public final class MoreIndicatorFlagConsumer implements Consumer<IndexFlag> {
    public final BarIndicatorWidget widget;

    public MoreIndicatorFlagConsumer(BarIndicatorWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void accept(IndexFlag flag) {
        BarIndicatorWidget.selectMoreIndicator(widget, flag);
    }
}
