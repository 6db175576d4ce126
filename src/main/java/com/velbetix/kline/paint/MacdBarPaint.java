/*
 * Draws one MACD histogram bar as a rectangle from the zero line to the bar value, centered on x
 * and one candle width wide.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.velbetix.kline.KLineAttribute;
import com.velbetix.kline.bean.MACDBean;
import com.velbetix.lib.common.java8.FloatFunction;

/**
 * MACD柱状画笔，会根据不同值显示不同颜色
 */
public class MacdBarPaint extends BasePaint {

    private final KLineAttribute attribute;

    public MacdBarPaint(KLineAttribute attribute) {
        this.attribute = attribute;
        setTextSize(attribute.indicatorTextSize);
    }

    public void drawMacdBar(Canvas canvas, FloatFunction valueToPosition, float x, MACDBean item) {
        float zeroPosition = valueToPosition.apply(0f);
        float position = valueToPosition.apply(item.bar);
        int color;
        // Color follows the bar's screen position against the zero line. Normally a y smaller than
        // zero's gets riseColor. Reverse mode flips this, and there an equal position gets
        // riseColor, while outside reverse mode it gets fallColor.
        if (attribute.isReverse()) {
            color = position >= zeroPosition ? attribute.riseColor : attribute.fallColor;
        } else {
            color = position < zeroPosition ? attribute.riseColor : attribute.fallColor;
        }
        // The bar is filled when item.rise is set and drawn as a hollow outline otherwise.
        Paint.Style style = item.rise ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE;
        setStrokeWidth(2);
        setColor(color);
        setStyle(style);
        canvas.drawRect(x - attribute.candleWidth / 2, position, x + attribute.candleWidth / 2, zeroPosition, this);
    }
}
