/*
 * Maps candle indexes and values to canvas coordinates with larger values drawn higher, and maps a
 * canvas y back to a value. X positions come from the shared KLineAttribute padding, candle width
 * and candle unit, offset by the holder's first drawn index.
 */
package com.velbetix.kline.adapter;

import android.graphics.RectF;

import com.velbetix.kline.KLineAttribute;
import com.velbetix.kline.KRangeHolder;
import com.velbetix.lib.common.java8.FloatFunction;

/**
 * 至上而下是正序
 */
public class NormalConvert implements KLineConvert {

    private KLineAttribute attribute;

    public NormalConvert(KLineAttribute attribute) {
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
        // Centre of the candle: paddingLeft 10, candleWidth 8, unit 10, from 5 and index 7 give 10
        // + 4 + 20 = 34.
        return (attribute.paddingLeft + attribute.candleWidth / 2.0F + attribute.getCandleUnit() * (index - start));
    }

    /**
     * @return k线real y轴坐标管理  值到y轴坐标的转换
     */
    @Override
    public FloatFunction getCanvasYFunction(RectF rect, float realMax, float realMin) {
        return v -> {
            // 把值限制在 [min, max] 内
            v = Math.min(Math.max(v, realMin), realMax);
            // realMin lands on rect.bottom and realMax on rect.top; with top 0, bottom 100 and
            // range 10..20, the value 15 gives 100 - 5 * 10 = 50.
            return (rect.bottom) - (v - realMin) * ((rect.bottom - rect.top) / (realMax - realMin));
        };
    }

    /**
     * 获取文字x轴坐标
     */
    @Override
    public float getDateX(float left, int index) {
        return left + attribute.getCandleUnit() * index;
    }

    /**
     * 根据y轴坐标获取值(数量、价格)
     */
    @Override
    public FloatFunction getKLineYFunction(RectF rect, float realMax, float realMin) {
        // Inverse of the y mapping, without clamping; with the same rect and range, y 50 gives 20
        // - 50 / 10 = 15.
        return v -> realMax - (v - rect.top) /( (rect.bottom - rect.top) / (realMax - realMin));
    }

    @Override
    public boolean isCursorHere(float canvasX, float touchX) {
        // Strict half-unit window around the centre: with unit 10, a touch 4 px away matches and
        // one 5 px away does not.
        return Math.abs(touchX - canvasX) < attribute.getCandleUnit() / 2.0F;
    }
}
