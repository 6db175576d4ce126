/*
 * Same conversions as the normal layout but mirrored vertically, so larger values are drawn lower;
 * the x mapping, date x and cursor test are unchanged.
 */
package com.velbetix.kline.adapter;

import android.graphics.RectF;

import com.velbetix.kline.KLineAttribute;
import com.velbetix.kline.KRangeHolder;
import com.velbetix.lib.common.java8.FloatFunction;

/**
 * 至上而下是倒序
 */
public class ReverseConvert implements KLineConvert {

    private KLineAttribute attribute;

    public ReverseConvert(KLineAttribute attribute) {
        this.attribute = attribute;
    }

    /**
     * k线x坐标转换
     *
     * @param holder 绘制的开始点
     * @return x
     */
    @Override
    public float getCanvasX(KRangeHolder holder, int index) {
        float start = holder.from;
        // Candle centre from padding, half the width and one unit per index after holder.from.
        return (attribute.paddingLeft + attribute.candleWidth / 2.0F + attribute.getCandleUnit() * (index - start));
    }

    @Override
    public FloatFunction getCanvasYFunction(RectF rect, float realMax, float realMin) {
        return v -> {
            // 把值限制在 [min, max] 内
            v = Math.min(Math.max(v, realMin), realMax);
            // Reflects the normal y about the rect's middle, putting realMax on rect.bottom and
            // realMin on rect.top; with top 0, bottom 100 and range 10..20, the value 18 gives 100
            // - 20 = 80.
            return rect.top + rect.bottom - ((rect.bottom) - (v - realMin) * ((rect.bottom - rect.top) / (realMax - realMin)));
        };
    }

    @Override
    public float getDateX(float left, int index) {
        // Label x steps one candle unit per index from left.
        return left + attribute.getCandleUnit() * index;
    }

    @Override
    public FloatFunction getKLineYFunction(RectF rect, float realMax, float realMin) {
        // The numerator reduces to rect.bottom - v, making this the inverse of the mirrored
        // mapping: y 80 gives 20 - 20 / 10 = 18. y is not clamped.
        return v -> realMax - (rect.bottom + rect.top -  v  - rect.top ) /( (rect.bottom - rect.top) / (realMax - realMin));
    }

    @Override
    public boolean isCursorHere(float canvasX, float touchX) {
        // Half-unit window on either side of the candle centre, as in the normal layout.
        return Math.abs(touchX - canvasX) < attribute.getCandleUnit() / 2.0F;
    }
}
