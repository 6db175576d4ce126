/*
 * Wraps a single CCI value with its params. The text array has a header row plus one value row,
 * and the values and y arrays each have one element.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * CCI 指标
 */
public class CCIBean extends IndicatorBean {

    public float cci;
    private List<IndicatorParams> params;

    public CCIBean( float cci, List<IndicatorParams> params) {
        this.cci = cci;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Header first, e.g. CCI(14) for one param of value 14, then the formatted value.
        String[] strings = new String[2];
        strings[0] = "CCI" + convertParams(params);
        strings[1] = "CCI: " + numberFormat.format(cci);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.CCI;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{cci};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(cci)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
