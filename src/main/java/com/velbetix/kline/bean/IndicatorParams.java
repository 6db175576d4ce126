/*
 * An indicator parameter: its integer value, the colour used to draw it and a visibility flag; the
 * two-argument constructor makes it visible.
 */
package com.velbetix.kline.bean;

/**
 * 指标参数
 */
public class IndicatorParams {

    public int color;
    public int value;
    public boolean visible;


    public IndicatorParams(int value, int color) {
        this.value = value;
        this.color = color;
        this.visible = true;
    }

    public IndicatorParams(int value, int color, boolean visible) {
        this.value = value;
        this.color = color;
        this.visible = visible;
    }
}
