// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): a y axis: its range comes
// from the data sets that depend on it.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mDependency;
    private boolean mDrawZeroLine;
    private int mZeroLineColor = Color.GRAY;
    private boolean mInverted;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    public float mAxisMinimum;
    public float mAxisMaximum;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public boolean isInverted() {
        return mInverted;
    }

    /** Number of labels (2 to 25); with [force] they sit exactly at even steps of the range. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's min/max with 10 % room above and below. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin == dataMax) {
            dataMin -= 1f;
            dataMax += 1f;
        }
        float space = (dataMax - dataMin) * 0.1f;
        mAxisMinimum = dataMin - space;
        mAxisMaximum = dataMax + space;
    }
}
