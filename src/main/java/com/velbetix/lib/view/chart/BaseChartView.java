/*
 * Base View for charts that exposes the BaseChartAttribute behind its layout and formatting, so
 * code holding only a BaseChartView can reach its sizes, colours and formatters.
 */
package com.velbetix.lib.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseChartView extends View {
    public BaseChartView(Context context) {
        this(context, null);
    }

    public BaseChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChartView(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract BaseChartAttribute getAttribute();
}
