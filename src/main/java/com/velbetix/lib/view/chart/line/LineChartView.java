/*
 * Draws a scrollable, zoomable line chart over a window of adapter items, with an optional bar
 * series that has its own vertical scale, plus date labels, degree labels and a touch cursor. The
 * constructor builds one attribute object, and every paint helper and the range holder share it.
 * onMeasure and setAdapter size the visible window, and notifyItemChanged passes a new item count
 * to the range holder. onDraw takes the legal window from the range holder and scales values to
 * that window's extremes. It then draws the grid, bars, lines, dates and degree labels, and draws
 * the cursor last. Touch events feed a gesture detector and a scale detector, which scroll, fling
 * or zoom the window and show or hide the cursor.
 */
package com.velbetix.lib.view.chart.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.color.MyColor;
import com.velbetix.lib.view.chart.BaseChartView;
import com.velbetix.lib.view.chart.CanvasAdapter;
import com.velbetix.lib.view.chart.CursorLinePaint;
import com.velbetix.lib.view.chart.DateTextPaint;
import com.velbetix.lib.view.chart.DegreePaint;
import com.velbetix.lib.view.chart.GridLinePaint;
import com.velbetix.lib.view.chart.RangeHolder;
import com.velbetix.lib.view.chart.bar.BarChartPaint;

import java.math.BigDecimal;
import java.util.List;

