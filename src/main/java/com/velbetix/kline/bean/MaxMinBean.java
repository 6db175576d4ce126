/*
 * Result of a range scan: the highest and lowest values, each with the index where it occurs, plus
 * a debug string. All fields are public and mutable.
 */
package com.velbetix.kline.bean;

/**
 * K线最大值最小值信息
 */
public class MaxMinBean {

    public int maxIndex;
    public float maxValue;
    public int minIndex;
    public float minValue;

    /**
     * The indexes are absolute positions, as getKLineMaxMin passes its loop variable and not an
     * offset from start.
     */
    public MaxMinBean(int maxIndex, float maxValue, int minIndex, float minValue) {
        this.maxIndex = maxIndex;
        this.maxValue = maxValue;
        this.minIndex = minIndex;
        this.minValue = minValue;
    }

    @Override
    public String toString() {
        return "MaxMinBean{" +
                "maxIndex=" + maxIndex +
                ", maxValue=" + maxValue +
                ", minIndex=" + minIndex +
                ", minValue=" + minValue +
                '}';
    }
}
