/*
 * Holds one candle's OBV value and its moving average. They are kept in that order for values and
 * y mapping, and the label array adds a leading header from convertParams.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * OBV 指标
 */
public class OBVBean extends IndicatorBean {

    public float obv;
    public float maobv;
    public List<IndicatorParams> params;

    public OBVBean( float obv, float maobv, List<IndicatorParams> params) {
        this.obv = obv;
        this.maobv = maobv;
        this.params = params;

    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Header e.g. OBV(30) for one param of value 30, then OBV and MAOBV rows matching values 0
        // and 1.
        String[] strings = new String[3];
        strings[0] = "OBV" + convertParams(params);
        strings[1] = "OBV: " + numberFormat.format(obv);
        strings[2] = "MAOBV:" +  numberFormat.format(maobv);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.OBV;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{obv, maobv};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(obv), function.apply(maobv)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }

}
