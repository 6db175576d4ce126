/*
 * Sizes the line chart's window: the attribute is configured for the count, the item number comes
 * from the width, and the window covers the last number items.
 */
package com.velbetix.lib.view.chart.line;

import com.velbetix.lib.view.chart.BaseChartAttribute;
import com.velbetix.lib.view.chart.RangeHolder;

public class LineRangeHolder extends RangeHolder {
    public LineRangeHolder(BaseChartAttribute attribute) {
        super(attribute);
    }

    @Override
    public void initRange(float w, int count) {
        this.count = count;
        attribute.initChartConfig(count);
        number = attribute.getLineNumber(w);
        to = count;
        from = to - number;
    }
}
