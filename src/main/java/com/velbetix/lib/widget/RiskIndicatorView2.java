/*
 * Draws a risk gauge in onDraw from the clamped riskIndex set through setRiskIndex. Three arcs run
 * clockwise from the left end of an upper half circle to the right end, each covering its share of
 * the 0 to 5 range. A needle then runs from the centre at the angle for the index, coloured by the
 * band the index falls in. The colours are fetched once, from MarginListStatusUtils, at
 * construction.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velbetix.lib.utils.MarginListStatusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Half-dial gauge of a margin account's risk. The index is the margin ratio / 100 (0 to 5, 5 at
 * the right end); the dial is red up to 1.3, orange up to 1.5 and green above, and a needle
 * points at the index.
 */
public class RiskIndicatorView2 extends View {

    private static final float MAX_INDEX = 5f;
    /**
     * Upper ends of the red, orange and green bands, in drawing order.
     */
    private static final float[] BOUNDS = {1.3f, 1.5f, MAX_INDEX};

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /** Green, orange, red, as MarginListStatusUtils lists them. */
    private final List<Integer> colors = new ArrayList<>();
    private float riskIndex;

    public RiskIndicatorView2(Context context) {
        this(context, null);
    }

    public RiskIndicatorView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiskIndicatorView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MarginListStatusUtils.getRiskColor(colors);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        needlePaint.setStrokeWidth(2 * density);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRiskIndex(float riskIndex) {
        // Clamped to 0 to 5, so 7 becomes 5 and -1 becomes 0, and the needle stays on the dial.
        this.riskIndex = Math.max(0f, Math.min(MAX_INDEX, riskIndex));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The half circle must fit within half the width and the full height, less one stroke; a
        // view too small for that draws nothing.
        float radius = Math.min(width / 2f, height) - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        // The centre sits half a stroke above the bottom padding, so the stroke at the arc's ends
        // stays inside the view.
        float cy = getPaddingTop() + height - stroke / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float from = 0f;
        for (int i = 0; i < BOUNDS.length; i++) {
            // Red for the lowest band, then orange, then green.
            arcPaint.setColor(colors.get(colors.size() - 1 - i));
            // Canvas angles run clockwise from 3 o'clock, so 180 is the left end. Red spans 180 to
            // 226.8 (46.8 degrees for 1.3 of 5), orange spans 226.8 to 234, and green spans 234 to
            // 360.
            canvas.drawArc(arcRect, 180f + 180f * from / MAX_INDEX, 180f * (BOUNDS[i] - from) / MAX_INDEX, false, arcPaint);
            from = BOUNDS[i];
        }
        // These are indices into colors: 2 is red, 1 is orange and 0 is green. A value exactly on
        // 1.3 or 1.5 takes the lower band.
        int band = riskIndex <= BOUNDS[0] ? 2 : riskIndex <= BOUNDS[1] ? 1 : 0;
        needlePaint.setColor(colors.get(band));
        // For example, index 2.5 gives 270 degrees, pointing straight up; 0 points left and 5
        // points right.
        double angle = Math.toRadians(180f + 180f * riskIndex / MAX_INDEX);
        // The needle stops three strokes short of the arc's centre line.
        float length = radius - 3 * stroke;
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * length), cy + (float) (Math.sin(angle) * length), needlePaint);
    }
}
