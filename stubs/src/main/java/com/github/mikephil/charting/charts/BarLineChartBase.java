// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): a chart with an
// x axis of indexed labels and left/right y axes. Maps entries to pixels through the visible x range
// (zoomed by the viewport's x scale, moved by moveViewToX) and the y range (from all data, or from
// the visible part with auto scale), draws axes, labels and each data set as a line, and highlights
// the touched x index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * These zoom flags are only stored and never read. Touch here neither pans nor zooms, while in
     * MPAndroidChart these flags turn pinch, drag and double-tap scaling on or off.
     */
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawBorders;
    private boolean mAutoScaleMinMax;
    private float mLowestVisibleX;
    private final RectF mRect = new RectF();
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    private YAxis axis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    /** Shows the x range starting at [xIndex] (as far as the data reaches). */
    public void moveViewToX(float xIndex) {
        mLowestVisibleX = xIndex;
        invalidate();
    }

    public void resetTracking() {
        mIndicesToHighlight = null;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mXAxis.setValues(mData.getXVals());
            calcYRanges();
        }
        super.notifyDataSetChanged();
    }

    private float visibleRange() {
        return Math.max(1f, mXAxis.mAxisRange / mViewPortHandler.getScaleX());
    }

    private float lowestX() {
        return Math.max(0f, Math.min(mLowestVisibleX, mXAxis.mAxisRange - visibleRange()));
    }

    private void calcYRanges() {
        float lo = lowestX();
        float hi = lo + visibleRange();
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (IDataSet set : mData.getDataSets()) {
                if (set.getAxisDependency() != axis.getAxisDependency()) {
                    continue;
                }
                for (Entry e : set.getYVals()) {
                    if (!mAutoScaleMinMax || (e.getXIndex() >= lo && e.getXIndex() <= hi)) {
                        min = Math.min(min, e.getVal());
                        max = Math.max(max, e.getVal());
                    }
                }
            }
            if (min <= max) {
                axis.calculate(min, max);
            }
        }
    }

    protected float xToPixel(float xIndex) {
        return mRect.left + (xIndex - lowestX()) / visibleRange() * mRect.width();
    }

    protected float pixelToX(float px) {
        return lowestX() + (px - mRect.left) / Math.max(1f, mRect.width()) * visibleRange();
    }

    protected float yToPixel(float value, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float f = range == 0 ? 0.5f : (value - axis.mAxisMinimum) / range;
        if (axis.isInverted()) {
            f = 1f - f;
        }
        return mRect.bottom - f * mRect.height() * mAnimator.getPhaseY();
    }

    @Override
    public float[] getMarkerPosition(Entry e, Highlight highlight) {
        IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        YAxis axis = set == null ? mAxisLeft : axis(set.getAxisDependency());
        return new float[]{xToPixel(e.getXIndex()), yToPixel(e.getVal(), axis)};
    }

    @Override
    protected void drawContent(Canvas canvas) {
        calcYRanges();
        mRect.set(mViewPortHandler.getContentRect());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelHeight = mTextPaint.descent() - mTextPaint.ascent();
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                mRect.bottom -= labelHeight + dp(4);
            } else {
                mRect.top += labelHeight + dp(4);
            }
        }
        mViewPortHandler.setContent(mRect.left, mRect.top, mRect.right, mRect.bottom);
        drawAxes(canvas, labelHeight);
        drawDataSets(canvas);
    }

    private void drawAxes(Canvas canvas, float labelHeight) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(0.5f));
        if (mDrawBorders) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawRect(mRect, mLinePaint);
        }
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float lineY = bottom ? mRect.bottom : mRect.top;
            if (mXAxis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(mRect.left, lineY, mRect.right, lineY, mLinePaint);
            }
            List<String> values = mXAxis.getValues();
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float widest = 0;
            for (String v : values) {
                widest = Math.max(widest, mTextPaint.measureText(v));
            }
            float perIndex = mRect.width() / visibleRange();
            int step = Math.max(1, (int) Math.ceil((widest + dp(8)) / Math.max(1f, perIndex)));
            float textY = bottom ? mRect.bottom + dp(2) - mTextPaint.ascent() : mRect.top - dp(2) - mTextPaint.descent();
            for (int i = (int) Math.ceil(lowestX()); i < values.size() && i <= lowestX() + visibleRange(); i += step) {
                String label = values.get(i);
                float x = xToPixel(i);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(label) / 2;
                    x = Math.max(mRect.left + half, Math.min(mRect.right - half, x));
                }
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mLinePaint.setColor(mXAxis.getAxisLineColor());
                    canvas.drawLine(xToPixel(i), mRect.top, xToPixel(i), mRect.bottom, mLinePaint);
                }
                canvas.drawText(label, x, textY, mTextPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis == mAxisLeft;
            float lineX = left ? mRect.left : mRect.right;
            if (axis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(axis.getAxisLineColor());
                canvas.drawLine(lineX, mRect.top, lineX, mRect.bottom, mLinePaint);
            }
            if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum < 0 && axis.mAxisMaximum > 0) {
                mLinePaint.setColor(axis.getZeroLineColor());
                float y0 = yToPixel(0, axis);
                canvas.drawLine(mRect.left, y0, mRect.right, y0, mLinePaint);
            }
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            mTextPaint.setColor(axis.getTextColor());
            boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
            mTextPaint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float textX = left ? (inside ? mRect.left + dp(2) : mRect.left - dp(2)) : (inside ? mRect.right - dp(2) : mRect.right + dp(2));
            // Labels sit at exactly getLabelCount() evenly spaced values from the axis minimum to
            // its maximum. For example, 0 to 100 with a count of 5 gives 0, 25, 50, 75 and 100.
            // MPAndroidChart instead rounds the step to a significant value unless the count is
            // forced.
            int count = axis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (count - 1);
                float y = yToPixel(value, axis);
                if (axis.isDrawGridLinesEnabled()) {
                    mLinePaint.setColor(axis.getAxisLineColor());
                    canvas.drawLine(mRect.left, y, mRect.right, y, mLinePaint);
                }
                float textY = inside ? y - dp(2) : y + labelHeight / 3;
                canvas.drawText(formatAxisValue(value), textX, Math.max(mRect.top + labelHeight, textY), mTextPaint);
            }
        }
    }

    /**
     * Fixed formats stand in for MPAndroidChart's value formatters, which pick the decimals from
     * the axis range. At least 1000 or exactly 0 gets no decimals, so 1234.5 gives 1235. From 1 up
     * it gets two decimals, so 12.5 gives 12.50. Below 1 it keeps four significant digits with
     * trailing zeros dropped, so 0.5 gives 0.5.
     */
    private static String formatAxisValue(float value) {
        float abs = Math.abs(value);
        if (abs >= 1000 || abs == 0) {
            return String.format(java.util.Locale.US, "%.0f", value);
        }
        if (abs >= 1) {
            return String.format(java.util.Locale.US, "%.2f", value);
        }
        return new java.math.BigDecimal(value).round(new java.math.MathContext(4)).stripTrailingZeros().toPlainString();
    }

    /** Draws the data sets; each as a line by default. */
    protected void drawDataSets(Canvas canvas) {
        for (IDataSet set : mData.getDataSets()) {
            drawLine(canvas, set, set.getColor(), dp(1), false, 0, 0, 0);
        }
    }

    /** Draws [set] as a line through its entries in x order, filled down to [fillValue] if asked. */
    protected void drawLine(Canvas canvas, IDataSet set, int color, float width, boolean filled,
                            int fillColor, int fillAlpha, float fillValue) {
        List<Entry> entries = new ArrayList<>(set.getYVals());
        if (entries.isEmpty()) {
            return;
        }
        Collections.sort(entries, Comparator.comparingInt(Entry::getXIndex));
        YAxis axis = axis(set.getAxisDependency());
        canvas.save();
        canvas.clipRect(mRect);
        mPath.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = xToPixel(e.getXIndex());
            float y = yToPixel(e.getVal(), axis);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        if (filled) {
            Path fill = new Path(mPath);
            float baseY = yToPixel(fillValue, axis);
            fill.lineTo(xToPixel(entries.get(entries.size() - 1).getXIndex()), baseY);
            fill.lineTo(xToPixel(entries.get(0).getXIndex()), baseY);
            fill.close();
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor((fillColor & 0x00FFFFFF) | ((fillAlpha & 0xFF) << 24));
            canvas.drawPath(fill, mLinePaint);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(width);
        mLinePaint.setColor(color);
        canvas.drawPath(mPath, mLinePaint);
        canvas.restore();
    }

    /**
     * A press or drag only sets the highlight to the touched x index, or clears it when no data
     * set has an entry there. Unlike MPAndroidChart, a drag never scrolls the chart and tapping a
     * highlighted point again does not toggle the highlight off.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || mData == null) {
            return false;
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
                && isHighlightPerTapEnabled() && mData.isHighlightEnabled()) {
            int xIndex = Math.round(pixelToX(event.getX()));
            Highlight found = null;
            for (int i = 0; i < mData.getDataSetCount() && found == null; i++) {
                IDataSet set = mData.getDataSetByIndex(i);
                if (set.isHighlightEnabled() && set.getEntryForXIndex(xIndex) != null) {
                    found = new Highlight(xIndex, i);
                }
            }
            highlightValues(found == null ? null : new Highlight[]{found});
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }
}
