/*
 * Scrollable, zoomable bar chart. Every touch goes to a gesture detector and a scale detector,
 * whose callbacks move a BarRangeHolder window and redraw. onDraw gets the legal index range and
 * scales the canvas to the minimum and maximum in that range. It then draws bars from the zero
 * line with date labels, then axis labels, and finally a cursor overlay on the bar nearest the
 * touch. Without an adapter, or with an empty one, only the grid is drawn. onMeasure and
 * setAdapter both reset the window to the newest items.
 */
package com.velbetix.lib.view.chart.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.color.MyColor;
import com.velbetix.lib.view.chart.BaseChartAttribute;
import com.velbetix.lib.view.chart.BaseChartView;
import com.velbetix.lib.view.chart.CanvasAdapter;
import com.velbetix.lib.view.chart.CursorLinePaint;
import com.velbetix.lib.view.chart.DateTextPaint;
import com.velbetix.lib.view.chart.DegreePaint;
import com.velbetix.lib.view.chart.GridLinePaint;
import com.velbetix.lib.view.chart.RangeHolder;

import java.math.BigDecimal;

public class BarChartView extends BaseChartView implements GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener {

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    /**
     * Zero until the first measure. onMeasure sets both and then recomputes the window for the
     * real width.
     */
    private int width, height;

    private BarChartAttribute attribute;

    private GridLinePaint gridLinePaint;
    private BarChartPaint barChartPaint;
    private DateTextPaint dateTextPaint;
    private DegreePaint degreePaint;
    private CursorLinePaint cursorLinePaint;
    private CanvasAdapter canvasAdapter;

    private RangeHolder range;
    private BarChartAdapter adapter;

    private float downX, downY; // 按下点坐标
    private boolean showCursorLine = false;
    /**
     * Updated on every touch event. onDraw snaps cursorX to the centre of the nearest bar.
     */
    private float cursorX, cursorY;

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before any MyColor field, such as btn_negative, is read in onDraw.
        MyColor.init(context);

        attribute = new BarChartAttribute(context, attrs);
        gestureDetector = new GestureDetector(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        gridLinePaint = new GridLinePaint(attribute);
        barChartPaint = new BarChartPaint(attribute);
        dateTextPaint = new DateTextPaint(attribute);
        degreePaint = new DegreePaint(attribute);
        cursorLinePaint = new CursorLinePaint(attribute);
        canvasAdapter = new CanvasAdapter();
        range = new BarRangeHolder(attribute);

    }

    /**
     * Formats the float's string form with thousands grouping and a scale of 2. The cursor overlay
     * uses it, and in profit-loss mode the result is parsed again to find the sign.
     */
    public String formatFloatingValue(float value) {
        return NumberFormatUtils.thousandHaveZeroWithScale2(
                value + "");
    }

    @Override
    public BaseChartAttribute getAttribute() {
        return attribute;
    }

    /**
     * Zero uses the separator color, positive the rise color and negative the fall color.
     */
    public int getBarColor(float value) {
        int color;
        if (value == 0) {
            color = ContextCompat.getColor(getContext(), R.color.separator);
        } else if (value > 0) {
            color = KResManager.INSTANCE.getKRiseColor();
        } else {
            color = KResManager.INSTANCE.getKFallColor();
        }
        return color;
    }

    public void hideCursorLine() {
        showCursorLine = false;
        invalidate();
    }

