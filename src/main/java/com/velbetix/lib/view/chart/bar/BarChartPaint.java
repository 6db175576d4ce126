/*
 * Paint that draws each bar as a vertical line stroked at the configured bar width, so the stroke
 * width sets the bar thickness.
 */
package com.velbetix.lib.view.chart.bar;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.velbetix.lib.view.chart.BaseChartAttribute;

public class BarChartPaint extends Paint {
    private BaseChartAttribute attribute;

    public BarChartPaint(BaseChartAttribute attribute) {
        this.attribute = attribute;
    }

    public void drawBar(Canvas canvas, float cx, float y1, float y2, int color) {
        setColor(color);
        setStyle(Style.FILL_AND_STROKE);
        setStrokeWidth(attribute.barWidth);
        // Equal ends mean a zero-height bar. A 20 pixel stub is drawn upward instead, so it stays
        // visible.
        if ( y1 == y2 ) {
            canvas.drawLine(cx, y1, cx, y2 - 20, this);
        } else {
            canvas.drawLine(cx, y1, cx, y2, this);
        }
    }
}
