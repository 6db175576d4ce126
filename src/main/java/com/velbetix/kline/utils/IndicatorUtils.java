/*
 * Computes technical-indicator series over prices supplied as an index-to-value Function: windowed
 * averages, sums, mean absolute deviation, SMA and EMA recursions, and the max and min over
 * indicator beans. The caller supplies data through datas.apply(i), which lets the same code run
 * over any list or field. The factory methods return function objects built from the window
 * parameters, and the Value methods return the same numbers boxed as Float.
 */
package com.velbetix.kline.utils;

import com.velbetix.kline.bean.IndicatorBean;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.java8.Function;

import java.util.ArrayList;
import java.util.List;

public class IndicatorUtils {

    public static Function<Function<Integer, Float>, Float> ma(final int before, final int after) {
        return new MovingAverageValueFunction(before, after);

    }

    public static Function<Function<Integer, Float>, Float> ma2(final int before, final int after) {
        return new Ma2ValueFunction(before, after);
    }

    public static Function<Function<Integer, Float>, Float> sum(final int before, final int after) {
        return new SumValueFunction(before, after);
    }

    public static Function<Function<Integer, Float>, List<Float>> sma(final int length, final int before, final int weight) {
        return new TripleIndicatorFunction(length, before, weight);
    }

    /**
     * Average of the values from {@code before} to {@code after} inclusive; a negative start is taken as 0.
     */
    private static float ma(int before, int after, Function<Integer, Float> datas) {
        if (before < 0) {
            before = 0;
        }

        float sum = 0f;
        for (int i = before; i <= after; i++) {
            sum += datas.apply(i);
        }
        // The divisor counts only the clamped range. For example, before=-2 and after=2 averages
        // indexes 0 to 2 and divides by 3. If after is less than before, the divisor is 0 or
        // negative.
        return sum / (after - before + 1);
    }

    /**
     * Averages the period values ending at end inclusive. For example, end=9 and period=5 averages
     * indexes 5 to 9. Near the start, the window is clamped to 0.
     */
    public static float ma2(int end, int period, Function<Integer, Float> datas) {
        int before = end - period + 1;
        return ma(before, end, datas);
    }

    /**
     * Unlike ma, a negative start is not clamped. Each negative index re-reads index 0, so
     * before=-2 and after=1 adds datas(0) three times plus datas(1).
     */
    private static float sum(int before, int after, Function<Integer, Float> datas) {
        float sum = 0f;
        for (int i = before; i <= after; i++) {
            // negative indexes read the first value
            sum += datas.apply(i < 0 ? 0 : i);
        }
        return sum;
    }

    /**
     * Mean absolute deviation: the average distance of each value in the clamped range from that
     * range's ma.
     */
    public static float avedev(int before, int after, Function<Integer, Float> datas) {
        if (before < 0) {
            before = 0;
        }
        float size = after - before + 1;
        float ma = ma(before, after, datas);
        float sum = 0f;
        for (int i = before; i <= after; i++) {
            sum += Math.abs(datas.apply(i) - ma);
        }
        return sum / size;
    }

    /**
     * Max and min start from the first indicator value at fromIndex, and every item in the range
     * contributes all its values. toIndex is exclusive and capped at the list size, and fromIndex
     * must be a valid index.
     */
    public static void getMaxMinValue(List<? extends IndicatorBean> dataList,
                                      int fromIndex,
                                      int toIndex,
                                      BiConsumer<Float, Float> consumer) {
        // Both extremes start from the first value of the fromIndex item, so that item must have
        // at least one indicator value.
        float maxValue = dataList.get(fromIndex).getIndicatorValues()[0];
        float minValue = dataList.get(fromIndex).getIndicatorValues()[0];
        for (int i = fromIndex, end = Math.min(toIndex, dataList.size()); i < end; i++) {
            float[] values = dataList.get(i).getIndicatorValues();
            for (float value : values) {
                maxValue = Math.max(maxValue, value);
                minValue = Math.min(minValue, value);
            }
        }
        consumer.accept(maxValue, minValue);
    }

    /**
     * Seeds index 0 with 0 and never reads datas(0). Each later value is (a*weight +
     * (before-weight)*previous) / before. For example, with before=3 and weight=1, the first value
     * is a1/3, and the next is (a2 + 2*that)/3. The list has length items.
     */
    public static List<Float> sma(int length, int before, int weight, Function<Integer, Float> datas) {
        List<Float> IDX = new ArrayList<>();
        IDX.add(0f);
        for (int i = 1; i < length; i++) {
            Float a = datas.apply(i);
            IDX.add((a * weight + (before - weight) * IDX.get(i - 1)) / before);
        }
        return IDX;
    }

    public static Float movingAverageValue(int before, int after, Function<Integer, Float> datas) {
        return ma(before, after, datas);
    }

    public static Float ma2Value(int end, int period, Function<Integer, Float> datas) {
        return ma2(end, period, datas);
    }

    public static Float sumValue(int before, int after, Function<Integer, Float> datas) {
        return sum(before, after, datas);
    }

    public static List<Float> smaValues(int length, int before, int weight, Function<Integer, Float> datas) {
        return sma(length, before, weight, datas);
    }


    private IndicatorUtils() {
    }

    /**
     * Starts from 0, so the first output is 2x/(N+1) rather than x. Each step keeps (N-1)/(N+1) of
     * the previous value and adds 2/(N+1) of the new one.
     */
    @Deprecated
    public static List<Float> ema(int length, int before, Function<Integer, Float> datas) {
        List<Float> IDX = new ArrayList<>();

        //第i+1天的平均值=2/(N+1)*k+(n-1)/(n+1)*第i天的平均值
        float last = 0f;
        float k;
        for (int i = 0; i < length; i++) {
            k = before + 1;
            last = (before - 1) * last / k + 2 * datas.apply(i) / k;
            IDX.add(last);
        }
        return IDX;
    }

    /**
     * A last value of 0 is treated as having no seed, and the value at beginIndex is used instead.
     * The first output then equals that value: (N-1)x/(N+1) + 2x/(N+1) = x. endIndex is exclusive,
     * and a real seed of exactly 0 is also replaced.
     */
    public static List<Float> ema(int beginIndex, int endIndex, int before, float last, Function<Integer, Float> d) {
        List<Float> IDX = new ArrayList<>();

        if (last == 0) {
            last = d.apply(beginIndex);
        }

        float k;
        for (int i = beginIndex; i < endIndex; i++) {
            k = before + 1;
            last = (before - 1) * last / k + 2 * d.apply(i) / k;
            IDX.add(last);
        }
        return IDX;
    }

    /**
     * The same zero-seeded recursion as the list version, but each value is pushed to the consumer
     * instead of being collected.
     */
    @Deprecated
    public static void ema(int length, int before, Function<Integer, Float> datas, Consumer<Float> consumer) {
        float last = 0f;
        float k;
        for (int i = 0; i < length; i++) {
            k = before + 1;
            // 第i+1天的平均值=2/(N+1)*k+(n-1)/(n+1)*第i天的平均值
            last = 2 * datas.apply(i) / k + (before - 1) * last / k;
            consumer.accept(last);
        }
    }

}
