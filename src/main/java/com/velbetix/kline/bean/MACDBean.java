/*
 * Holds one candle's MACD figures. getIndicatorValues returns diff, dea and bar, so getMaxValues
 * and getMinValues include bar, while getIndicatorY maps only diff and dea. The text rows put a
 * params header before DIF, DEA and BAR.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * MACD
 */

public class MACDBean extends IndicatorBean {

    public float shortEma;
    public float longEma;
    public float diff;
    public float dea;
    public float bar;
    public boolean rise;
    private List<IndicatorParams> params;

    public MACDBean(float shortEma, float longEma, float diff, float dea, float bar, boolean rise,List<IndicatorParams> params) {
        this.shortEma = shortEma;
        this.longEma = longEma;
        this.diff = diff;
        this.dea = dea;
        this.bar = bar;
        this.rise = rise;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Header e.g. MACD(12,26,9) for params 12, 26 and 9, followed by three value rows.
        String[] strings = new String[4];
        strings[0] = "MACD" + convertParams(params);
        strings[1] = "DIF: " + numberFormat.format(diff);
        strings[2] = "DEA: " + numberFormat.format(dea);
        strings[3] = "BAR: " + numberFormat.format(bar);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.MACD;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{diff,dea,bar};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        // Two points only, diff then dea; bar is not part of this array.
        return new float[]{function.apply(diff), function.apply(dea)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
