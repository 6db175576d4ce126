/*
 * Holds one candle's BR and AR values together with their params. The values and y arrays hold br
 * and then ar, while the text array puts a header from convertParams first, so each value sits one
 * row lower in the text.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * BRAR 指标
 */
public class BRARBean extends IndicatorBean {

    private float br;
    private float ar;
    private List<IndicatorParams> params;

    public BRARBean(float br, float ar, List<IndicatorParams> params) {
        this.br = br;
        this.ar = ar;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Three rows: the header, e.g. BRAR(26) for a single param of value 26, then BR and AR.
        String[] strings = new String[3];
        strings[0] = "BRAR" + convertParams(params);
        strings[1] = "BR: " + numberFormat.format(br);
        strings[2] = "AR:" + numberFormat.format(ar);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.BRAR;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{br, ar};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(br),function.apply(ar)};
    }


    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }


}
