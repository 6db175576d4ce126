/*
 * Draws an evenly spaced grid of horizontal and vertical divider lines inside a given rectangle,
 * in the divider color.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;

import com.velbetix.kline.KLineAttribute;

/**
 * 网格线
 */
public class GridLinePaint extends BasePaint {

    private int lineCount;
    private int columnCount;

    public GridLinePaint(KLineAttribute attribute) {
        lineCount = attribute.lineCount;
        columnCount = attribute.columnCount;

        setColor(attribute.dividerColor);
    }

    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        // 绘制水平分隔线
        for (int i = 0; i <= lineCount; i++) {
            // The loop includes both edges: lineCount 4 from top 0 to bottom 400 draws lines at 0,
            // 100, 200, 300 and 400.
            float refY = top + (bottom - top) / lineCount * i;
            canvas.drawLine(left, refY, right, refY, this);
        }

        // 绘制垂直分隔线
        for (int i = 0; i <= columnCount; i++) {
            float refX = left + (right - left) / columnCount * i;
            canvas.drawLine(refX, top, refX, bottom, this);
        }
    }
}
