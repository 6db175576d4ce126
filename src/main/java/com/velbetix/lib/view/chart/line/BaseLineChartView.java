/*
 * Abstract Android view that plots one or more value series from a LineChartAdapter over a window
 * of items chosen by LineRangeHelper, and leaves all painting to subclasses through its abstract
 * draw methods. onMeasure sets width and height. onDraw scales the window's extremes into canvas
 * space through CanvasAdapter, then walks the window several times for circles, date labels, the
 * cursor and the per-line paths. Touch events feed a GestureDetector whose callbacks toggle
 * showCursorLine, while onTouchEvent keeps cursorX current and invalidates on every event.
 * Subclass-supplied bar width, gap and paddings decide each item's x position.
 */
package com.velbetix.lib.view.chart.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velbetix.lib.view.chart.CanvasAdapter;

public abstract class BaseLineChartView extends View implements GestureDetector.OnGestureListener {
    private LineChartAdapter adapter;

    /**
     * Position of the last ACTION_DOWN, compared with each later event to tell horizontal drags
     * from vertical ones.
     */
    private float downX;
    private float downY;
    /**
     * Latest touch position; drawCursorAt snaps cursorX to the x of the item it lands on.
     */
    private float cursorX;
    private float cursorY;

    /**
     * Set only in onMeasure, so both are zero before the first measure pass.
     */
    protected int width;
    protected int height;

    /**
     * x of the last item appended to the area path, used to drop the area outline back to the
     * baseline.
     */
    private float lastDateX = 0;
    private GestureDetector gestureDetector;
    private LineRangeHelper range;
    private CanvasAdapter canvasAdapter;

    /**
     * Reused by getLinePath and getAreaPath, which reset them on each call, so a returned Path is
     * only valid until the next call for another line.
     */
    private Path linePath = new Path();
    private Path areaPath = new Path();

    private boolean showCursorLine = false;

    public BaseLineChartView(Context context) {
        this(context, null);
    }

