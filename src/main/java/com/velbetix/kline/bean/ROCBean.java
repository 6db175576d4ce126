/*
 * Holds one ROC reading and its moving average for a single chart point and gives them to the
 * chart as legend text, raw values and mapped Y positions. Both arrays use the same slot order,
 * roc then maRoc, so index 0 and index 1 name the same line in getIndicatorValues and
 * getIndicatorY.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

public class ROCBean extends IndicatorBean {
    public float roc;
    public float maRoc;
    private List<IndicatorParams> params;

    public ROCBean(float roc, float maRoc, List<IndicatorParams> params) {
        this.roc = roc;
        this.maRoc = maRoc;
        this.params = params;
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // There are three legend entries: a title that carries the parameter list, then one
        // labelled line for each value, formatted with the caller's NumberFormat.
        String[] titles = new String[3];
        titles[0] = "ROC" + convertParams(params);
        titles[1] = "ROC: " + numberFormat.format(roc);
        titles[2] = "MAROC: " + numberFormat.format(maRoc);
        return titles;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.ROC;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{roc, maRoc};
    }

    @Override
    public float[] getIndicatorY(FloatFunction mapper) {
        float[] values = new float[2];
        values[0] = mapper.apply(roc);
        values[1] = mapper.apply(maRoc);
        return values;
    }
}
