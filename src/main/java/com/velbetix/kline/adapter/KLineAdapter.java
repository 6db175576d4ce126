/*
 * Abstract source of candle data read by position: subclasses supply open, close, high, low,
 * volume, date, time-line value and count, and the final helpers derive the change and range
 * extremes from those accessors alone. getKLineMaxMin and getMaxVolume scan the half-open range
 * [start, end), so callers pass an exclusive end index.
 */
package com.velbetix.kline.adapter;

import com.velbetix.kline.bean.MaxMinBean;

/**
 * k线数据适配器
 */
public abstract class KLineAdapter {

    public abstract float getOpen(int position);

    public abstract float getClose(int position);

    public abstract float getHigh(int position);

    public abstract float getLow(int position);

    public abstract float getVolume(int position);

    public abstract long getDate(int position);

    public abstract float getTimeLine(int position);

    public abstract int getCount();


    /**
     * Position 0 has no earlier close, so its change falls back to close minus open; e.g. closes
     * 10 then 12 give 2 at position 1, and open 9 with close 10 gives 1 at position 0.
     */
    public final float getRise(int position) {
        return position >= 1 ? getClose(position) - getClose(position - 1) : getClose(position) - getOpen(position);
    }

    /**
     * 获取两个点范围内最高最低的值
     *
     * @param start 起始点
     * @param end   结束点
     * @return MaxMinBean 最高最低的值
     */
    public final MaxMinBean getKLineMaxMin(int start, int end) {
        // Seeding from start keeps the result valid when start equals end and the loop never runs.
        // Strict comparisons keep the earliest index on ties; e.g. highs 5, 7, 7 over [0, 3) give
        // maxIndex 1.
        float max = getHigh(start);
        int maxIndex = start;
        float min = getLow(start);
        int minIndex = start;
        for (int i = start; i < end; i++) {
            if (getHigh(i) > max) {
                max = getHigh(i);
                maxIndex = i;
            }
            if (getLow(i) < min) {
                min = getLow(i);
                minIndex = i;
            }
        }
        return new MaxMinBean(maxIndex, max, minIndex, min);
    }

    /**
     * 获取两个点范围内最大的量
     *
     * @param start 起始点
     * @param end   结束点
     * @return max vol
     */
    public final float getMaxVolume(int start, int end) {
        // Seeded from start, so an empty range still returns that one candle's volume.
        float max = getVolume(start);
        for (int i = start; i < end; i++) {
            max = Math.max(max, getVolume(i));
        }
        return max;
    }
}
