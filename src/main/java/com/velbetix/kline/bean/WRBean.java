/*
 * Holds the WR values for one chart point, one per line, and exposes them as a legend, raw values
 * and mapped Y positions.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

public class WRBean extends IndicatorBean {
    private float[] wrs;
    private List<IndicatorParams> params;

    public WRBean(float[] wrs, List<IndicatorParams> params) {
        this.wrs = wrs;
        this.params = params;
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Lines are labelled by position rather than by period, so params is read only for the
        // title. Three values give the title plus WR1, WR2 and WR3.
        String[] titles = new String[wrs.length + 1];
        titles[0] = "WR" + convertParams(params);
        for (int i = 1; i < titles.length; i++) {
            titles[i] = "WR" + i + ": " + numberFormat.format(wrs[i - 1]);
        }
        return titles;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.WR;
    }

    @Override
    public float[] getIndicatorValues() {
        return wrs;
    }

    @Override
    public float[] getIndicatorY(FloatFunction mapper) {
        return MathUtils.mapToFloat(wrs, mapper);
    }
}
