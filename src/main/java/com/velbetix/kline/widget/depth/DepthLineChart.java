/*
 * A LineChart that replaces the library's marker drawing with a dot at each highlighted point and
 * a floating label at the top centre of the chart. Markers are drawn only while a finger is down
 * or moving, because the touch listener switches marker drawing on and off. The listener returns
 * false, so the chart still handles the gesture itself.
 */
package com.velbetix.kline.widget.depth;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.velbetix.kline.R;
import com.velbetix.lib.common.utils.CollectionUtils;

import java.math.BigDecimal;

public class DepthLineChart extends LineChart implements View.OnTouchListener {

    /**
     * Fixed top offset in pixels for the floating label, read from the space_8dp dimension
     * resource.
     */
    private float y;
    /***
 * 深度图表标注悬浮
 */
    private DepthFloatView mIndexView;
    private DepthDotView mDotView;

    public DepthLineChart(Context context) {
        this(context, null);
    }

    public DepthLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepthLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        y = getContext().getResources().getDimensionPixelOffset(R.dimen.space_8dp);
        initView();
    }

    private void initView() {
        mIndexView = new DepthFloatView(getContext());
        mDotView = new DepthDotView(getContext());
        this.setOnTouchListener(this);
    }

    @Override
    public void drawMarkers(Canvas canvas) {
        if (mIndexView == null || !mDrawMarkerViews || !valuesToHighlight()){
            return;
        }
        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            int xIndex = highlight.getXIndex();

            float deltaX = mXAxis != null ?
                    mXAxis.mAxisRange :
                    ((mData == null ? 0 : mData.getXValCount()) - 1f);

            // Skips highlights past the x range or past the animated part: with a range of 10 and
            // a phase of 0.5, indices above 5 are not marked.
            if (xIndex > deltaX || xIndex > ((deltaX) * mAnimator.getPhaseX())) {
                continue;
            }

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            // Skips a highlight whose entry is missing or sits at another x index, so a stale
            // highlight draws nothing.
            if (e == null || e.getXIndex() != mIndicesToHighlight[i].getXIndex()) {
                continue;
            }

            float[] pos = getMarkerPosition(e, highlight);

            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }

            Object object = e.getData();
            // An Integer stored as the entry's data selects the dot style; any other data keeps
            // the previous type.
            if (object instanceof Integer) {
                mDotView.setType((Integer) object);
            }

            // The label text changes only when the x-axis has a value at the entry's index;
            // otherwise the last text stays.
            if (CollectionUtils.isNotEmpty(getXAxis().getValues()) && getXAxis().getValues().size() > e.getXIndex()) {
                String lableTime = getXAxis().getValues().get(e.getXIndex());

                // Rounds half up to 4 decimals and drops trailing zeros: 1.5 shows as "1.5" and
                // 12.0 as "12".
                String lableVol = new BigDecimal(e.getVal()).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();

                mIndexView.setData(lableTime, lableVol);
            }

            mDotView.draw(canvas, pos[0], pos[1]);

            float nextY = y;
            // Centres the label horizontally: a 1080 px chart with a 300 px label draws it at x
            // 390.
            float nextX = (getMeasuredWidth() - mIndexView.getMeasuredWidth()) / 2f;
            mIndexView.draw(canvas, nextX, nextY);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                setDrawMarkerViews(true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setDrawMarkerViews(false);
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }


}
