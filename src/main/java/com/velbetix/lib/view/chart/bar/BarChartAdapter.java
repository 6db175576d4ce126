/*
 * Abstract data source for the bar chart. Subclasses supply the count, and the date and value at
 * each index. The base class finds the largest and smallest value in [from, to), which the view
 * uses for vertical scaling.
 */
package com.velbetix.lib.view.chart.bar;

public abstract class BarChartAdapter {
    /**
     * @param from
     * @param to
     * @return [0] index, [1] value
     */
    public float[] getBarMaxHigh(int from, int to) {
        // Clamps the bounds to [0, count). from must still be a valid index, because its value
        // seeds the search. Ties keep the earliest index, which is returned as a float next to the
        // value.
        int count = getCount();
        if (from < 0) from = 0;
        if (to > count) to = count;
        float high = getValue(from);
        int index = from;
        for (int i = from; i < to; i++) {
            if (getValue(i) > high) {
                index = i;
                high = getValue(i);
            }
        }
        return new float[]{index, high};
    }

    /**
     * @param from
     * @param to
     * @return [0] index, [1] value
     */
    public float[] getBarMinLow(int from, int to) {
        // Same scan as getBarMaxHigh, with the comparison reversed.
        int count = getCount();
        if (from < 0) from = 0;
        if (to > count) to = count;
        float low = getValue(from);
        int index = from;
        for (int i = from; i < to; i++) {
            if (getValue(i) < low) {
                index = i;
                low = getValue(i);
            }
        }
        return new float[]{index, low};
    }

    public abstract int getCount();

    public abstract long getDate(int index);

    public abstract float getValue(int index);
}
