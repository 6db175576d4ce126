/*
 * A single-line chart for an asset trend. The line uses the rise colour from getTcRiseColor, the
 * cursor circle uses getKRiseColor, and the floating label shows the first value formatted with
 * two decimals.
 */
package com.velbetix.fund.analysis.assets_report;

import android.content.Context;
import android.util.AttributeSet;

import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.view.chart.line.LineChartView;

public class AssetsTendChartView extends LineChartView {
    public AssetsTendChartView(Context context) {
        this(context, null);
    }

    public AssetsTendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorCircleColor(KResManager.INSTANCE.getKRiseColor());
    }

    @Override
    public String formatFloatingValues(int index, long time, float[] values) {
        // Only the first value is shown. It becomes a string first, so floats of 10 million or
        // more arrive in scientific form (10000000f gives "1.0E7").
        return NumberFormatUtils.thousandHaveZeroWithScale2(values[0]+"");
    }

    @Override
    public int[] getLineColors(Context context) {
        // A one-entry array, so the chart draws exactly one line.
        return new int[]{KResManager.INSTANCE.getTcRiseColor()};
    }
}
