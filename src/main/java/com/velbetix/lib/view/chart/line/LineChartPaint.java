/*
 * Anti-aliased Paint that draws the chart's dots and line segments, taking its stroke width from a
 * BaseChartAttribute and setting colour and style on each call.
 */
package com.velbetix.lib.view.chart.line;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.velbetix.apibooster.util.ApplicationHolder;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.view.chart.BaseChartAttribute;

public class LineChartPaint extends Paint {
    /**
     * Dot radius of 2 dp in pixels, computed once at class load from the application context.
     */
    private static final int dp2 = ScreenUtils.dp2px(ApplicationHolder.getApplication(),2);

    private final float paintWidth;

    public LineChartPaint(BaseChartAttribute attribute) {
        setAntiAlias(true);
        paintWidth = attribute.paintWidth;
        setStrokeWidth(paintWidth);
    }

    public void drawCircle(Canvas canvas, float cx, float cy, int color) {
        // Colour and style are set on every call because the same Paint instance also serves
        // drawLine.
        setColor(color);
        setStyle(Style.FILL);
        canvas.drawCircle(cx,cy, dp2,this);
    }

    public void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY, int color) {
        setStyle(Style.FILL);
        // Lines are drawn with the paintWidth configured by the chart attribute.
        setStrokeWidth(paintWidth);
        setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, this);
    }
}
