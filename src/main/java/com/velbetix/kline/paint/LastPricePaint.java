/*
 * Draws the latest price as a dashed horizontal line that ends in a right-aligned price label on a
 * background box. Set lastPrice first, then call draw with a value-to-y mapping; the box and the
 * text share one baseline.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;
import com.velbetix.kline.KLineAttribute;
import com.velbetix.lib.common.java8.FloatFunction;

/**
 * 最后一条k线的画笔
 */
public class LastPricePaint extends BasePaint {
    public float lastPrice;
    private final TextBackgroundPaint textBackgroundPaint;
    private KLineAttribute attribute;

    public LastPricePaint(KLineAttribute attribute) {
        this.attribute = attribute;
        // Dash pattern: 3 on, 3 off.
        setPathEffect(new DashPathEffect(new float[] {3f, 3f}, 0));
        setTextAlign(Paint.Align.LEFT);
        setColor(attribute.lastPriceColor);
        setTextSize(attribute.priceTextSize);
        textBackgroundPaint = new TextBackgroundPaint(this, attribute);
    }

    public void draw(Canvas canvas, float startX, float endX, FloatFunction valueToPosition) {
        float yPosition = valueToPosition.apply(lastPrice);
        String[] concatStringArray = Utils.formatSmallPrice(attribute.getPriceFormat().format(lastPrice));
        String concatString = Utils.concatStringArray(concatStringArray);
        Paint.FontMetrics fontMetrics = getFontMetrics();
        // ascent is negative, so the text centers on yPosition: ascent -20 and descent 5 give
        // baseline y + 10 - 2.5 = y + 7.5.
        float baseline = yPosition - fontMetrics.ascent / 2 - fontMetrics.descent / 2;
        // Alignment stays RIGHT after draw returns, so later text drawn through this paint is
        // right-aligned too.
        setTextAlign(Paint.Align.RIGHT);
        float length = measureText(concatString);
        float textBackgroundStartX = endX - length;
        // The box is drawn first so the text stays on top of it; the dashed line then stops at the
        // box's left edge.
        Utils.drawSmallPriceTextArray2(canvas, textBackgroundPaint, textBackgroundStartX, baseline, concatStringArray);
        Utils.drawSmallPriceTextArray2(canvas, this, endX, baseline, concatStringArray);
        canvas.drawLine(startX, yPosition, textBackgroundStartX, yPosition, this);
    }

    public void setLastPrice(float lastPrice) {
        this.lastPrice = lastPrice;
    }
}
