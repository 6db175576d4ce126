/*
 * Holds one candle's MTM value and its moving average. Values and y positions keep mtm then mamtm,
 * and the text array puts a params header before them.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * MTM 指标
 */
public class MTMBean extends IndicatorBean {

    public float mtm;
    public float mamtm;
    private List<IndicatorParams> params;

    public MTMBean( float mtm, float mamtm, List<IndicatorParams> params) {
        this.mtm = mtm;
        this.mamtm = mamtm;
        this.params = params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Header e.g. MTM(12,6) for params 12 and 6, so each value sits one text row below its
        // value index.
        String[] strings = new String[3];
        strings[0] = "MTM" + convertParams(params);
        strings[1] = "MTM: " + numberFormat.format(mtm);
        strings[2] = "MAMTM:" + numberFormat.format(mamtm);
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.MTM;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{mtm, mamtm};
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return new float[]{function.apply(mtm), function.apply(mamtm)};
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
