/*
 * Holds one VR reading and its moving average, mavr, for a chart point. It exposes them to the
 * chart as legend strings, raw values and mapped Y positions.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

public class VRBean extends IndicatorBean {
    public float vr;
    public float mavr;
    private List<IndicatorParams> params;

    public VRBean(float vr, float mavr, List<IndicatorParams> params) {
        this.vr = vr;
        this.mavr = mavr;
        this.params = params;
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // The title carries the parameter list, followed by one labelled line for vr and one for
        // mavr, each formatted with the caller's NumberFormat.
        String[] titles = new String[3];
        titles[0] = "VR" + convertParams(params);
        titles[1] = "VR: " + numberFormat.format(vr);
        titles[2] = "MAVR: " + numberFormat.format(mavr);
        return titles;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.VR;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{vr, mavr};
    }

    @Override
    public float[] getIndicatorY(FloatFunction mapper) {
        // The order matches getIndicatorValues, with vr at 0 and mavr at 1.
        float[] values = new float[2];
        values[0] = mapper.apply(vr);
        values[1] = mapper.apply(mavr);
        return values;
    }
}