    public BaseLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, this);
        canvasAdapter = new CanvasAdapter();
        range = new LineRangeHelper(this);
    }

    /**
     * firstX holds the chart-bottom y; the first point moves there before rising to the item's
     * value, so the outline starts on the baseline.
     */
    private void appendAreaPoint(int lineIndex, float firstX, Integer itemIndex, Float itemDateX) {
        float[] lines = adapter.getValues(itemIndex);
        float canvasY = canvasAdapter.getCanvasY(lines[lineIndex]);
        float dateX = itemDateX;
        if (areaPath.isEmpty()) {
            areaPath.moveTo(dateX, firstX);
        }
        areaPath.lineTo(dateX, canvasY);
        lastDateX = dateX;
    }

    /**
     * The first item starts the subpath with moveTo; each later item adds a straight segment.
     */
    private void appendLinePoint(int lineIndex, Integer itemIndex, Float itemDateX) {
        float[] lines = adapter.getValues(itemIndex);
        float canvasX = itemDateX;
        float canvasY = canvasAdapter.getCanvasY(lines[lineIndex]);
        if (linePath.isEmpty()) {
            linePath.moveTo(canvasX, canvasY);
        } else {
            linePath.lineTo(canvasX, canvasY);
        }
    }

    // circles are only drawn when the visible range holds at most one point
    private void drawCirclesForIndex(int lineIndex, Canvas canvas, Integer itemIndex, Float itemDateX) {
        // onDraw passes the window's point count as lineIndex. Each value of the item gets its own circle at the
        // same x.
        if (lineIndex <= 1) {
            float[] lineArray = adapter.getValues(itemIndex);
            for (float v : lineArray) {
                Float canvasX = itemDateX;
                float canvasY = canvasAdapter.getCanvasY(v);
                drawCircle(canvas, canvasX, canvasY);
            }
        }
    }

    private void drawDateLabel(Canvas canvas, Integer itemIndex, Float itemDateX) {
        float canvasX = itemDateX;
        // Text is anchored at the full view height, below the plot's bottom padding.
        float firstY = height;
        String date = adapter.getAxisDate(itemIndex);
        drawDateText(canvas, date, canvasX, firstY);
    }

    private void drawCursorAt(Canvas canvas, float plotTop, float plotBottom, Integer itemIndex, Float itemDateX) {
        // Half a slot. With bar width 24 and gap 6, cursorStep is 15, so a touch at x 112 shows
        // the cursor for the item at 100 (distance 12) but not for one at 130 (distance 18).
        float cursorStep = (getBarWidth() + getGapWidth()) / 2;
        boolean isTouchOnLine = Math.abs(cursorX - itemDateX) < cursorStep;
        boolean canShowCursor = showCursorLine && isTouchOnLine;
        if (canShowCursor) {
            // Snapping cursorX to the item x puts the cursor line on the data point instead of
            // under the finger.
            cursorX = itemDateX;
            long date = adapter.getDate(itemIndex);
            float[] lines = adapter.getValues(itemIndex);
            float[] canvasYArray = canvasAdapter.getCanvasY(lines);
            drawCursor(canvas, plotTop, plotBottom, cursorX, canvasYArray, date, lines, itemIndex);
        }
    }

    private int getChartBottom() {
        return height - getChartPaddingBottom();
    }

    private int getChartTop() {
        return getChartPaddingTop();
    }

    public LineChartAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置值轴下方的填充区域
     */
    public Path getAreaPath(final int lineIndex) {
        // Despite the name this is a y value, the canvas bottom of the plot, which every area
        // point drops to.
        final float firstX = getChartBottom();
        areaPath.reset();
        range.loopRange(new Consumer() {
            @Override
            public void next(Integer i, Float itemDateX) {
                appendAreaPoint(lineIndex, firstX, i, itemDateX);
            }
        });
        // Closes the shape by dropping from the last point straight down to the baseline.
        areaPath.lineTo(lastDateX, firstX);
        return areaPath;
    }

    /**
     * 条形图的宽度
     */
    public float getBarWidth() {
        // Plot width split evenly into getBarNumber slots, minus the gap: width 1000, paddings 20
        // and 20, 32 bars and gap 6 give 960 / 32 - 6 = 24.
        int chartWidth = this.width - getChartPaddingLeft() - getChartPaddingRight();
        return chartWidth * 1.0f / getBarNumber() - getGapWidth();
    }

    public float getDateX(float position) {
        float step = getBarWidth() + getGapWidth();
        // Centre of slot number position: with the numbers above, 20 + 12 + 30 * 2 = 92 for
        // position 2.
        return getChartPaddingLeft() +  getBarWidth() / 2f + step * position;
    }

    /**
     * 线条的Path
     */
    public Path getLinePath(final int lineIndex) {
        linePath.reset();
        range.loopRange(new Consumer() {
            @Override
            public void next(Integer i, Float itemDateX) {
                appendLinePoint(lineIndex, i, itemDateX);
            }
        });
        return linePath;
    }

    public boolean isShowCursorLine() {
        return showCursorLine;
    }

    public void notifyItemChanged() {
        if (adapter == null) {
            return;
        }
        // Lets the range helper re-fit its window to the new item count before the redraw.
        range.refresh(adapter.getCount());
        invalidate();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        showCursorLine = false;
        // A fresh touch always starts with the cursor hidden; only a later long press turns it on.
        range.onDown(e);
        return true;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final float chartTop = getChartTop();
        final float chartBottom = getChartBottom();
        float chartRight = width;
        drawGridLine(canvas, 0, chartTop, chartRight, chartBottom);
        // The grid is drawn before this check so an empty chart still shows its background.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int[] range = this.range.getLegalRange();
        final int rangeLeft = range[0];
        final int rangeRight = range[1];

        // Both calls return {position, value}, with the position carried as a float.
        float[] klineMaxHigh = adapter.getKlineMaxHigh(rangeLeft, rangeRight);
        float[] klineMinLow = adapter.getKlineMinLow(rangeLeft, rangeRight);

        float maxIndex = klineMaxHigh[0];
        float maxValue = klineMaxHigh[1];
        float minIndex = klineMinLow[0];
        float minValue = klineMinLow[1];

        // The scale must be set before any getCanvasY call below, since all y mapping depends on
        // these max and min values.
        canvasAdapter.computeKLineScale(chartTop, chartBottom, klineMaxHigh[1], klineMinLow[1]);

        // 画最高和最低价格
        float maxX = getDateX(maxIndex - rangeLeft);
        // Positions are made relative to rangeLeft because getDateX counts slots from the window's
        // first item.
        float minX = getDateX(minIndex - rangeLeft);
        float maxY = canvasAdapter.getCanvasY(maxValue);
        float minY = canvasAdapter.getCanvasY(minValue);

        drawMaxHighValue(canvas, maxX, maxY, maxValue);
        drawMinLowValue(canvas, minX, minY, minValue);

        this.range.loopRange(new Consumer() {
            @Override
            public void next(Integer i, Float itemDateX) {
                // The window's span is passed in the lineIndex slot here, which is what
                // drawCirclesForIndex tests.
                drawCirclesForIndex(rangeRight - rangeLeft, canvas, i, itemDateX);
            }
        });

        this.range.loopRange(new Consumer() {
            @Override
            public void next(Integer i, Float itemDateX) {
                drawDateLabel(canvas, i, itemDateX);
            }
        });

        this.range.loopRange(new Consumer() {
            @Override
            public void next(Integer i, Float itemDateX) {
                // The cursor is drawn before the paths, so areas and lines paint over it.
                drawCursorAt(canvas, chartTop, chartBottom, i, itemDateX);
            }
        });

        //draw graph area
        for (int i = 0; i < this.getLineCount(); i++) {
            // Each area is painted before its line so the line stays on top, and each path is
            // drawn before the next call reuses the shared Path objects.
            drawAreaPath(canvas, getAreaPath(i), i);
            drawLinePath(canvas, getLinePath(i), i);
        }

        //draw degree
        float chartLeft = 0;
        // Axis labels go last, above everything else.
        drawDegree(canvas, chartLeft, chartTop, chartRight, chartBottom);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The cursor only appears after a long press; onDown, ACTION_UP and ACTION_CANCEL all
        // clear it.
        showCursorLine = true;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // resolveSize asks for 1000 by 600 px: an EXACTLY spec wins, AT_MOST takes the smaller
        // value, and UNSPECIFIED takes the default.
        this.width = resolveSize(1000, widthMeasureSpec);
        this.height = resolveSize(600, heightMeasureSpec);
        setMeasuredDimension(this.width, this.height);

        if (adapter != null) {
            // The window depends on the item count and the measured width, so it is rebuilt after
            // each measure.
            range.initRange(adapter.getCount());
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            showCursorLine = false;
        }
        if(event.getAction() == MotionEvent.ACTION_CANCEL){
            showCursorLine = false;
        }
        // Once the finger has moved further sideways than vertically since the down event, the
        // parent is asked not to intercept the rest of the gesture.
        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector only toggles flags and informs the range helper; the cursor position itself
        // is read at draw time.
        gestureDetector.onTouchEvent(event);

        // Updated on every event including moves, so after a long press the cursor follows the
        // finger until it lifts.
        cursorX = event.getX();
        cursorY = event.getY();
        invalidate();
        return true;
    }

    public void setAdapter(LineChartAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null, since getCount is called on it before notifyItemChanged.
        range.initRange(adapter.getCount());
        notifyItemChanged();
    }

    /**
     * 画值区域的网格
     */
    public abstract void drawGridLine(Canvas canvas, float chartLeft, float chartTop,
             float chartRight, float chartBottom);

    public abstract int getBarNumber();

    public abstract void setBarNumber(int number);

    public abstract int getLineCount();

    public abstract void drawAreaPath(Canvas canvas, Path areaPath, int lineIndex);

    public abstract void drawLinePath(Canvas canvas, Path linePath, int lineIndex);

    public abstract void drawCircle(Canvas canvas, Float x, float y);

    /**
     * lines carries the canvas y of each value, and data carries the raw values of item index.
     */
    public abstract void drawCursor(Canvas canvas, float plotTop, float plotBottom,
            float cursorX, float[] lines, long date, float[] data, int index);

    public abstract void drawDateText(Canvas canvas, String date, float dateX, float dateY);

    public abstract void drawMinLowValue(Canvas canvas, Float minX, float minY, float minValue);

    public abstract void drawMaxHighValue(Canvas canvas, Float maxX, float maxY, float maxValue);

    public abstract void drawDegree(Canvas canvas, float chartLeft, float chartTop, float chartRight,
            float chartBottom);

    public abstract int getGapWidth();
    public abstract int getChartPaddingLeft();
    public abstract int getChartPaddingRight();
    public abstract int getChartPaddingBottom();
    public abstract int getChartPaddingTop();
}
