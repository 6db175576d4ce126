/*
 * Holds one candle's DIF and its moving average. getIndicatorValues and getIndicatorY keep dif
 * then difMa, and the text array puts a header from convertParams before them.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * DMA 指标
 */
public class DMABean extends IndicatorBean {

    public float dif;
    public float difMa;
    public List<IndicatorParams> params;

    public DMABean(float dif, float difMa, List<IndicatorParams> params) {
        this.dif = dif;
        this.difMa = difMa;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Params of value 10 and 50 give the header DMA(10,50); text rows 1 and 2 match values 0
        // and 1.
        String[] strings = new String[3];
        strings[0] = "DMA" + convertParams(params);
        strings[1] = "DIF: " + numberFormat.format(dif);
        strings[2] = "DIFMA: " + numberFormat.format(difMa);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.DMA;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{dif, difMa};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(dif),function.apply(difMa)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
