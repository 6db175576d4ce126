/*
 * Marks a max or min price with a 30 px horizontal tick from the anchor point, then draws the
 * formatted price at the tick's far end.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;
import com.velbetix.kline.KLineAttribute;

/**
 * 最大值最小值画笔
 *
 */
public class MaxMinPricePaint extends BasePaint {
    private final int lineWidth = 30;
    private KLineAttribute attribute;

    public MaxMinPricePaint(KLineAttribute attribute) {
        this.attribute = attribute;
        setTextSize(attribute.dateTextSize);
        setColor(attribute.dateTextColor);
    }

    /**
     * @param value       值
     * @param alignX      对齐坐标
     * @param alignY      对齐坐标
     * @param alignOrigin 向哪边对齐
     */
    public void draw(Canvas canvas, float value, float alignX, float alignY, Paint.Align alignOrigin) {
        float endX;
        // LEFT alignment runs the tick rightward, so left-aligned text starting at endX grows away
        // from the anchor; any other alignment mirrors this.
        if (alignOrigin == Paint.Align.LEFT) {
            endX = alignX + lineWidth;
        } else {
            endX = alignX - lineWidth;
        }
        canvas.drawLine(alignX, alignY, endX, alignY, this);
        String[] content = Utils.formatSmallPrice(attribute.getPriceFormat().format(value));
        Paint.FontMetrics fontMetrics = getFontMetrics();
        // Centers the text on alignY: top -24 and bottom 6 give alignY + 15 - 6 = alignY + 9.
        float y = alignY + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        setTextAlign(alignOrigin);
        Utils.drawSmallPriceTextArray(canvas, this, endX, y, content);
    }
}
