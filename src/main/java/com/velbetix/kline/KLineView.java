/*
 * Draws a scrollable, zoomable candlestick or time-line price chart on an Android View, with
 * optional volume bars, a lower indicator pane, date labels, a price scale, max/min and last-price
 * marks, and a touch cursor. A KLineAdapter supplies the data, and setAdapter and size changes set
 * up a KRangeHolder over the visible items. onDraw takes the legal range from that holder, builds
 * y-axis mappings through the two KLineConvert objects into FloatFunction fields, then makes
 * several loopRange passes for bars, indicator lines and the cursor. setMainIndicator and
 * setOtherIndicator build the indicator lists whole, and the update methods later patch only their
 * last item. Touch input goes through dispatchTouchEvent, onTouchEvent and the gesture and scale
 * detectors, which move the range and call invalidate.
 */
package com.velbetix.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.kline.adapter.KLineConvert;
import com.velbetix.kline.bean.IndicatorBean;
import com.velbetix.kline.bean.IndicatorParams;
import com.velbetix.kline.bean.MACDBean;
import com.velbetix.kline.bean.MaxMinBean;
import com.velbetix.kline.paint.CursorLinePaint;
import com.velbetix.kline.paint.DateTextPaint;
import com.velbetix.kline.paint.GridLinePaint;
import com.velbetix.kline.paint.KLinePaint;
import com.velbetix.kline.paint.LastPricePaint;
import com.velbetix.kline.paint.LineIndicatorPaint;
import com.velbetix.kline.paint.MacdBarPaint;
import com.velbetix.kline.paint.MaxMinPricePaint;
import com.velbetix.kline.paint.PriceDegreePaint;
import com.velbetix.kline.paint.VolumePaint;
import com.velbetix.kline.utils.IndicatorUtils;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.FloatFunction;
import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.List;

import convert.MainIndicatorListener;

/**
 * Acts as its own gesture and scale listener: the detectors built in the constructor call back
 * into onDown, onScroll, onFling, onLongPress, onSingleTapUp and onScale below.
 */
