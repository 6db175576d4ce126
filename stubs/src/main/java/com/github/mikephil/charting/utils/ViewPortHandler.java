// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the content area of a chart
// and its zoom: the touch matrix's x scale (kept between 1 and the maximum) zooms the x axis.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private final Matrix mMatrixTouch = new Matrix();
    private final float[] values = new float[9];
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setContent(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public void setMaximumScaleX(float maxScaleX) {
        mMaxScaleX = Math.max(1f, maxScaleX);
    }

    /** The x zoom in force (1 = all x values visible). */
    public float getScaleX() {
        mMatrixTouch.getValues(values);
        return Math.max(1f, Math.min(mMaxScaleX, values[Matrix.MSCALE_X]));
    }

    public boolean isInBounds(float x, float y) {
        return x >= mContentRect.left - 1 && x <= mContentRect.right + 1
                && y >= mContentRect.top - 1 && y <= mContentRect.bottom + 1;
    }
}
