// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the x axis: its labels are
// the chart data's x values (the same list).
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /** Index range of the x values (count - 1). */
    public float mAxisRange;
    protected List<String> mValues = new ArrayList<>();
    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;
    private int mLabelsToSkip = -1;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    /** Labels to skip between two drawn ones are worked out again from the space. */
    public void resetLabelsToSkip() {
        mLabelsToSkip = -1;
    }

    public int getLabelsToSkip() {
        return mLabelsToSkip;
    }

    public List<String> getValues() {
        return mValues;
    }

    public void setValues(List<String> values) {
        mValues = values == null ? new ArrayList<>() : values;
        mAxisRange = Math.max(0, mValues.size() - 1);
    }
}
