/*
 * Line-chart attribute type that adds nothing to BaseChartAttribute and passes the context and XML
 * attributes straight to its constructor.
 */
package com.velbetix.lib.view.chart.line;

import android.content.Context;
import android.util.AttributeSet;

import com.velbetix.lib.view.chart.BaseChartAttribute;

public class LineChartAttribute extends BaseChartAttribute {

    public LineChartAttribute(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
