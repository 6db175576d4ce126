/*
 * Static float helpers for indicator drawing: windowed sums that clamp at the start of the series,
 * element-wise maps, and max and min over an index range. Values are read through Function
 * lookups, so callers pass accessors rather than arrays.
 */
package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.FloatFunction;
import com.velbetix.lib.common.java8.Function;

public class MathUtils {

    private MathUtils() {
        //no instance
    }

    public static Float sumWindow(int n, int index, Function valueF) {
        return sumOfWindow(n, index, valueF);
    }

    public static float[] convert(Object[] to) {
        final float floats[] = new float[to.length];
        for (int i = 0; i < to.length; i++) {
            floats[i] = (Float) to[i];
        }
        return floats;
    }

    // Sums n values ending at index; positions before 0 repeat the first value.
    private static Float sumOfWindow(int n, int index, Function valueF) {
        float total = 0;
        int j;
        for (int i = 0; i < n; i++) {
            j = index - i;
            // With index 1 and n 3, j runs 1, 0, then -1 clamped to 0, so the first value is
            // summed twice.
            if (j < 0) {
                j = 0;
            }
            total += (Float) valueF.apply(j);
        }

        return total;
    }

    public static float[] mapToFloat(float[] in, FloatFunction f) {
        float[] out = new float[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = f.apply(in[i]);
        }

        return out;
    }

    /**
     * f receives the index i, not in[i], so in only sets the length of the output.
     */
    public static String[] mapToString(float[] in, Function<Integer, String> f) {
        String[] out = new String[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = f.apply(i);
        }

        return out;
    }

    public static float max(int from, int to, Function<Integer, Float> f) {
        if (from < 0) {
            from = 0;
        }

        // Seeding from f(from) means an empty range (to <= from) returns that one value instead of
        // failing.
        float max = f.apply(from);

        for (int i = from; i < to; i++) {
            max = Math.max(f.apply(i), max);
        }

        return max;
    }

    /**
     * Uses the same clamping of a negative from and the same seeding as max, but with Math.min.
     */
    public static float min(int from, int to, Function<Integer, Float> f) {
        if (from < 0) {
            from = 0;
        }

        float min = f.apply(from);

        for (int i = from; i < to; i++) {
            min = Math.min(f.apply(i), min);
        }

        return min;
    }

    public static float sum(float[] values) {
        float r = 0f;
        for (float v : values) {
            r += v;
        }

        return r;
    }

    /**
     * The argument order is swapped: len becomes the window length n, and index becomes the last
     * position summed.
     */
    public static Function<Function<Integer, Float>, Float> sum(int index, int len) {
        return new MathSumFunction(len, index);
    }

}
