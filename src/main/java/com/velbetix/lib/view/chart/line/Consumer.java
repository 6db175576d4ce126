package com.velbetix.lib.view.chart.line;

import com.velbetix.lib.common.java8.BiConsumer;

/**
 * Per-item step of LineRangeHelper.loopRange: next(position, centerX) for each visible item.
 */
public abstract class Consumer implements BiConsumer<Integer, Float> {

    public abstract void next(Integer position, Float centerX);

    @Override
    public void accept(Integer position, Float centerX) {
        next(position, centerX);
    }
}
