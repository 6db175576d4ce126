// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): a chart of line
// data sets, each drawn as a line and, when asked, filled down to its fill formatter's value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            float fillValue = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : getAxisLeft().getAxisMinimum();
            drawLine(canvas, set, set.getColor(), dp(set.getLineWidth()), set.isDrawFilledEnabled(),
                    set.getFillColor(), set.getFillAlpha(), fillValue);
        }
    }
}
