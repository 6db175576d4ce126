// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Gap between slices, in degrees. */
    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = Math.max(0f, degrees);
    }

    /** How far (px) a selected slice moves out. */
    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry e : mYVals) {
            sum += Math.abs(e.getVal());
        }
        return sum;
    }
}
