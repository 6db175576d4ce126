/*
 * Holds one candle's EMA values, one per params entry, and exposes only those whose param is
 * visible. getIndicatorValues does the filtering and both getIndicatorText and getIndicatorY build
 * on it, so labels, y positions and the colours from getIndicatorColors share the same visible
 * order.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * KLine EMA
 */

public class KLineEMABean extends IndicatorBean{

    private float[] emas;
    private List<IndicatorParams> params;

    public KLineEMABean(float[] emas, List<IndicatorParams> params) {
        this.emas = emas;
        this.params = params;
    }

    /**
     * Reads the raw array by params position and ignores visibility.
     */
    public float getEma(int pos) {
        return emas[pos];
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        float[] values = getIndicatorValues();
        String[] strings = new String[values.length];
        int index = 0;
        for (IndicatorParams item : params) {
            if(item.visible) {
                // index counts only visible params, so it indexes the filtered values; e.g. params
                // 5, 10 (hidden) and 20 give rows EMA5 and EMA20 from values 0 and 1.
                strings[index] = MessageFormat.format("EMA{0}: {1}", item.value, numberFormat.format(values[index]));
                index++;
            }
        }
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.EMA_MAIN;
    }

    @Override
    public float[] getIndicatorValues() {
        float[] array = new float[getVisibleCount()];
        int current = 0;
        for(int i = 0; i < params.size(); i++) {
            if(params.get(i).visible) {
                // emas is indexed by params position, so it needs at least params.size() entries.
                array[current++] = emas[i];
            }
        }
        return array;
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        return MathUtils.mapToFloat(getIndicatorValues(),function);
    }


    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }
}
