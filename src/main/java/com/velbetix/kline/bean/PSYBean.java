/*
 * Holds one candle's PSY value and its moving average. Values and y positions follow psy then
 * psyMa, and the three text rows start with a header built from the params.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * PSY指标
 * */
public class PSYBean extends IndicatorBean {

    public float psy;
    public float psyMa;
    private List<IndicatorParams> params;

    public PSYBean(float psy, float psyMa, List<IndicatorParams> params) {
        this.psy = psy;
        this.psyMa = psyMa;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Header e.g. PSY(12,6) for params 12 and 6, so value i sits at text row i + 1.
        String[] strings = new String[3];
        strings[0] = "PSY" + convertParams(params);
        strings[1] = "PSY: " + numberFormat.format(psy);
        strings[2] = "PSYMA: " + numberFormat.format(psyMa);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.PSY;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{psy,psyMa};
    }


    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(psy), function.apply(psyMa)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
