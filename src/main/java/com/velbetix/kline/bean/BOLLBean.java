/*
 * Holds one candle's Bollinger values, the middle line and the upper and lower bands, and exposes
 * them in that same order. Index 0, 1 and 2 therefore line up across the labels, the values used
 * for the min and max, and the mapped y positions.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * 布林线
 * */
public class BOLLBean extends IndicatorBean {

    private float boll;
    private float up;
    private float down;
    private final List<IndicatorParams> params;

    public BOLLBean(float boll, float up, float down, List<IndicatorParams> params) {
        this.boll = boll;
        this.up = up;
        this.down = down;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // No header row is built from params here, so the array holds only the three formatted
        // values, in the same order as getIndicatorValues.
        String[] strings = new String[3];
        strings[0] = "BOLL: " + numberFormat.format(boll);
        strings[1] = "UP: " + numberFormat.format(up);
        strings[2] = "DOWN: " + numberFormat.format(down);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.BOLL_MAIN;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{boll,up,down};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(boll),function.apply(up),function.apply(down)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }


}
