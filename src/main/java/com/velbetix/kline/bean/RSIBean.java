/*
 * Holds the RSI values for one chart point, one per configured period, and turns them into legend
 * text, raw values and mapped Y positions.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

public class RSIBean extends IndicatorBean {
    private float[] rsiArray;
    private List<IndicatorParams> params;

    public RSIBean(float[] rsiArray, List<IndicatorParams> params) {
        this.rsiArray = rsiArray;
        this.params = params;
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // There is one title slot plus one slot per RSI value. Each label takes its period from
        // params at the same index, so params needs at least as many entries as rsiArray or get
        // throws. For example, an rsiArray of length 3 gives four strings, and the last is
        // labelled with params.get(2).value.
        String[] titles = new String[rsiArray.length + 1];
        titles[0] = "RSI" + convertParams(params);
        for (int i = 1; i < titles.length; i++) {
            titles[i] = "RSI" + params.get(i - 1).value + ": " + numberFormat.format(rsiArray[i - 1]);
        }
        return titles;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.RSI;
    }

    @Override
    public float[] getIndicatorValues() {
        return rsiArray;
    }

    @Override
    public float[] getIndicatorY(FloatFunction mapper) {
        return MathUtils.mapToFloat(rsiArray, mapper);
    }
}
