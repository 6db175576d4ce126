/*
 * Holds one candle's K, D and J values. The values and y arrays keep the order k, d, j, and the
 * four-row text array puts a params header before them.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * All fields are public, and each getter reads them at call time, so later changes show up in
 * text, values and y positions.
 */
public class KDJBean extends IndicatorBean {

    public float k;
    public float d;
    public float j;
    public List<IndicatorParams> params;

    public KDJBean(float k,float d,float j,List<IndicatorParams> params) {
        this.k = k;
        this.d = d;
        this.j = j;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Row 0 is e.g. KDJ(9,3,3) for params 9, 3 and 3; rows 1 to 3 follow k, d and j.
        String[] texts = new String[4];
        texts[0] = "KDJ" + convertParams(params);
        texts[1] = "K: " + numberFormat.format(k);
        texts[2] = "D: " + numberFormat.format(d);
        texts[3] = "J: " + numberFormat.format(j);
        return texts;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.KDJ;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{k, d,j};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(k),function.apply(d),function.apply(j)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