public abstract class LineChartView extends BaseChartView implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    private int width, height;
    protected LineChartAttribute attribute;
    private RangeHolder range;
    private GridLinePaint gridLinePaint;
    private LineChartPaint lineChartPaint;
    private DateTextPaint dateTextPaint;
    private CursorLinePaint cursorLinePaint;
    private DegreePaint degreePaint;
    private DegreePaint barDegreePaint;
    private BarChartPaint barChartPaint;
    private CanvasAdapter canvasAdapter;
    private CanvasAdapter barCanvasAdapter;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * cursorX and cursorY take the position of every touch event, and drawCursor snaps cursorX to
     * an item center; downX and downY keep the ACTION_DOWN point for the swipe-direction test.
     */
    private float cursorX, cursorY, downX, downY;
    private LineChartAdapter adapter;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MyColor.init(context);
        attribute = new LineChartAttribute(context, attrs);
        gestureDetector = new GestureDetector(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        gridLinePaint = new GridLinePaint(attribute);
        lineChartPaint = new LineChartPaint(attribute);
        barChartPaint = new BarChartPaint(attribute);
        dateTextPaint = new DateTextPaint(attribute);
        degreePaint = new DegreePaint(attribute);
        barDegreePaint = new DegreePaint(attribute);
        // The bar degree labels go on the side opposite the line's degree labels: left gravity for
        // the line puts them on the right, and any other gravity puts them on the left.
        barDegreePaint.setGravity(attribute.gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
        cursorLinePaint = new CursorLinePaint(attribute);
        canvasAdapter = new CanvasAdapter();
        barCanvasAdapter = new CanvasAdapter();
        range = new LineRangeHolder(attribute);
    }

    @Override
    public LineChartAttribute getAttribute() {
        return attribute;
    }

    /**
     * 刷新item
     */
    public void notifyItemChanged() {
        // Without an adapter there is no count to pass on, so nothing is refreshed or redrawn.
        if (adapter == null) return;
        range.refresh(adapter.getCount());
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize uses 1000x600 when the spec is unspecified, caps it at the spec size under
        // AT_MOST, and takes the spec size under EXACTLY.
        width = resolveSize(1000, widthMeasureSpec);
        height = resolveSize(600, heightMeasureSpec);
        setMeasuredDimension(width, height);
        attribute.onMeasure(width, height);
        // The window needs the item count, so it is sized here only if setAdapter already ran;
        // setAdapter sizes it itself in the other order.
        if (adapter != null) {
            range.initRange(width, adapter.getCount());
        }
    }

    private void drawCursor(Canvas canvas, int position, float centerX) {
        // A position draws the cursor only if its center lies strictly within half a candle unit
        // of the touch X. For example, with a unit of 20 and a touch at 105, center 110 is 5 away
        // and draws, while center 90 is 15 away and does not.
        boolean draw = Math.abs(cursorX - centerX) < attribute.getCandleUnit() / 2;
        if (!showCursorLine || !draw) return;
        // Snapping cursorX to the chosen center makes later redraws pick the same item until the
        // next touch moves it.
        cursorX = centerX;
        float degreeY = 0;
        long date = adapter.getDate(position);
        String floatingDate = attribute.formatFloatingDate(date);
        String floatingPrice = null;
        // With bars shown, the cursor follows the bar value on the bar scale; otherwise it uses
        // the line values, and its height comes from the first series.
        if (attribute.lineWithBar) {
            float[] values = new float[1];
            values[0] = adapter.getBarValue(position);
            floatingPrice = formatFloatingValue(position, date, values[0]);
            degreeY = barCanvasAdapter.getCanvasY(values[0]);
        } else {
            float[] values = adapter.getValues(position);
            floatingPrice = formatFloatingValues(position, date, values);
            degreeY = canvasAdapter.getCanvasY(values)[0];
        }
        List<CharSequence> subTexts = adapter.getSubValues(position);
        List<String> subTitles = attribute.subValueTitles;
        String degreeText = attribute.degreeTextTitle;
        String dateText = attribute.dateTextTitle;
        int priceTextColor = MyColor.btn_negative;

        // In profit/loss mode the price text is read as a BigDecimal: a positive value gets a "+"
        // prefix and the rise color, zero keeps btn_negative, and a negative value gets the fall
        // color.
        if (attribute.isProfitLossDegree) {
            BigDecimal price = BigDecimalUtils.INSTANCE.getBigDecimalSafe(floatingPrice);
            if (price.compareTo(BigDecimal.ZERO) > 0) {
                floatingPrice = "+" + floatingPrice;
                priceTextColor = ContextCompat.getColor(getContext(), KResManager.INSTANCE.getTcRiseColorRes());
            } else if (price.compareTo(BigDecimal.ZERO) == 0) {
                priceTextColor = MyColor.btn_negative;
            } else {
                priceTextColor = ContextCompat.getColor(getContext(), KResManager.INSTANCE.getTcFallColorRes());
            }
        }
        cursorLinePaint.draw(canvas, !attribute.lineWithBar, centerX, degreeY, floatingPrice,
                floatingDate, degreeText, dateText, priceTextColor, subTexts, subTitles);
    }

    /**
     * 格式化浮层的值
     */
    abstract public String formatFloatingValues(int position, long date, float[] values);

    /**
     * The default format uses the attribute's degree price format; subclasses override it to
     * change the cursor text.
     */
    public String formatFloatingValue(int position, long date, float value) {
        return attribute.formatDegreePrice(value);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float[] chartTopBottom = attribute.getChartTopBottom();
        float top = chartTopBottom[0], bottom = chartTopBottom[1];

        // The grid is drawn before the empty check, so a chart with no data still shows its grid.
        gridLinePaint.draw(canvas, 0, top, width, bottom);
        if (adapter == null || adapter.getCount() == 0) return;
        int[] range = this.range.getLegalRange();
        int start = range[0], end = range[1];
        // Element 1 of each returned array is the extreme value, and it sets the vertical scale
        // for the visible window only.
        float[] klineMaxHigh = adapter.getKlineMaxHigh(start, end);
        float[] klineMinLow = adapter.getKlineMinLow(start, end);
        canvasAdapter.computeKLineScale(top, bottom, klineMaxHigh[1], klineMinLow[1]);
        if (attribute.lineWithBar) {
            float[] barMaxHigh = adapter.getBarMaxHigh(start, end);
            float[] barMinLow = adapter.getBarMinLow(start, end);
            // The bars get their own scale over the same top and bottom, so bar values and line
            // values need not share a range.
            barCanvasAdapter.computeKLineScale(top, bottom, barMaxHigh[1], barMinLow[1]);
        }
        if (attribute.lineWithBar) {
            this.range.loopRange((position, centerX) -> {
                float barValue = adapter.getBarValue(position);
                // Each bar runs from the canvas Y of zero to its value, so positive and negative
                // bars grow in opposite directions from the same baseline.
                float barStartY = barCanvasAdapter.getCanvasY(0);
                float barStopY = barCanvasAdapter.getCanvasY(barValue);
                barChartPaint.drawBar(canvas, centerX, barStartY, barStopY, getBarColor(barValue));
            });
            barDegreePaint.draw(canvas, 0, top, width, bottom, degreeY -> {
                return attribute.formatDegreePrice(barCanvasAdapter.getPriceY(degreeY));
            });
        }

        this.range.loopRange((position, centerX) -> {
            // When end is at most 1, the window holds no more than one item and no segment can
            // join two points, so each series is drawn as a dot instead.
            if (end <= 1) {
                float[] values = adapter.getValues(position);
                for (int i = 0; i < values.length; i++) {
                    float startY = canvasAdapter.getCanvasY(values[i]);
                    int color = getLineColors(getContext())[i];
                    lineChartPaint.drawCircle(canvas, centerX, startY, color);
                }
            }
            // Each position draws a segment to the next one, one candle unit to the right, so the
            // last visible position starts no segment.
            if (position < end - 1) {
                float[] values = adapter.getValues(position);
                float[] nextValues = adapter.getValues(position + 1);
                for (int i = 0; i < values.length; i++) {
                    float startY = canvasAdapter.getCanvasY(values[i]);
                    float stopY = canvasAdapter.getCanvasY(nextValues[i]);
                    lineChartPaint.drawLine(canvas, centerX, startY, centerX + attribute.getCandleUnit(), stopY, getLineColors(getContext())[i]);
                }
            }
        });


        this.range.loopRange((position, centerX) -> {
            String date = adapter.getAxisDate(position);
            // With no axis label from the adapter, the formatted date is used and centered.
            if (TextUtils.isEmpty(date)) {
                dateTextPaint.setTextAlign(Paint.Align.CENTER);
                long axisDate = adapter.getDate(position);
                date = attribute.formatAxisDate(axisDate);
            }
            // Without fillViewPort, every visible position is labeled at its center. With
            // fillViewPort, only data index 0 and the last index are labeled, left-aligned at x
            // positions the attribute works out from the text width.
            if (!attribute.fillViewPort) {
                dateTextPaint.draw(canvas, date, centerX, height + attribute.dateTextTop);
            } else if (position == 0) {
                dateTextPaint.setTextAlign(Paint.Align.LEFT);
                float textWidth = dateTextPaint.measureText(date);
                dateTextPaint.draw(canvas, date, attribute.getFirstDateXInFillViewPortMode(textWidth), height + attribute.dateTextTop);
            } else if (position == this.range.count - 1) {
                dateTextPaint.setTextAlign(Paint.Align.LEFT);
                float textWidth = dateTextPaint.measureText(date);
                dateTextPaint.draw(canvas, date, attribute.getLastDateXInFillViewPortMode(textWidth), height + attribute.dateTextTop);
            }
        });
        degreePaint.draw(canvas, 0, top, width, bottom, degreeY -> {
            return attribute.formatDegreePrice(canvasAdapter.getPriceY(degreeY));
        });

        //draw cursor
        this.range.loopRange((position, centerX) -> drawCursor(canvas, position, centerX));

    }

    abstract public int[] getLineColors(Context context);

    /**
     * Set by a single tap or a long press; cleared by each new touch-down and by hideCursorLine.
     */
    private boolean showCursorLine = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        // 水平滑动时阻止父控件拦截事件
        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        // The position is stored after both detectors run, on every event, and onDraw uses it to
        // pick the cursor item.
        cursorX = event.getX();
        cursorY = event.getY();
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch hides the cursor, and the range holder gets the event before any scroll or
        // fling follows.
        showCursorLine = false;
        range.onDown(e);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        showCursorLine = true;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        range.onScroll(distanceX);
        invalidate();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        showCursorLine = true;
        invalidate();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The range holder receives invalidate as a callback so it can redraw the chart as the
        // fling moves the window.
        range.onFling(velocityX, LineChartView.this::invalidate);
        return true;
    }

    public void hideCursorLine() {
        showCursorLine = false;
        invalidate();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The view width goes to the range holder with the detector so it can work out the zoomed
        // window.
        range.onScale(detector, width);
        invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    public int getBarColor(float price) {
        // A zero value uses the separator color; otherwise positive values get the rise color and
        // negative values the fall color.
        if (price == 0) {
            return ContextCompat.getColor(getContext(), R.color.separator);
        }
        return price > 0 ? KResManager.INSTANCE.getKRiseColor() : KResManager.INSTANCE.getKFallColor();
    }

    public void setAdapter(LineChartAdapter adapter) {
        this.adapter = adapter;
        // adapter must be non-null, because getCount is called on it at once; the window is sized
        // with the width measured so far, and notifyItemChanged then refreshes and redraws.
        int count = adapter.getCount();
        range.initRange(width, count);
        notifyItemChanged();
    }

    public void setCursorCircleColor(int cursorCircleColor) {
        this.attribute.setCursorCircleColor(cursorCircleColor);
    }

    public void setPriceFormat(String priceFormat) {
        this.attribute.setFormat(priceFormat);
    }
}
