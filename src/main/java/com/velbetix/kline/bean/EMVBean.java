/*
 * Holds one candle's EMV and its moving average, kept in that order for values, y mapping and
 * labels; the label array adds a leading header built from the params list.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * EMV 指标
 */
public class EMVBean extends IndicatorBean {

    private float emv;
    private float maEmv;
    private List<IndicatorParams> params;

    public EMVBean(float emv, float maEmv, List<IndicatorParams> params) {
        this.emv = emv;
        this.maEmv = maEmv;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Index 0 is the header, e.g. EMV(14,9) for params 14 and 9, so value i sits at text row i
        // + 1.
        String[] strings = new String[3];
        strings[0] = "EMV" + convertParams(params);
        strings[1] = "EMV: " + numberFormat.format(emv);
        strings[2] = "MAEMV:" + numberFormat.format(maEmv);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.EMV;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{emv, maEmv};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(emv),function.apply(maEmv)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
