/*
 * Holds one candle's moving averages, indexed like the params list, and shows only the entries
 * whose param is visible. Values, labels and y positions all come from the same filtered array, in
 * params order.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * KLine MA
 */

public class KLineMABean extends IndicatorBean {


    private float[] mas;
    private List<IndicatorParams> params;


    public KLineMABean(float[] mas, List<IndicatorParams> params) {
        this.mas = mas;
        this.params = params;
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }


    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        float[] values = getIndicatorValues();
        String[] strings = new String[values.length];
        int index = 0;
        for (IndicatorParams item : params) {
            if(item.visible) {
                // The period comes from item.value and the number is formatted first by
                // numberFormat; e.g. value 5 gives a row starting MA5:.
                strings[index] = MessageFormat.format("MA{0}: {1}", item.value, numberFormat.format(values[index]));
                index++;
            }
        }
        return strings;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.MA_MAIN;
    }

    @Override
    public float[] getIndicatorValues() {
        // Array length is the visible count. mas[i] follows params index i, so hidden entries are
        // skipped without shifting the rest.
        float[] array = new float[getVisibleCount()];
        int current = 0;
        for(int i = 0; i < params.size(); i++) {
            if(params.get(i).visible) {
                array[current++] = mas[i];
            }
        }
        return array;
    }

    @Override
    public float[] getIndicatorY(FloatFunction function) {
        // Maps each visible average through the supplied y function, keeping the filtered order.
        return MathUtils.mapToFloat(getIndicatorValues(),function);
    }
}
