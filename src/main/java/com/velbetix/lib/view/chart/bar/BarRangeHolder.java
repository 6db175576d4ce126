/*
 * RangeHolder whose initRange repeats the base logic: the window ends at the last item and spans
 * getLineNumber(width) items.
 */
package com.velbetix.lib.view.chart.bar;

import com.velbetix.lib.view.chart.BaseChartAttribute;
import com.velbetix.lib.view.chart.RangeHolder;

public class BarRangeHolder extends RangeHolder {
    public BarRangeHolder(BaseChartAttribute attribute) {
        super(attribute);
    }

    @Override
    public void initRange(float width, int newSize) {
        this.count = newSize;
        this.number = attribute.getLineNumber(width);
        this.to = newSize;
        this.from = to - number;
    }
}
