/*
 * Holds one bar's volume plus its volume moving averages, one per configured period, for the
 * volume chart's legend and lines.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

public class VolumeMABean extends IndicatorBean {
    private float volume;
    private float[] mas;
    private List<IndicatorParams> params;

    public VolumeMABean(float volume, float[] mas, List<IndicatorParams> params) {
        this.volume = volume;
        this.mas = mas;
        this.params = params;
    }

    @Override
    public List<IndicatorParams> getIndicatorParams() {
        return params;
    }

    @Override
    public String[] getIndicatorText(NumberFormat numberFormat) {
        // Unlike the other beans, the first entry shows the volume itself rather than a title.
        // Each MA label takes its period from params at the matching index, so params needs at
        // least mas.length entries.
        String[] titles = new String[mas.length + 1];
        titles[0] = "VOLUME: " + numberFormat.format(volume);
        for (int i = 1; i < titles.length; i++) {
            titles[i] = "MA" + params.get(i - 1).value + ": " + numberFormat.format(mas[i - 1]);
        }
        return titles;
    }

    @Override
    public IndicatorType getIndicatorType() {
        return IndicatorType.MA_VOLUME;
    }

    @Override
    public float[] getIndicatorValues() {
        // Only the averages are returned and mapped, so the volume appears in the text but not
        // among the plotted values.
        return mas;
    }

    @Override
    public float[] getIndicatorY(FloatFunction mapper) {
        return MathUtils.mapToFloat(mas, mapper);
    }
}
