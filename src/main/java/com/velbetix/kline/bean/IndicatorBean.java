/*
 * Base type for one candle's indicator readings: subclasses supply the raw values, the y mapping,
 * labels, type and params, and this class derives the value range, the params header and the
 * colour list from them. Colours and the visible count come only from params flagged visible.
 * Subclasses that filter their values the same way therefore keep colours and values
 * index-aligned.
 */
package com.velbetix.kline.bean;

import com.velbetix.kline.IndicatorType;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.FloatFunction;

import java.text.NumberFormat;
import java.util.List;

/**
 * k线适配数据
 */
public abstract class IndicatorBean {

    /**
     * 计算一个最大值
     *
     * @return float
     */
    public float getMaxValues() {
        // The extreme is taken over indexes 0 to values.length of the subclass array, read through
        // a lambda that boxes each float; getMinValues does the same for the minimum.
        float[] values = getIndicatorValues();
        return MathUtils.max(0, values.length, i->Float.valueOf(values[i]));
    }

    /**
     * 计算一个最小值
     *
     * @return float
     */
    public float getMinValues() {
        float[] values = getIndicatorValues();
        return MathUtils.min(0, values.length, i -> Float.valueOf(values[i]));
    }

    /**
     * 获取经过计算出的对应指标信息
     *
     * @return String数组
     */
    public abstract String[] getIndicatorText(NumberFormat numberFormat);

    /**
     * 获取经过计算出的对应指标字段
     *
     * @return 对应的指标字段
     */
    public abstract IndicatorType getIndicatorType();

    /**
     * 获取经过计算出的对应的指标值(float)
     */
    public abstract float[] getIndicatorValues();


    /**
     * 获取经过计算出的对应y值
     */
    public abstract float[] getIndicatorY(FloatFunction function);

    public abstract List<IndicatorParams> getIndicatorParams();

    public String convertParams(List<IndicatorParams> params) {
        //把所有指标参数连接成 (a,b,c) 的形式
        if (params == null || params.isEmpty()) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('(');
            for (IndicatorParams item : params) {
                builder.append(item.value).append(',');
            }
            // Drops the trailing comma left by the loop; e.g. values 12, 26 and 9 give (12,26,9).
            builder.deleteCharAt(builder.length() - 1);
            builder.append(')');
            return builder.toString();
        }

    }


    /**
     * Returns null when there are no params. Otherwise it returns the colours of the visible
     * params in list order, so slot n matches the n-th visible value.
     */
    public int[] getIndicatorColors() {
        List<IndicatorParams> list = getIndicatorParams();
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            // Sized by the visible count, so hidden params leave no gaps.
            int[] array = new int[getVisibleCount()];
            int pos = 0;
            for (int i = 0; i < list.size(); i++) {
                IndicatorParams p = list.get(i);
                if (p.visible) {
                    array[pos++] = p.color;
                }
            }
            return array;
        }
    }


    /**
     * Counts the params flagged visible. getIndicatorParams must return a non-null list here,
     * because the for-each dereferences it.
     */
    public int getVisibleCount() {
        List<IndicatorParams> list = getIndicatorParams();
        int count = 0;
        for (IndicatorParams p : list) {
            if (p.visible) {
                count++;
            }
        }
        return count;
    }
}
