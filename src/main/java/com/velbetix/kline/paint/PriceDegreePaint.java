/*
 * Draws lineCount + 1 evenly spaced axis labels between minPrice and maxPrice. Since gravity stays
 * RIGHT, each label ends at right.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.view.Gravity;

import com.github.mikephil.charting.utils.Utils;
import com.velbetix.kline.KLineAttribute;
import com.velbetix.lib.common.java8.Function;

/**
 * 价格刻度
 *
 */
public class PriceDegreePaint extends BasePaint {
    private int gravity = Gravity.RIGHT;
    private int lineCount;
    private float degreeWidth;

    public PriceDegreePaint(KLineAttribute attribute) {
        lineCount = attribute.lineCount;
        setColor(attribute.axisTextColor);
        setTextSize(attribute.priceTextSize);
    }

    public void draw(Canvas canvas, float left, float minPrice, float right, float maxPrice, Function<Float, String> formatter) {
        for (int i = 0; i <= lineCount; i++) {
            // The interpolated value is both formatted as the label and used, minus 5, as its y.
            // Min 100, max 200 and lineCount 4 give 100, 125, 150, 175 and 200. lineCount 0 yields
            // NaN.
            float price = minPrice + (maxPrice - minPrice) / lineCount * i;
            String text = formatter.apply(price);
            String[] content = Utils.formatSmallPrice(text);
            // Overwritten on each pass, so getDegreeWidth returns the width of the last label
            // drawn, or 0 before any draw.
            degreeWidth = measureText(Utils.concatStringArray(content));
            Utils.drawSmallPriceTextArray(canvas, this, gravity == Gravity.LEFT ? left : (right - degreeWidth), price - 5, content);
        }
    }

    public float getDegreeWidth() {
        return degreeWidth;
    }
}
