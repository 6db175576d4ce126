/*
 * Line chart with one series in the theme color, whose cursor text is the first value formatted by
 * thousandHaveZeroWithScale4.
 */
package com.velbetix.lib.view.chart.line;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;
import com.velbetix.lib.utils.NumberFormatUtils;

public class ThemeLineChartView extends LineChartView {

    public ThemeLineChartView(Context context) {
        this(context, null);
    }

    public ThemeLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String formatFloatingValues(int position, long date, float[] values) {
        // Only values[0] is shown, matching the one color that getLineColors returns.
        return formatFloatingValue(position, date, values[0]);
    }

    @Override
    public String formatFloatingValue(int position, long date, float value) {
        // The float is turned into its string form by concatenation before formatting.
        return NumberFormatUtils.thousandHaveZeroWithScale4(value + "");
    }

    @Override
    public int[] getLineColors(Context context) {
        return new int[]{ContextCompat.getColor(context, R.color.theme)};
    }
}