public class KLineView extends View implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The constructor hands this same instance to every paint, converter, indicator builder and
     * the range holder, so setters on it such as setTimeLine or setReverse reach all of them.
     */
    private KLineAttribute attribute;
    /**
     * Visible item window (from, to) and x positions; touch callbacks move it, and setAdapter and
     * notifyDataSetChanged reset or refresh it.
     */
    private KRangeHolder range;
    private MainIndicator mainIndicator;
    private OtherIndicator otherIndicator;

    private KLineAdapter adapter;
    /**
     * normalConvert maps only volume to y; autoConvert maps prices, indicators and x positions.
     */
    private KLineConvert normalConvert;
    private KLineConvert autoConvert;
    private KLinePaint kLinePaint;
    private DateTextPaint dateTextPaint;
    private VolumePaint volumePaint;
    private GridLinePaint gridLinePaint;
    private PriceDegreePaint priceDegreePaint;
    private CursorLinePaint cursorLinePaint;
    private MaxMinPricePaint maxMinPricePaint;
    private LastPricePaint lastPricePaint;
    private MacdBarPaint macdBarPaint;
    private LineIndicatorPaint indicatorPaint;
    /**
     * Per-item date and volume drawing; it reads the outer view's adapter, range, paints and
     * height directly.
     */
    private Holder holder;

    /**
     * Set at the start of each onDraw so the indicator helpers can draw without a canvas
     * parameter; it is only meaningful during a draw pass.
     */
    private Canvas canvas;

    /**
     * Start of the current touch, set on ACTION_DOWN in dispatchTouchEvent; used for the swipe
     * direction test and for the hit test on the y-axis flip strip in onTouchEvent.
     */
    private float downX;
    private float downY;
    /**
     * Last touch position, updated on every event that onTouchEvent passes on; onDraw snaps
     * cursorX to the x of the item under it.
     */
    private float cursorX;
    private float cursorY;

    /**
     * Current y-axis orientation, flipped by a tap on the price scale strip and stored through
     * SharedStatusUtils.
     */
    private boolean isLayoutReverse = false;
    /**
     * Set by a long press or single tap and cleared by onDown; while set, onDraw draws the cursor
     * and shows captions for the item under it instead of the last visible item.
     */
    private boolean showCursorLine = false;

    /**
     * View size in pixels from onMeasure or onSizeChanged; height places the date labels, width
     * sizes the range and picks the max/min label alignment.
     */
    private int width;
    private int height;

    /**
     * Indicator values indexed by item position, parallel to the adapter, for the main pane, the
     * volume moving averages and the lower pane; each is null until built.
     */
    private List<IndicatorBean> mainIndicatorList;
    private List<IndicatorBean> volumeMaList;
    private List<IndicatorBean> otherIndicatorList;

    /**
     * Filled by attribute.getChartBounds during onDraw and reused from frame to frame.
     */
    private RectF kLineRect = new RectF();
    private RectF volumeRect = new RectF();
    private RectF indicatorRect = new RectF();

    /**
     * Rebuilt each onDraw from the visible range: kLineFunction maps prices to k line y, and
     * priceFunction is applied to a y position (scale marks, cursorY) to get a price;
     * volumeFunction and indicatorFunction serve the lower panes.
     */
    private FloatFunction kLineFunction;
    private FloatFunction volumeFunction;
    private FloatFunction priceFunction;
    private FloatFunction indicatorFunction;

    /**
     * defines the K Line chart style.
     */
    public enum Style {
        CANDLE,
        TIMELINE
    }

    public class Holder {

        private Holder() {
        }

        /**
         * Labels every rem-th item, so about four to five dates fit across the range. Labels
         * depend on the index and the total count, not on the first visible item, so they stay on
         * the same items while scrolling. Example: range.number 20 gives round(5.5) = 6; with
         * count 100, 100 % 6 = 4, so indexes 2, 8, ..., 98 are labelled.
         */
        private void drawKLineDate(Canvas canvas, int index, float x) {
            //dynamically calculated date display intervals
            int rem = Math.round(range.number / 4f + 0.5f);
            // Keeps rem at least 1 so the modulo below never divides by zero.
            rem = rem <= 0 ? 1 : rem;
            if ((adapter.getCount() % rem + index) % rem == 0) {
                long date = adapter.getDate(index);
                //format date
                String format = attribute.getDateFormat().format(date);
                // The baseline sits paddingBottom above the view bottom, under the chart areas.
                dateTextPaint.draw(canvas, format, x, height - attribute.paddingBottom);
            }
        }

        /**
         * The bar runs from the volume's y down to the bottom of the volume area; a getRise of
         * zero or less takes the falling colour.
         */
        private void drawVolume(Canvas canvas, int index, float x) {
            boolean isRise = adapter.getRise(index) > 0;
            float volume = adapter.getVolume(index);
            float y = volumeFunction.apply(volume);
            volumePaint.draw(canvas, x, y, volumeRect.bottom, isRise);
        }
    }

    /**
     * Writes the value captions for one item in each pane; called with the last visible item, or
     * with the item under the cursor.
     */
    private void drawAllIndicatorText(int index) {
        // MA line and Boll line
        drawIndicatorText(this.mainIndicatorList, index, this.kLineRect, 20);
        // Volume MA line
        if (!this.attribute.showMainViewOnly()) {
            drawIndicatorText(this.volumeMaList, index, this.volumeRect);
        }
        // other indicators
        drawIndicatorText(this.otherIndicatorList, index, this.indicatorRect);
    }

    /**
     * Draws one segment from x1 to x2 for a single item, with both y values from the given
     * function and the colours of the earlier item; a null list draws nothing.
     */
    private void drawIndicatorLine(List<IndicatorBean> list, int index, float x1, float x2, FloatFunction function) {
        if (list != null) {
            if (list.isEmpty()) {
                return;
            }
            if (index >= list.size())
                index = list.size() - 1;
            // Draws the segment from item index - 1 to item index, so index must be at
            // least 1 after clamping. The onDraw loop skips index 0 for this reason. A list
            // shorter than the data repeats its last segment.
            IndicatorBean indicatorBean1 = list.get(index - 1);
            IndicatorBean indicatorBean2 = list.get(index);
            this.indicatorPaint.drawIndicatorLine(this.canvas, x1, indicatorBean1.getIndicatorY(function), x2, indicatorBean2.getIndicatorY(function), indicatorBean1.getIndicatorColors());
        }
    }

    private void drawIndicatorText(List<IndicatorBean> list, int index, RectF rect) {
        drawIndicatorText(list, index, rect, 0);
    }

    /**
     * Returns without drawing for a negative or out-of-range index, a null or empty list, or
     * time-line mode; otherwise it formats the item's values with the price format and draws them
     * inside rect with the given spacing.
     */
    private void drawIndicatorText(List<IndicatorBean> list, int index, RectF rect, int textSpace) {
        if (index < 0)
            return;
        if (list == null)
            return;
        if (list.isEmpty() || index >= list.size())
            return;
        if (this.attribute.isTimeLine()) // If it's a timeline, there's no need to draw.
            return;
        IndicatorBean indicatorBean = list.get(index);
        String[] texts = indicatorBean.getIndicatorText(this.attribute.getPriceFormat());
        this.indicatorPaint.drawIndicatorText(this.canvas, rect, texts, indicatorBean.getIndicatorColors(), textSpace);
    }

    /**
     * Builds main-pane values over items start to end for MA, EMA or BOLL; any other type gives
     * null, which removes the main lines and their widening of the price scale. EMA is also passed
     * the current list's second-to-last item, or null if that list has fewer than two items.
     */
    private List<IndicatorBean> getMainIndicatorList(IndicatorType indicatorType, int start, int end) {
        switch (indicatorType) {
            default:
                break;
            case MA_MAIN:
                return this.mainIndicator.initKLineMaList(this.adapter, start, end);
            case EMA_MAIN:
                return this.mainIndicator.initKLineEmaList(this.adapter, start, end, getFromLast(this.mainIndicatorList, -2));
            case BOLL_MAIN:
                return this.mainIndicator.initBollList(this.adapter, start, end);
        }
        return null;
    }

    /**
     * MACD, PSY, CCI, KDJ, ROC, DMA, OBV, TRIX, EMV and RSI are built from the whole adapter
     * without start and end; WR, VR, BRAR and MTM get the range, and VR and MTM also get the
     * current list's last item. Unlisted types give null.
     */
    public List<IndicatorBean> getOtherIndicatorList(IndicatorType indicatorType, int start, int end) {
        switch (indicatorType) {
            default:
                break;
            case MACD:
                return this.otherIndicator.initMacdList(this.adapter);
            case PSY:
                return this.otherIndicator.initPSYList(this.adapter);
            case WR:
                return this.otherIndicator.initWrList(this.adapter, start, end);
            case VR:
                return this.otherIndicator.initVrList(this.adapter, start, end, getFromLast(this.otherIndicatorList, -1));
            case BRAR:
                return this.otherIndicator.initBRARList(this.adapter, start, end);
            case MTM:
                return this.otherIndicator.initMtmList(this.adapter, start, end, getFromLast(this.otherIndicatorList, -1));
            case CCI:
                return this.otherIndicator.initCciList(this.adapter);
            case KDJ:
                return this.otherIndicator.initKdjList(this.adapter);
            case ROC:
                return this.otherIndicator.initRocList(this.adapter);
            case DMA:
                return this.otherIndicator.initDmaList(this.adapter);
            case OBV:
                return this.otherIndicator.initObvList(this.adapter);
            case TRIX:
                return this.otherIndicator.initTrixList(this.adapter);
            case EMV:
                return this.otherIndicator.initEmvList(this.adapter);
            case RSI:
                return this.otherIndicator.initRsiList(this.adapter);
        }
        return null;
    }

    public KLineView(Context context) {
        this(context, null);
    }

    public KLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every collaborator is built around one KLineAttribute read from the XML attributes;
     * normalConvert and autoConvert are created the same way, and refreshLayout replaces only
     * autoConvert later.
     */
    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gestureDetector = new GestureDetector(context, this);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.attribute = new KLineAttribute(context, attrs);
        this.mainIndicator = new MainIndicator(this.attribute);
        this.otherIndicator = new OtherIndicator(this.attribute);
        this.normalConvert = MainIndicatorListener.create(this.attribute);
        this.autoConvert = MainIndicatorListener.create(this.attribute);
        this.kLinePaint = new KLinePaint(this.attribute);
        this.dateTextPaint = new DateTextPaint(this.attribute);
        this.volumePaint = new VolumePaint(this.attribute);
        this.gridLinePaint = new GridLinePaint(this.attribute);
        this.priceDegreePaint = new PriceDegreePaint(this.attribute);
        this.cursorLinePaint = new CursorLinePaint(this.attribute);
        this.maxMinPricePaint = new MaxMinPricePaint(this.attribute);
        this.lastPricePaint = new LastPricePaint(this.attribute);
        this.macdBarPaint = new MacdBarPaint(this.attribute);
        this.indicatorPaint = new LineIndicatorPaint(this.attribute);
        this.holder = new Holder();
        this.range = new KRangeHolder(this.attribute);
    }

    /**
     * Decides whether the parent may intercept touches: multi-touch keeps the gesture here for
     * pinch zoom, a mainly horizontal move keeps it for scrolling, and a mainly vertical move
     * hands it back so an enclosing vertical scroller can scroll.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            default:
                return super.dispatchTouchEvent(event);
            // ACTION_DOWN records the start point for the angle test and claims
            // the gesture until a move shows its direction. ACTION_MOVE and ACTION_UP fall
            // through to that test.
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
        }

        float x = event.getX();
        float y = event.getY();
        float dx = Math.abs(x - this.downX);
        float dy = Math.abs(y - this.downY);
        double distance = Math.sqrt((dx * dx) + (dy * dy));

        // angle of the move against the horizontal and the vertical axis, in degrees
        boolean isVertical = (Math.round((float) (Math.asin(dy / distance) / Math.PI * 180.0D)) > 45);
        boolean isHorizontal = (Math.round((float) (Math.asin(dx / distance) / Math.PI * 180.0D)) > 45);
        boolean movesUp = (y < this.downY && isVertical);
        boolean movesDown = (y > this.downY && isVertical);
        boolean movesLeft = (x < this.downX && isHorizontal);
        boolean movesRight = (x > this.downX && isHorizontal);

        // Up and down release the parent; left and right keep it blocked. When no direction is
        // found, the request from ACTION_DOWN or the previous move stays in force.
        if (movesUp) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (movesDown) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (movesLeft) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (movesRight) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    public KLineAdapter getAdapter() {
        return this.adapter;
    }

    public KLineAttribute getAttribute() {
        return this.attribute;
    }

    /**
     * Get a value in the list counted from the last.
     *
     * <p>
     * for example:
     * list.get(list.size() - 1);
     * getFromLast(list, -1);
     * </p>
     *
     * @param list   list
     * @param offset offset
     * @return data
     */
    public IndicatorBean getFromLast(List<IndicatorBean> list, int offset) {
        // Offset -1 is the last item and -2 the one before it; zero or a positive offset throws.
        if (offset >= 0) {
            throw new IllegalArgumentException("offset must be negative");
        }

        if (list == null) {
            return null;
        }

        // Null when the list has fewer than -offset items, e.g. offset -2 on a one-item list.
        if (list.size() < -offset) {
            return null;
        }

        return list.get(list.size() + offset);
    }

    /**
     * Pushes the newest close to the last-price line, lets the range adjust to the current width
     * and item count, and requests a redraw; without an adapter it does nothing.
     */
    public void notifyDataSetChanged() {
        if (adapter == null) {
            return;
        }

        int lastIndex = adapter.getCount() - 1;
        float lastValue = adapter.getClose(lastIndex);
        lastPricePaint.setLastPrice(lastValue);
        range.refreshRange(width, adapter.getCount());
        invalidate();
    }

    /**
     * Any new touch hides the cursor and passes the event to the range holder, then reports the
     * range's from and to to the listener set by setOnDownListener, if there is one.
     */
    public boolean onDown(MotionEvent event) {
        this.showCursorLine = false;
        this.range.onDown(event);
        if (this.onScrollListener != null)
            this.onScrollListener.accept(this.range.from, this.range.to);
        return true;
    }

    public void onDraw(Canvas canvas) {
        this.canvas = canvas;

        // The grid is drawn before the adapter check, so an empty chart still shows it.
        this.attribute.getChartBounds(KLineAttribute.RECT_KLINE, this.kLineRect);
        float kLineTop = this.kLineRect.top;
        float kLineBottom = this.kLineRect.bottom;
        //draw grid line.
        this.gridLinePaint.draw(canvas, this.kLineRect.left, kLineTop, this.kLineRect.right, kLineBottom);
        //KLineView must have KLineAdapter,If adapter is null or adapter's count is 0 do not draw.
        if (this.adapter == null || this.adapter.getCount() == 0) {
            return;
        }

        // to is one past the last visible item, as index = toIndex - 1 below shows.
        final KRangeHolder.RangeBean rangeBean = this.range.getLegalRange();
        //gat the range item view
        int fromIndex = rangeBean.from;
        int toIndex = rangeBean.to;
        //gat the max and min value for Legal range
        MaxMinBean maxMinBean = this.adapter.getKLineMaxMin(fromIndex, toIndex);
        float maxValue = maxMinBean.maxValue;
        float minValue = maxMinBean.minValue;
        float indicatorMax;
        float indicatorMin;
        //Main Indicator has max or min value's, we need include.
        if (this.mainIndicatorList != null) {
            indicatorMax = MathUtils.max(fromIndex - 1, toIndex, position -> this.mainIndicatorList.get(position).getMaxValues());
            indicatorMin = MathUtils.min(fromIndex - 1, toIndex, position -> this.mainIndicatorList.get(position).getMinValues());
        } else {
            indicatorMax = maxValue;
            indicatorMin = minValue;
        }
        // Example: candles from 10 to 20 and a band from 9.5 to 21 give a scale from 9.5 to 21.
        float chartMax = Math.max(maxValue, indicatorMax);
        float chartMin = Math.min(minValue, indicatorMin);
        //k line's canvas y axis
        kLineFunction = autoConvert.getCanvasYFunction(this.kLineRect, chartMax, chartMin);
        //k line's price y axis
        priceFunction = autoConvert.getKLineYFunction(this.kLineRect, chartMax, chartMin);

        //display volume chart.
        if (!this.attribute.showMainViewOnly()) {
            // The volume scale always starts at zero, so bar heights are proportional to volume.
            this.attribute.getChartBounds(KLineAttribute.RECT_VOLUME, this.volumeRect);
            float maxVolume = this.adapter.getMaxVolume(fromIndex, toIndex);
            this.volumeFunction = this.normalConvert.getCanvasYFunction(this.volumeRect, maxVolume, 0.0F);
        }


        // The max and min labels mark only the extreme candles, not indicator extremes, and point
        // toward the middle: a mark in the left half is left-aligned, so its text runs to the
        // right.
        if (this.attribute.isKLine()) {
            float maxX = this.autoConvert.getCanvasX(this.range, maxMinBean.maxIndex);
            float minX = this.autoConvert.getCanvasX(this.range, maxMinBean.minIndex);
            Paint.Align maxAlign = (maxX < (this.width / 2.0f)) ? Paint.Align.LEFT : Paint.Align.RIGHT;
            Paint.Align minAlign = (minX < (this.width / 2.0f)) ? Paint.Align.LEFT : Paint.Align.RIGHT;
            this.maxMinPricePaint.draw(canvas, maxValue, maxX, this.kLineFunction.apply(maxValue), maxAlign);
            this.maxMinPricePaint.draw(canvas, minValue, minX, this.kLineFunction.apply(minValue), minAlign);
        }


        // time line or candles, volume bars and dates
        this.range.loopRange((position, x) -> {
            // The time line joins item position - 1 to item position, so it starts at index 1.
            if (position > 0 && this.attribute.isTimeLine()) {
                // getDateX(x, -1) is used as the x of item position - 1, the start of the segment.
                this.kLinePaint.drawTimeLine(canvas, this.autoConvert.getDateX(x, -1), this.kLineFunction.apply(this.adapter.getTimeLine(position - 1)), x, this.kLineFunction.apply(this.adapter.getTimeLine(position)));
            }
            if (this.attribute.isKLine()) {
                // Open, close, high and low go through the same kLineFunction as the scale, so the
                // candles and the main indicator lines share one y axis.
                this.kLinePaint.drawKLine(canvas, x, this.kLineFunction.apply(this.adapter.getOpen(position)), this.kLineFunction.apply(this.adapter.getClose(position)), this.kLineFunction.apply(this.adapter.getHigh(position)), this.kLineFunction.apply(this.adapter.getLow(position)));
            }
            if (!this.attribute.showMainViewOnly()) {
                this.holder.drawVolume(canvas, position, x);
            }
            this.holder.drawKLineDate(canvas, position, x);
        });

        // Each scale mark's label comes from applying priceFunction to the mark and formatting the
        // result with the price format.
        this.priceDegreePaint.draw(canvas, this.kLineRect.left, kLineTop, this.kLineRect.right, kLineBottom, paramPrice -> {
            float price = this.priceFunction.apply(paramPrice);
            return this.attribute.getPriceFormat().format(price);
        });
        // index is the last visible item and lastX is its x. A cursor to the right of lastX shows that
        // item's text instead of searching.
        int index = toIndex - 1;
        float lastX = this.autoConvert.getCanvasX(this.range, index);

        // last price line, kept inside the k line area
        this.range.loopRange((paramIndex, paramX) -> {
            // The last-price line does not use the loop's index or x. Its y is clamped to the k
            // line area, so a last price outside the visible scale is drawn at an edge.
            this.lastPricePaint.draw(canvas, this.kLineRect.left, this.kLineRect.right,
                    paramPrice -> Math.min(Math.max(this.kLineFunction.apply(paramPrice), kLineTop), kLineBottom));
        });

        // indicatorRect also bounds the lower-pane captions written by drawAllIndicatorText.
        this.attribute.getChartBounds(KLineAttribute.RECT_INDICATOR, this.indicatorRect);

        // indicatorFunction is rebuilt only when a lower list exists; otherwise it keeps its old
        // value, and the lower-pane drawing below is skipped.
        if (this.otherIndicatorList != null) {
            IndicatorUtils.getMaxMinValue(this.otherIndicatorList, fromIndex, toIndex, (paramMax, paramMin) -> {
                this.updateIndicatorFunctionAt(paramMax, paramMin);
            });
        }
        // Without the cursor, captions show the last visible item; with it, they are drawn after
        // the lines, for the cursor item.
        if (!this.showCursorLine)
        {
            drawAllIndicatorText(index);
        }
        // draw indicator lines
        this.range.loopRange((position, x) -> {
            // Item 0 has no earlier item to join to, as drawIndicatorLine needs index - 1.
            if (position <= 0)
                return;
            float dateX = this.autoConvert.getDateX(x, -1);
            // Main indicator lines are drawn only in candle mode, while volume averages and lower
            // lines are drawn in both modes.
            if (this.attribute.isKLine()) {
                drawIndicatorLine(this.mainIndicatorList, position, dateX, x, this.kLineFunction);
            }
            if (!this.attribute.showMainViewOnly()) {
                drawIndicatorLine(this.volumeMaList, position, dateX, x, this.volumeFunction);
            }
            if (this.otherIndicatorList != null) {
                IndicatorBean indicatorBean = this.otherIndicatorList.get(position);
                // MACD items get their histogram bar before their lines, so the lines are painted
                // on top.
                if (indicatorBean instanceof MACDBean) {
                    this.macdBarPaint.drawMacdBar(canvas, this.indicatorFunction, x, (MACDBean) indicatorBean);
                }
                drawIndicatorLine(this.otherIndicatorList, position, dateX, x, this.indicatorFunction);
            }
        });
        if (this.showCursorLine) {
            // A cursor to the right of the last visible item shows that item's captions and draws
            // no cursor line.
            if (lastX < this.cursorX) {
                drawAllIndicatorText(index);
                return;
            }
            this.range.loopRange((position, x) -> {
                // For the item that isCursorHere accepts, cursorX is snapped to the item's x so
                // the vertical line sits on the bar, while cursorY stays at the finger and
                // priceFunction turns it into the price shown.
                if (this.autoConvert.isCursorHere(x, this.cursorX)) {
                    this.cursorX = x;
                    float price = this.priceFunction.apply(this.cursorY);
                    this.cursorLinePaint.draw(canvas, this.cursorX, this.cursorY, price, this.adapter, position);
                    drawAllIndicatorText(position);
                }
            });
        }
    }

    /**
     * Callback for IndicatorUtils.getMaxMinValue; maps lower-pane values between min and max onto
     * indicatorRect.
     */
    private void updateIndicatorFunctionAt(Float max, Float min) {
        this.indicatorFunction = this.autoConvert.getCanvasYFunction(this.indicatorRect, max.floatValue(), min.floatValue());
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The fling speed goes to the range holder, and the callback passed in redraws each time
        // the holder invokes it.
        this.range.onFling(velocityX, paramValue -> invalidate());
        return true;
    }

    public void onLongPress(MotionEvent event) {
        this.showCursorLine = true;
        invalidate();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize gives 1000 under an UNSPECIFIED spec, at most 1000 under AT_MOST, and the
        // given size under EXACTLY.
        this.width = resolveSize(1000, widthMeasureSpec);
        this.height = resolveSize(1000, heightMeasureSpec);
        setMeasuredDimension(this.width, this.height);
        this.attribute.onMeasure(this.width, this.height);
        // Reruns the range setup for the new width; setAdapter returns at once if no adapter is
        // set yet.
        setAdapter(this.adapter);
    }

    public boolean onScale(ScaleGestureDetector detector) {
        // The range holder gets the width so it can turn the pinch into a new item count for the
        // view.
        this.range.onScale(detector, this.width);
        invalidate();
        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Multi-pointer moves and an active pinch are consumed without scrolling, so a zoom does
        // not also pan the chart.
        if ((e1 != null && e1.getPointerCount() > 1) || (e2 != null && e2.getPointerCount() > 1)) {
            return true;
        }
        if (this.scaleDetector.isInProgress()) {
            return true;
        }
        this.range.onScroll(distanceX);
        invalidate();
        return true;
    }


    public void onShowPress(MotionEvent event) {
    }

    public boolean onSingleTapUp(MotionEvent event) {
        // No invalidate is needed here, because onTouchEvent invalidates after every event it
        // passes to the detectors.
        this.showCursorLine = true;
        return true;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Same re-layout as onMeasure, so the chart areas and the range follow the new size.
        this.attribute.onMeasure(this.width, this.height);
        setAdapter(this.adapter);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A touch that both starts and stays inside the price-scale strip (within getDegreeWidth
        // of the k line area's right edge and above its bottom) flips the y axis on release, and
        // the gesture detectors never see it. downX and downY come from dispatchTouchEvent, which
        // runs first.
        float x = kLineRect.right - this.priceDegreePaint.getDegreeWidth();
        boolean isYBtn = this.downY < kLineRect.bottom && event.getY() < kLineRect.bottom;
        boolean isXBtn = this.downX > x && event.getX() > x;

        if (isXBtn && isYBtn) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The new direction is stored, applied, and shown through the selected state of
                // the optional icon.
                SharedStatusUtils.saveKLineDirection(!isLayoutReverse);
                refreshLayout(!isLayoutReverse);
                if (null != mReverseYAxisIconView) {
                    mReverseYAxisIconView.setSelected(isLayoutReverse);
                }
            }
            return true;
        }
        // 识别手势
        this.gestureDetector.onTouchEvent(event);
        // 识别缩放
        this.scaleDetector.onTouchEvent(event);
        // Every other event moves the cursor position and asks for a redraw, even when no cursor
        // is shown.
        this.cursorX = event.getX();
        this.cursorY = event.getY();
        invalidate();
        return true;
    }


    public void refreshAdapter() {
        // Same as notifyDataSetChanged.
        notifyDataSetChanged();
    }

    /**
     * Switch the Y axis layout between normal and reversed.
     *
     * @param reverse Is the inverted display
     */
    public void refreshLayout(boolean reverse) {
        this.isLayoutReverse = reverse;
        this.attribute.setReverse(reverse);
        // Only autoConvert is rebuilt, so prices, indicators and x positions follow the reversal
        // while volume, mapped by normalConvert, keeps its orientation.
        this.autoConvert = MainIndicatorListener.createWithReverse(this.attribute, reverse);
        notifyDataSetChanged();
    }

    /**
     * A null adapter is ignored and the old one stays. initRange sets up the range for the current
     * width and count, and the indicator lists are not rebuilt here; setMainIndicator and
     * setOtherIndicator build them.
     */
    public void setAdapter(KLineAdapter adapter) {
        if (adapter == null)
            return;
        this.adapter = adapter;
        int count = adapter.getCount();
        this.range.initRange(this.width, count);
        notifyDataSetChanged();

    }

    /**
     * No redraw is requested; the next invalidate picks up the new style.
     */
    public void setKLineStyle(Style style) {
        switch (style) {
            default:
                return;
            case TIMELINE:
                this.attribute.setTimeLine(true);
                return;
            case CANDLE:
                break;
        }
        this.attribute.setTimeLine(false);
    }


    /**
     * Set the main view's indicator type and indicator params list, then rebuild the main indicator list.
     *
     * @param indicatorType Main view's indicator type {see @IndicatorType}
     * @param paramList     indicator params for the type
     */
    public void setMainIndicator(IndicatorType indicatorType, List<IndicatorParams> paramList) {
        // The params and list are applied only once an adapter is set; calls made before
        // setAdapter change nothing.
        if (this.adapter != null) {
            int count = this.adapter.getCount();
            this.attribute.setIndicatorParams(indicatorType, paramList);
            this.mainIndicatorList = null;
            this.mainIndicatorList = getMainIndicatorList(indicatorType, 0, count);
        }
    }

    /**
     * Set the listener called on touch down with the current range.
     *
     * @param listener callback with {@code BiConsumer<range from, range to>}
     */
    public void setOnDownListener(BiConsumer<Float, Float> listener) {
        // Kept in onScrollListener, which is called only from onDown.
        this.onScrollListener = listener;
    }

    public void setOtherIndicator(IndicatorType indicatorType, List<IndicatorParams> paramList) {
        // EMV, VR and OBV are refused while only the main view is shown, and they clear the lower
        // list.
        if (this.attribute.showMainViewOnly() && (indicatorType == IndicatorType.EMV || indicatorType == IndicatorType.VR || indicatorType == IndicatorType.OBV)) {
            this.otherIndicatorList = null;
            return;
        }
        if (this.adapter != null) {
            int count = this.adapter.getCount();
            this.attribute.setIndicatorParams(indicatorType, paramList);
            // Volume averages are rebuilt together with the lower list, but only while the volume
            // pane is shown.
            if (!this.attribute.showMainViewOnly())
                this.volumeMaList = this.otherIndicator.initVolumeMaList(this.adapter, 0, count);
            this.otherIndicatorList = getOtherIndicatorList(indicatorType, 0, count);
        }
        // Runs even without an adapter: main-pane types and NULL_MAIN leave the lower pane's
        // visibility alone, NULL_OTHER hides it and any other type shows it.
        if (indicatorType != IndicatorType.MA_MAIN && indicatorType != IndicatorType.EMA_MAIN && indicatorType != IndicatorType.BOLL_MAIN && indicatorType != IndicatorType.NULL_MAIN)
            this.attribute.showOtherIndicator((indicatorType != IndicatorType.NULL_OTHER));
    }

    /**
     * Recomputes only the newest item for a live update. If the adapter count equals the list
     * size, the last value is replaced; otherwise one value is appended. For example, count 100
     * with list size 100 replaces item 99, and list size 99 appends item 100. This keeps the list
     * aligned when the adapter grew by at most one item. It does nothing while the main list is
     * null or empty.
     */
    public void updateMainIndicator(IndicatorType indicatorType) {
        if (this.mainIndicatorList != null && !this.mainIndicatorList.isEmpty()) {
            int count = this.adapter.getCount();
            List<IndicatorBean> list = getMainIndicatorList(indicatorType, count - 1, count);
            if (list != null && !list.isEmpty()) {
                IndicatorBean indicatorBean = list.get(list.size() - 1);
                if (count == this.mainIndicatorList.size()) {
                    this.mainIndicatorList.set(this.mainIndicatorList.size() - 1, indicatorBean);
                } else {
                    this.mainIndicatorList.add(indicatorBean);
                }
            }
        }
    }

    /**
     * Same last-item replace-or-append as updateMainIndicator for the lower list, after the same
     * EMV/VR/OBV check as setOtherIndicator.
     */
    public void updateOtherIndicator(IndicatorType indicatorType) {
        if (this.attribute.showMainViewOnly() && (indicatorType == IndicatorType.EMV || indicatorType == IndicatorType.VR || indicatorType == IndicatorType.OBV)) {
            this.otherIndicatorList = null;
            return;
        }
        int count = this.adapter.getCount();
        List<IndicatorBean> list = getOtherIndicatorList(indicatorType, count - 1, count);
        if (list != null && !list.isEmpty()) {
            IndicatorBean indicatorBean = list.get(list.size() - 1);
            if (count == this.otherIndicatorList.size()) {
                this.otherIndicatorList.set(this.otherIndicatorList.size() - 1, indicatorBean);
            } else {
                this.otherIndicatorList.add(indicatorBean);
            }
        }
    }

    /**
     * Same last-item update for the volume averages, skipped while only the main view is shown.
     */
    public void updateVolumeIndicator() {
        if (this.attribute.showMainViewOnly())
            return;
        int start = this.adapter.getCount() - 1;
        int end = this.adapter.getCount();
        List<IndicatorBean> list = this.otherIndicator.initVolumeMaList(this.adapter, start, end);
        if (list != null && !list.isEmpty()) {
            IndicatorBean indicatorBean = list.get(list.size() - 1);
            if (this.adapter.getCount() == this.volumeMaList.size()) {
                this.volumeMaList.set(this.volumeMaList.size() - 1, indicatorBean);
                return;
            }
            this.volumeMaList.add(indicatorBean);
        }
    }

    /**
     * The icon's selected state mirrors the axis direction after each flip made from the
     * price-scale strip; refreshLayout called directly does not update it.
     */
    public void setReverseYAxisIconView(ImageView reverseYAxisIconView) {
        mReverseYAxisIconView = reverseYAxisIconView;
    }

    private ImageView mReverseYAxisIconView;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Set by setOnDownListener and may stay null, which onDown checks.
     */
    private BiConsumer<Float, Float> onScrollListener;


}
