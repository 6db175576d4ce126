/*
 * Adapts a DepthChart to the generic Consumer interface: each accepted object is cast to
 * DeepChartBean and passed with the held chart to DepthChart.postDeepChartData; any other type
 * fails the cast.
 */
package com.velbetix.kline.widget.depth;

import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.model.DeepChartBean;

public final class DepthChartConsumer implements Consumer {

    public final DepthChart chart;

    public DepthChartConsumer(DepthChart chart) {
        this.chart = chart;
    }

    @Override
    public final void accept(Object obj) {
        DepthChart.postDeepChartData(this.chart, (DeepChartBean) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
