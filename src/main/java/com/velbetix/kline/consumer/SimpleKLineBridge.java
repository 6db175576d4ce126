/*
 * Smaller contract for a line-only chart: a reload trigger, the stateful layout, the chart view
 * and the token pair.
 */
package com.velbetix.kline.consumer;

import com.velbetix.kline.ui.portrait.SimpleKLineView;
import com.velbetix.lib.widget.view.StatefulLayout;

public interface SimpleKLineBridge {

    void requestKLine();

    StatefulLayout getKLineLayout();

    SimpleKLineView getKLineView();

    String getTokenPair();
}
