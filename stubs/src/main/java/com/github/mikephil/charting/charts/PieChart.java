// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): a pie (or ring,
// with the hole on) of the first data set's values, starting at the rotation angle, each slice in
// the data set's next colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOuter = new RectF();
    private final RectF mInner = new RectF();
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean getUsePercentValues() {
        return mUsePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        // Only stored in this stub, which draws no slice values, whereas the library's PieChart
        // shows the slice values as percentages of the total when this is on.
        mUsePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public int getTransparentCircleColor() {
        return mTransparentCircleColor;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius (percent) of the translucent ring around the hole. */
    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public boolean isDrawCenterText() {
        return mDrawCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        // Only stored in this stub, which draws no center text, whereas the library's PieChart
        // draws its center text inside the hole.
        mDrawCenterText = enabled;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        // Only stored in this stub, which handles no touch rotation, whereas the library's
        // PieChart lets the user turn the pie by dragging when this is on.
        mRotationEnabled = enabled;
    }

    @Override
    public float[] getMarkerPosition(Entry e, Highlight highlight) {
        // Always gives the pie's center, whatever the entry, whereas the library's PieChart places
        // the marker along the highlighted slice's middle angle.
        return new float[]{mOuter.centerX(), mOuter.centerY()};
    }

    @Override
    protected void drawContent(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        mOuter.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeR = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        mInner.set(cx - holeR, cy - holeR, cx + holeR, cy + holeR);
        PieDataSet set = mData.getDataSetByIndex(0);
        float sum = set.getYValueSum();
        if (sum <= 0) {
            return;
        }
        float phase = mAnimator.getPhaseY();
        float angle = mRotationAngle;
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getYVals().get(i).getVal()) / sum * 360f * phase;
            float drawn = Math.max(0f, sweep - set.getSliceSpace());
            if (drawn > 0) {
                Path path = new Path();
                path.arcTo(mOuter, angle, drawn);
                if (holeR > 0) {
                    path.arcTo(mInner, angle + drawn, -drawn);
                } else {
                    path.lineTo(cx, cy);
                }
                path.close();
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawPath(path, mSlicePaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            float ringR = radius * mTransparentCircleRadius / 100f;
            if (ringR > holeR) {
                mSlicePaint.setColor((mTransparentCircleColor & 0x00FFFFFF) | ((mTransparentCircleAlpha & 0xFF) << 24));
                Path ring = new Path();
                ring.setFillType(Path.FillType.EVEN_ODD);
                ring.addCircle(cx, cy, ringR, Path.Direction.CW);
                ring.addCircle(cx, cy, holeR, Path.Direction.CW);
                canvas.drawPath(ring, mSlicePaint);
            }
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeR, mSlicePaint);
        }
    }
}
