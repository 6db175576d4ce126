/*
 * Bar chart configuration that adds nothing of its own and passes the context and attributes to
 * BaseChartAttribute.
 */
package com.velbetix.lib.view.chart.bar;

import android.content.Context;
import android.util.AttributeSet;

import com.velbetix.lib.view.chart.BaseChartAttribute;

public class BarChartAttribute extends BaseChartAttribute {

    public BarChartAttribute(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
