/*
 * Holds one TRIX reading and its moving average for a chart point. It exposes them as a legend,
 * raw values and mapped Y positions, always in the order trix then matrix.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

public class TRIXBean extends IndicatorBean{
    private float trix;
    private float matrix;
    private List<IndicatorParams> params;

    public TRIXBean(float trix, float matrix, List<IndicatorParams> params){
        this.trix = trix;
        this.matrix = matrix;
        this.params = params;
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        String[] titles = new String[3];
        titles[0] = "TRIX" + convertParams(params);
        titles[1] = "TRIX: " + numberFormat.format(trix);
        titles[2] = "MATRIX: " + numberFormat.format(matrix);
        return titles;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.TRIX;
    }

    @Override
    public float[] getIndicatorValues() {
        return new float[]{trix,matrix};
    }

    @Override
    public float[] getIndicatorY(FloatFunction mapper) {
       // Each value goes through the caller's mapper to become a Y coordinate. The slot order must
       // match getIndicatorValues so that callers can pair values with positions by index.
       float[] yAixles =new float[2];
       yAixles[0] = mapper.apply(trix);
       yAixles[1] = mapper.apply(matrix);
        return yAixles;
    }
}
