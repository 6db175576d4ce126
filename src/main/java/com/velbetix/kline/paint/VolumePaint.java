/*
 * Draws one volume bar as a rectangle centered on x, candleWidth wide, between top and bottom. It
 * is colored riseColor or fallColor by the rise flag, while style and stroke width come from the
 * attribute once, at construction.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;

import com.velbetix.kline.KLineAttribute;

/**
 * 成交量画笔，会根据不同值显示不同颜色
 */

public class VolumePaint extends BasePaint {
    private final KLineAttribute attribute;

    public VolumePaint(KLineAttribute attribute) {
        this.attribute = attribute;
        setAntiAlias(true);
        setStyle(attribute.style);
        setStrokeWidth(attribute.paintWidth);
    }

    public void draw(Canvas canvas, float x, float top, float bottom, boolean rise) {
        setColor(rise ? attribute.riseColor : attribute.fallColor);
        canvas.drawRect(x - attribute.candleWidth / 2, top, x + attribute.candleWidth / 2, bottom, this);
    }
}