    /**
     * Without an adapter this does nothing. Otherwise the range is refreshed, which only reacts to
     * a larger count.
     */
    public void notifyItemChanged() {
        if (adapter == null) {
            return;
        }
        range.refresh(adapter.getCount());
        invalidate();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Any new touch hides the cursor and stops a running fling.
        showCursorLine = false;
        range.onDown(e);
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The grid is drawn before the adapter check, so an empty chart still shows it.
        float[] degreeArea = attribute.getChartTopBottom();
        float topLineY = degreeArea[0], bottomLineY = degreeArea[1];
        gridLinePaint.draw(canvas, 0, topLineY, width, bottomLineY);
        final BarChartAdapter adapter = this.adapter;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // getLegalRange also clamps the window stored in the holder, so both loopRange passes
        // below use the same indices.
        int[] range = this.range.getLegalRange();
        int from = range[0], to = range[1];
        // Only visible bars set the vertical scale. The count check above keeps from a valid
        // index.
        float[] max = adapter.getBarMaxHigh(from, to);
        float[] min = adapter.getBarMinLow(from, to);
        canvasAdapter.computeKLineScale(topLineY, bottomLineY, max[1], min[1]);
        this.range.loopRange(
                (index, cx) -> {
                    float value = adapter.getValue(index);
                    // Every bar starts from the canvas y of value 0, so negative values hang below
                    // the zero line.
                    float y0 = canvasAdapter.getCanvasY(0);
                    float y1 = canvasAdapter.getCanvasY(value);
                    barChartPaint.drawBar(canvas, cx, y0, y1, getBarColor(value));
                    String date = attribute.formatAxisDate(adapter.getDate(index));
                    dateTextPaint.draw(canvas, date, cx, height);

                }
        );
        //画刻度
        degreePaint.draw(canvas, 0, topLineY, width, bottomLineY, price -> {
            float y = canvasAdapter.getPriceY(price);
            return attribute.formatDegreePrice(y);
        });
        //画十字线
        this.range.loopRange(
                (index, cx) -> {
                    // Within half a candle unit of the bar centre; with a unit of 20 pixels, a
                    // touch within 10 pixels counts.
                    boolean isNear = Math.abs(cursorX - cx) < attribute.getCandleUnit() / 2;
                    if (showCursorLine && isNear) {
                        cursorX = cx;
                        float value = adapter.getValue(index);
                        String valueStr = formatFloatingValue(value);
                        long date = adapter.getDate(index);
                        String dateStr = attribute.formatFloatingDate(date);
                        float y = canvasAdapter.getCanvasY(value);
                        String degreeTextTitle = attribute.degreeTextTitle;
                        String dateTextTitle = attribute.dateTextTitle;
                        int color = MyColor.btn_negative;
                        // In profit-loss mode, positive values get a plus sign and the rise color,
                        // negative values the fall color, and zero keeps the neutral color.
                        if (attribute.isProfitLossDegree) {
                            BigDecimal bigDecimal = BigDecimalUtils.INSTANCE.getBigDecimalSafe(valueStr);
                            if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                                valueStr = "+" + valueStr;
                                color = ContextCompat.getColor(getContext(), KResManager.INSTANCE.getTcRiseColorRes());
                            } else if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                                color = MyColor.btn_negative;
                            } else {
                                color = ContextCompat.getColor(getContext(), KResManager.INSTANCE.getTcFallColorRes());
                            }
                        }
                        cursorLinePaint.draw(canvas, false, cx, y, valueStr, dateStr,
                                degreeTextTitle, dateTextTitle, color, null, null);
                    }
                }
        );

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // invalidate is passed as the per-frame callback, so each animation step redraws.
        range.onFling(velocityX, this::invalidate);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        showCursorLine = true;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize uses the 1000 by 600 defaults when unconstrained, caps them at the spec size
        // for AT_MOST, and uses the exact spec otherwise.
        width = View.resolveSize(1000, widthMeasureSpec);
        height = View.resolveSize(600, heightMeasureSpec);
        setMeasuredDimension(width, height);
        attribute.onMeasure(width, height);
        // Resets any scroll or zoom to the newest items for the new width.
        if (adapter != null) range.initRange(width, adapter.getCount());
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The width lets the holder turn the focus x into a ratio.
        range.onScale(detector, width);
        invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        range.onScroll(distanceX);
        invalidate();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // No invalidate here, because onTouchEvent redraws after every event.
        showCursorLine = true;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        // Once a gesture has moved more horizontally than vertically since the down event, the
        // parent is asked not to intercept.
        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Both detectors see every event, so a pinch and a scroll can update the window in the
        // same stream.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        cursorX = event.getX();
        cursorY = event.getY();
        invalidate();
        return true;
    }

    /**
     * adapter must be non-null. The refresh that follows sees an unchanged count, so in effect it
     * only redraws.
     */
    public void setAdapter(BarChartAdapter adapter) {
        this.adapter = adapter;
        int count = adapter.getCount();
        range.initRange(width, count);
        notifyItemChanged();
    }
}
