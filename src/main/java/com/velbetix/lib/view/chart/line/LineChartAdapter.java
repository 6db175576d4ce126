/*
 * Abstract data source for the line chart: subclasses supply the item count, each item's date and
 * its array of series values, and the class derives window extremes from them. getKlineMaxHigh and
 * getKlineMinLow scan every value of every item in [left, right) and return the winning position
 * with its value. The bar variants run the same scan over getBarValue, which returns 0 unless
 * overridden.
 */
package com.velbetix.lib.view.chart.line;

import java.util.List;

public abstract class LineChartAdapter {

    /**
     * Needs at least one value per item; an empty array makes lines[0] throw.
     */
    private float getLineMaxValue(int position) {
        float[] lines = getValues(position);
        float max = lines[0];
        for (int i = 1; i < lines.length; i++) {
            max = Math.max(max, lines[i]);
        }
        return max;
    }

    private float getLineMinValue(int position) {
        float[] lines = getValues(position);
        float min = lines[0];
        for (int i = 1; i < lines.length; i++) {
            min = Math.min(min, lines[i]);
        }
        return min;
    }

    public String getAxisDate(int position) {
        return "";
    }

    /**
     * left is clamped to 0 and right to getCount; because the test is strict, the first item
     * holding the highest value wins ties.
     */
    public float[] getBarMaxHigh(int left, int right) {
        int count = getCount();
        if (left < 0) {
            left = 0;
        }
        if (right > count) {
            right = count;
        }
        int outPos = left;
        float high = getBarValue(left);
        for (int i = left; i < right; i++) {
            if (getBarValue(i) > high) {
                outPos = i;
                high = getBarValue(i);
            }
        }
        return new float[]{outPos, high};
    }

    public float[] getBarMinLow(int left, int right) {
        int count = getCount();
        if (left < 0) {
            left = 0;
        }
        if (right > count) {
            right = count;
        }
        float low = getBarValue(left);
        int outPos = left;
        for (int i = left; i < right; i++) {
            if (getBarValue(i) < low) {
                outPos = i;
                low = getBarValue(i);
            }
        }
        return new float[]{outPos, low};
    }

    public float getBarValue(int position) {
        return 0f;
    }

    /**
     * Get the maximum value of this chart
     *
     * @param left  the start position of data
     * @param right the end position of data (exclusive)
     * @return position and max value
     */
    public float[] getKlineMaxHigh(int left, int right) {
        int count = getCount();
        if (left < 0) {
            left = 0;
        }
        if (right > count) {
            right = count;
        }
        // Seeding with item left means position left is returned when nothing in the range beats
        // it. Items [3,5], [7,2], [7,9] over 0..3 give per-item maxima 5, 7, 9, so the result is
        // {2, 9}.
        int outPos = left;
        float maxValue = getLineMaxValue(left);
        for (int i = left; i < right; i++) {
            if (getLineMaxValue(i) > maxValue) {
                maxValue = getLineMaxValue(i);
                outPos = i;
            }
        }
        return new float[]{outPos, maxValue};
    }

    /**
     * Get the minimum value of this chart
     *
     * @param left  the start position of data
     * @param right the end position of data (exclusive)
     * @return position and min value
     */
    public float[] getKlineMinLow(int left, int right) {
        int count = getCount();
        if (left < 0) {
            left = 0;
        }
        if (right > count) {
            right = count;
        }
        // Mirror of the max scan: with the same items the per-item minima are 3, 2, 7, giving {1,
        // 2}.
        int outPos = left;
        float minValue = getLineMinValue(left);
        for (int i = left; i < right; i++) {
            if (getLineMinValue(i) < minValue) {
                minValue = getLineMinValue(i);
                outPos = i;
            }
        }
        return new float[]{outPos, minValue};
    }

    public List<CharSequence> getSubValues(int itemPosition) {
        return null;
    }

    public abstract int getCount();

    public abstract long getDate(int position);

    public abstract float[] getValues(int position);
}
