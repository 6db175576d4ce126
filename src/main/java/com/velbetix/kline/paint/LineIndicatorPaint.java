/*
 * Draws indicator lines one segment at a time, and a row of colored indicator labels above a chart
 * area. Colors are picked per series by index modulo the color count, so colors must not be empty.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.velbetix.kline.KLineAttribute;

/**
 * 指标线+指标文字画笔
 *
 */
public class LineIndicatorPaint extends BasePaint {

    public LineIndicatorPaint(KLineAttribute attribute) {
        setStyle(Paint.Style.FILL);
        setTextSize(attribute.indicatorTextSize);
    }

    //绘制指标线
    public void drawIndicatorLine(Canvas canvas, float startX, float[] startYs, float endX, float[] endYs, int[] colors) {
        // Only series present at both ends are drawn; extra Y values in the longer array are
        // ignored.
        int minSize = Math.min(startYs.length, endYs.length);
        setStrokeWidth(3);
        for (int i = 0; i < minSize; i++) {
            float startY = startYs[i];
            float endY = endYs[i];
            setColor(colors[i % colors.length]);
            canvas.drawLine(startX, startY, endX, endY, this);
        }
    }

    //绘制指标文字，宽度自己算
    public void drawIndicatorText(Canvas canvas, RectF rowRect, String[] texts, int[] colors) {
        drawIndicatorText(canvas, rowRect, texts, colors, 0);
    }

    //绘制指标文字
    public void drawIndicatorText(Canvas canvas, RectF rowRect, String[] texts, int[] colors, int textSpace) {
        Paint.FontMetrics fontMetrics = getFontMetrics();
        float startX = 0;
        for (int i = 0, len = texts.length; i < len; i++) {
            String text = texts[i];
            setColor(colors[i % colors.length]);
            // The baseline sits above rowRect.top by the font's bottom metric plus textSpace, so
            // the labels sit just over the row.
            float baseLine = rowRect.top - fontMetrics.bottom - textSpace;
            canvas.drawText(text, rowRect.left + startX, baseLine, this);
            // Each label starts 20 px after the previous one's width: widths 40 and 55 put the
            // labels at left + 0, left + 60 and left + 135.
            startX += measureText(text) + 20;
        }
    }
}
