/*
 * Fills a rectangle behind a text string, sized from this paint's own text metrics and text
 * alignment.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.velbetix.kline.KLineAttribute;

/**
 * 文字背景
 */
public class TextBackgroundPaint extends BasePaint {
    /**
     * A single rect that each draw call reuses and overwrites.
     */
    private final RectF rectF = new RectF();

    public TextBackgroundPaint(Paint paint, KLineAttribute attribute) {
        super(paint);
        setColor(attribute.textBackground);
    }

    /**
     * @param text text
     * @param x    文字对齐的x坐标
     * @param y    y
     */
    public void draw(String text, float x, float y, Canvas canvas) {
        float length = measureText(text);
        FontMetrics fontMetrics = getFontMetrics();
        // The left edge depends on alignment: text 60 px wide at x 200 starts at 200 for LEFT, 140
        // for RIGHT or 170 for CENTER. Any other value keeps the previous call's left.
        switch (getTextAlign()) {
            case LEFT:
                rectF.left = x;
                break;
            case RIGHT:
                rectF.left = x - length;
                break;
            case CENTER:
                rectF.left = x - length / 2;
                break;
            default:
                break;
        }
        rectF.right = rectF.left + length;
        // top is negative, so the box spans the font's full height, from above the baseline to
        // below it.
        rectF.top = fontMetrics.top + y;
        rectF.bottom = y + fontMetrics.bottom;
        canvas.drawRect(rectF, this);
    }
}
