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
 * Draws the price chart, the optional volume and indicator panels, and the cursor. It also handles
 * pan, fling, pinch zoom and the Y axis flip button.
 */
public class KLineView extends View implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    private KLineAttribute attribute;
    private KRangeHolder range;
    private MainIndicator mainIndicator;
    private OtherIndicator otherIndicator;

    private KLineAdapter adapter;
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
    private Holder holder;

    /**
     * Set at the start of onDraw so the text and line helpers can draw without passing the canvas.
     */
    private Canvas canvas;

    private float downX;
    private float downY;
    private float cursorX;
    private float cursorY;

    private boolean isLayoutReverse = false;
    private boolean showCursorLine = false;

    private int width;
    private int height;

    private List<IndicatorBean> mainIndicatorList;
    private List<IndicatorBean> volumeMaList;
    private List<IndicatorBean> otherIndicatorList;

    private RectF kLineRect = new RectF();
    private RectF volumeRect = new RectF();
    private RectF indicatorRect = new RectF();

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

    /**
     * Per-item drawing helpers called from the onDraw range loop.
     */
    public class Holder {

        private Holder() {
        }

        private void drawKLineDate(Canvas canvas, int index, float x) {
            //dynamically calculated date display intervals
            int rem = Math.round(range.number / 4f + 0.5f);
            // Keeps rem at 1 or more so the modulo below never divides by zero.
            rem = rem <= 0 ? 1 : rem;
            // An index is labelled when (count % rem + index) is a multiple of rem, so labels sit
            // rem items apart. Example: count 100 and rem 8 give 100 % 8 = 4, so indices 4, 12, 20
            // and so on are labelled.
            if ((adapter.getCount() % rem + index) % rem == 0) {
                long date = adapter.getDate(index);
                //format date
                String format = attribute.getDateFormat().format(date);
                dateTextPaint.draw(canvas, format, x, height - attribute.paddingBottom);
            }
        }

        private void drawVolume(Canvas canvas, int index, float x) {
            boolean isRise = adapter.getRise(index) > 0;
            float volume = adapter.getVolume(index);
            float y = volumeFunction.apply(volume);
            volumePaint.draw(canvas, x, y, volumeRect.bottom, isRise);
        }
    }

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
     * Draws one indicator segment from x1 to x2 using the colours of the earlier bean. A null or
     * empty list draws nothing.
     */
    private void drawIndicatorLine(List<IndicatorBean> paramList, int paramInt, float paramFloat1, float paramFloat2, FloatFunction paramFunction) {
        if (paramList != null) {
            if (paramList.isEmpty()) {
                return;
            }
            if (paramInt >= paramList.size())
                paramInt = paramList.size() - 1;
            // Draws the segment from item paramInt - 1 to item paramInt, so paramInt must be at
            // least 1 after clamping. The onDraw loop skips index 0 for this reason. A list
            // shorter than the data repeats its last segment.
            IndicatorBean indicatorBean1 = paramList.get(paramInt - 1);
            IndicatorBean indicatorBean2 = paramList.get(paramInt);
            this.indicatorPaint.drawIndicatorLine(this.canvas, paramFloat1, indicatorBean1.getIndicatorY(paramFunction), paramFloat2, indicatorBean2.getIndicatorY(paramFunction), indicatorBean1.getIndicatorColors());
        }
    }

    private void drawIndicatorText(List<IndicatorBean> paramList, int paramInt, RectF paramRectF) {
        drawIndicatorText(paramList, paramInt, paramRectF, 0);
    }

    /**
     * Draws nothing for a negative or out-of-range index, a null or empty list, or the time line
     * style.
     */
    private void drawIndicatorText(List<IndicatorBean> paramList, int paramInt1, RectF paramRectF, int paramInt2) {
        if (paramInt1 < 0)
            return;
        if (paramList == null)
            return;
        if (paramList.isEmpty() || paramInt1 >= paramList.size())
            return;
        if (this.attribute.isTimeLine()) // If it's a timeline, there's no need to draw.
            return;
        IndicatorBean indicatorBean = paramList.get(paramInt1);
        String[] arrayOfString = indicatorBean.getIndicatorText(this.attribute.getPriceFormat());
        this.indicatorPaint.drawIndicatorText(this.canvas, paramRectF, arrayOfString, indicatorBean.getIndicatorColors(), paramInt2);
    }

    private List<IndicatorBean> getMainIndicatorList(IndicatorType paramIndicatorType, int paramInt1, int paramInt2) {
        switch (paramIndicatorType) {
            default:
                break;
            case MA_MAIN:
                return this.mainIndicator.initKLineMaList(this.adapter, paramInt1, paramInt2);
            case EMA_MAIN:
                // The EMA builder receives the bean two from the end of the current list, or null
                // if there are fewer than two.
                return this.mainIndicator.initKLineEmaList(this.adapter, paramInt1, paramInt2, getFromLast(this.mainIndicatorList, -2));
            case BOLL_MAIN:
                return this.mainIndicator.initBollList(this.adapter, paramInt1, paramInt2);
        }
        return null;
    }

    public List<IndicatorBean> getOtherIndicatorList(IndicatorType paramIndicatorType, int paramInt1, int paramInt2) {
        switch (paramIndicatorType) {
            default:
                break;
            case MACD:
                return this.otherIndicator.initMacdList(this.adapter);
            case PSY:
                return this.otherIndicator.initPSYList(this.adapter);
            case WR:
                return this.otherIndicator.initWrList(this.adapter, paramInt1, paramInt2);
            case VR:
                // VR and MTM receive the last bean of the current list, or null when there is
                // none.
                return this.otherIndicator.initVrList(this.adapter, paramInt1, paramInt2, getFromLast(this.otherIndicatorList, -1));
            case BRAR:
                return this.otherIndicator.initBRARList(this.adapter, paramInt1, paramInt2);
            case MTM:
                return this.otherIndicator.initMtmList(this.adapter, paramInt1, paramInt2, getFromLast(this.otherIndicatorList, -1));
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

    public KLineView(Context paramContext) {
        this(paramContext, null);
    }

    public KLineView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public KLineView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.gestureDetector = new GestureDetector(paramContext, this);
        this.scaleDetector = new ScaleGestureDetector(paramContext, this);
        this.attribute = new KLineAttribute(paramContext, paramAttributeSet);
        this.mainIndicator = new MainIndicator(this.attribute);
        this.otherIndicator = new OtherIndicator(this.attribute);
        // Both converters start from the same attribute. autoConvert is swapped on reverse, while
        // normalConvert stays as is.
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

    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        // With two or more fingers the parent must not intercept, so the pinch reaches
        // scaleDetector.
        if (paramMotionEvent.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.dispatchTouchEvent(paramMotionEvent);
        }
        switch (paramMotionEvent.getAction()) {
            default:
                return super.dispatchTouchEvent(paramMotionEvent);
            // ACTION_DOWN records the start point for the angle test and claims
            // the gesture until a move shows its direction. ACTION_MOVE and ACTION_UP fall
            // through to that test.
            case MotionEvent.ACTION_DOWN:
                this.downX = paramMotionEvent.getX();
                this.downY = paramMotionEvent.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(paramMotionEvent);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
        }

        float f1 = paramMotionEvent.getX();
        float f2 = paramMotionEvent.getY();
        float f3 = Math.abs(f1 - this.downX);
        float f4 = Math.abs(f2 - this.downY);
        double d = Math.sqrt((f3 * f3) + (f4 * f4));

        // angle of the move against the horizontal and the vertical axis, in degrees
        boolean isVertical = (Math.round((float) (Math.asin(f4 / d) / Math.PI * 180.0D)) > 45);
        boolean isHorizontal = (Math.round((float) (Math.asin(f3 / d) / Math.PI * 180.0D)) > 45);
        boolean bool1 = (f2 < this.downY && isVertical);
        boolean bool3 = (f2 > this.downY && isVertical);
        boolean bool4 = (f1 < this.downX && isHorizontal);
        boolean bool5 = (f1 > this.downX && isHorizontal);

        // Vertical drags go back to the parent so an enclosing scroller can scroll. Horizontal
        // drags stay here for panning the chart.
        if (bool1) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (bool3) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (bool4) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (bool5) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(paramMotionEvent);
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
        // offset -1 is the last entry. Example: size 3 and offset -2 return get(1). A list with
        // fewer than -offset entries gives null.
        if (offset >= 0) {
            throw new IllegalArgumentException("offset must be negative");
        }

        if (list == null) {
            return null;
        }

        if (list.size() < -offset) {
            return null;
        }

        return list.get(list.size() + offset);
    }

    public void notifyDataSetChanged() {
        if (adapter == null) {
            return;
        }

        // Assumes at least one item. On an empty adapter lastIndex would be -1.
        int lastIndex = adapter.getCount() - 1;
        float lastValue = adapter.getClose(lastIndex);
        lastPricePaint.setLastPrice(lastValue);
        // The range is recomputed for the current width and count before the redraw.
        range.refreshRange(width, adapter.getCount());
        invalidate();
    }

    public boolean onDown(MotionEvent paramMotionEvent) {
        // A new touch hides the cursor, and the listener receives the current visible range.
        this.showCursorLine = false;
        this.range.onDown(paramMotionEvent);
        if (this.onScrollListener != null)
            this.onScrollListener.accept(this.range.from, this.range.to);
        return true;
    }

    public void onDraw(Canvas paramCanvas) {
        this.canvas = paramCanvas;

        this.attribute.getChartBounds(KLineAttribute.RECT_KLINE, this.kLineRect);
        float f1 = this.kLineRect.top;
        float f2 = this.kLineRect.bottom;
        //draw grid line.
        this.gridLinePaint.draw(paramCanvas, this.kLineRect.left, f1, this.kLineRect.right, f2);
        //KLineView must have KLineAdapter,If adapter is null or adapter's count is 0 do not draw.
        if (this.adapter == null || this.adapter.getCount() == 0) {
            return;
        }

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
            // Starts one item before fromIndex to match drawIndicatorLine, which joins index - 1
            // to index. That way the first visible segment also fits the scale.
            indicatorMax = MathUtils.max(fromIndex - 1, toIndex, position -> this.mainIndicatorList.get(position).getMaxValues());
            indicatorMin = MathUtils.min(fromIndex - 1, toIndex, position -> this.mainIndicatorList.get(position).getMinValues());
        } else {
            indicatorMax = maxValue;
            indicatorMin = minValue;
        }
        // The price range covers both the candles and the main indicator, so neither is drawn
        // outside kLineRect.
        float chartMax = Math.max(maxValue, indicatorMax);
        float chartMin = Math.min(minValue, indicatorMin);
        //k line's canvas y axis
        kLineFunction = autoConvert.getCanvasYFunction(this.kLineRect, chartMax, chartMin);
        //k line's price y axis
        priceFunction = autoConvert.getKLineYFunction(this.kLineRect, chartMax, chartMin);

        //display volume chart.
        if (!this.attribute.showMainViewOnly()) {
            this.attribute.getChartBounds(KLineAttribute.RECT_VOLUME, this.volumeRect);
            float f5 = this.adapter.getMaxVolume(fromIndex, toIndex);
            float f6 = 0.0F;
            // The volume scale runs from 0 to the visible maximum, so bars grow up from
            // volumeRect.bottom. normalConvert is never replaced on reverse, so volume stays
            // upright.
            this.volumeFunction = this.normalConvert.getCanvasYFunction(this.volumeRect, f5, f6);
        }


        if (this.attribute.isKLine()) {
            float f5 = this.autoConvert.getCanvasX(this.range, maxMinBean.maxIndex);
            float f6 = this.autoConvert.getCanvasX(this.range, maxMinBean.minIndex);
            // Labels on the left half align LEFT and labels on the right half align RIGHT, so the
            // text always extends toward the middle and stays on screen.
            Paint.Align align1 = (f5 < (this.width / 2.0f)) ? Paint.Align.LEFT : Paint.Align.RIGHT;
            Paint.Align align2 = (f6 < (this.width / 2.0f)) ? Paint.Align.LEFT : Paint.Align.RIGHT;
            this.maxMinPricePaint.draw(paramCanvas, maxValue, f5, this.kLineFunction.apply(maxValue), align1);
            this.maxMinPricePaint.draw(paramCanvas, minValue, f6, this.kLineFunction.apply(minValue), align2);
        }


        // time line or candles, volume bars and dates
        this.range.loopRange((paramInt, paramFloat) -> {
            // The time line joins item paramInt - 1 to item paramInt, so it starts at index 1.
            if (paramInt > 0 && this.attribute.isTimeLine()) {
                this.kLinePaint.drawTimeLine(paramCanvas, this.autoConvert.getDateX(paramFloat, -1), this.kLineFunction.apply(this.adapter.getTimeLine(paramInt - 1)), paramFloat, this.kLineFunction.apply(this.adapter.getTimeLine(paramInt)));
            }
            if (this.attribute.isKLine()) {
                this.kLinePaint.drawKLine(paramCanvas, paramFloat, this.kLineFunction.apply(this.adapter.getOpen(paramInt)), this.kLineFunction.apply(this.adapter.getClose(paramInt)), this.kLineFunction.apply(this.adapter.getHigh(paramInt)), this.kLineFunction.apply(this.adapter.getLow(paramInt)));
            }
            if (!this.attribute.showMainViewOnly()) {
                this.holder.drawVolume(paramCanvas, paramInt, paramFloat);
            }
            this.holder.drawKLineDate(paramCanvas, paramInt, paramFloat);
        });

        this.priceDegreePaint.draw(paramCanvas, this.kLineRect.left, f1, this.kLineRect.right, f2, paramPrice -> {
            float price = this.priceFunction.apply(paramPrice);
            return this.attribute.getPriceFormat().format(price);
        });
        KLineConvert kLineConvert = this.autoConvert;
        KRangeHolder kRangeHolder = this.range;
        // index is the last visible item and f3 is its x. A cursor to the right of f3 shows that
        // item's text instead of searching.
        int index = toIndex - 1;
        float f3 = kLineConvert.getCanvasX(kRangeHolder, index);

        // last price line, kept inside the k line area
        this.range.loopRange((paramIndex, paramX) -> {
            this.lastPricePaint.draw(paramCanvas, this.kLineRect.left, this.kLineRect.right,
                    paramPrice -> Math.min(Math.max(this.kLineFunction.apply(paramPrice), f1), f2));
        });

        this.attribute.getChartBounds(KLineAttribute.RECT_INDICATOR, this.indicatorRect);

        if (this.otherIndicatorList != null) {
            // indicatorFunction is updated only here. With no other indicator list it keeps its
            // old value, which is not used because the line loop checks the list first.
            IndicatorUtils.getMaxMinValue(this.otherIndicatorList, fromIndex, toIndex, (paramMax, paramMin) -> {
                this.updateIndicatorFunctionAt(paramMax, paramMin);
            });
        }
        // Without a cursor the indicator text shows the last visible item. With a cursor it is
        // drawn after the lines, for the item under the cursor.
        if (!this.showCursorLine)
        {
            drawAllIndicatorText(index);
        }
        // draw indicator lines
        this.range.loopRange((paramInt, paramFloat) -> {
            if (paramInt <= 0)
                return;
            float dateX = this.autoConvert.getDateX(paramFloat, -1);
            float x = paramFloat;
            if (this.attribute.isKLine()) {
                drawIndicatorLine(this.mainIndicatorList, paramInt, dateX, x, this.kLineFunction);
            }
            if (!this.attribute.showMainViewOnly()) {
                drawIndicatorLine(this.volumeMaList, paramInt, dateX, x, this.volumeFunction);
            }
            if (this.otherIndicatorList != null) {
                // Assumes otherIndicatorList holds an entry for every visible index.
                IndicatorBean indicatorBean = this.otherIndicatorList.get(paramInt);
                if (indicatorBean instanceof MACDBean) {
                    this.macdBarPaint.drawMacdBar(paramCanvas, this.indicatorFunction, x, (MACDBean) indicatorBean);
                }
                drawIndicatorLine(this.otherIndicatorList, paramInt, dateX, x, this.indicatorFunction);
            }
        });
        if (this.showCursorLine) {
            if (f3 < this.cursorX) {
                drawAllIndicatorText(index);
                return;
            }
            this.range.loopRange((paramInt, paramFloat) -> {
                // The cursor snaps to the x of the item it falls on, so the line and readout align
                // with a candle.
                if (this.autoConvert.isCursorHere(paramFloat, this.cursorX)) {
                    this.cursorX = paramFloat;
                    float price = this.priceFunction.apply(this.cursorY);
                    this.cursorLinePaint.draw(paramCanvas, this.cursorX, this.cursorY, price, this.adapter, paramInt);
                    drawAllIndicatorText(paramInt);
                }
            });
        }
    }

    private void updateIndicatorFunctionAt(Float paramFloat1, Float paramFloat2) {
        this.indicatorFunction = this.autoConvert.getCanvasYFunction(this.indicatorRect, paramFloat1.floatValue(), paramFloat2.floatValue());
    }

    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        // The range keeps scrolling after the finger lifts and requests a redraw on each step.
        this.range.onFling(paramFloat1, paramValue -> invalidate());
        return true;
    }

    public void onLongPress(MotionEvent paramMotionEvent) {
        this.showCursorLine = true;
        invalidate();
    }

    public void onMeasure(int paramInt1, int paramInt2) {
        super.onMeasure(paramInt1, paramInt2);
        // 1000 px is the size asked for when the spec leaves it open. An AT_MOST spec caps it, and
        // an EXACTLY spec replaces it.
        this.width = resolveSize(1000, paramInt1);
        this.height = resolveSize(1000, paramInt2);
        setMeasuredDimension(this.width, this.height);
        this.attribute.onMeasure(this.width, this.height);
        // Re-inits the range for the new width. This does nothing until an adapter has been set.
        setAdapter(this.adapter);
    }

    public boolean onScale(ScaleGestureDetector paramScaleGestureDetector) {
        this.range.onScale(paramScaleGestureDetector, this.width);
        invalidate();
        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector) {
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector) {
    }

    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        // Single-finger scrolling is ignored while more than one pointer is down or a pinch is
        // running, so zooming does not also pan.
        if ((paramMotionEvent1 != null && paramMotionEvent1.getPointerCount() > 1) || (paramMotionEvent2 != null && paramMotionEvent2.getPointerCount() > 1)) {
            return true;
        }
        if (this.scaleDetector.isInProgress()) {
            return true;
        }
        this.range.onScroll(paramFloat1);
        invalidate();
        return true;
    }


    public void onShowPress(MotionEvent paramMotionEvent) {
    }

    public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
        this.showCursorLine = true;
        return true;
    }

    public void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        this.width = paramInt1;
        this.height = paramInt2;
        this.attribute.onMeasure(this.width, this.height);
        setAdapter(this.adapter);
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        // The strip as wide as the price scale on the right of kLineRect acts as a button. Both
        // the down point and the current point must lie inside it.
        float x = kLineRect.right - this.priceDegreePaint.getDegreeWidth();
        boolean isYBtn = this.downY < kLineRect.bottom && paramMotionEvent.getY() < kLineRect.bottom;
        boolean isXBtn = this.downX > x && paramMotionEvent.getX() > x;

        if (isXBtn && isYBtn) {
            if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Persists the flipped direction before applying it. refreshLayout updates
                // isLayoutReverse first, so the icon shows the new state.
                SharedStatusUtils.saveKLineDirection(!isLayoutReverse);
                refreshLayout(!isLayoutReverse);
                if (null != mReverseYAxisIconView) {
                    mReverseYAxisIconView.setSelected(isLayoutReverse);
                }
            }
            // Every event in the strip is consumed, so the gesture detectors never pan or zoom
            // from it.
            return true;
        }
        // 识别手势
        this.gestureDetector.onTouchEvent(paramMotionEvent);
        // 识别缩放
        this.scaleDetector.onTouchEvent(paramMotionEvent);
        // The cursor follows every touch. onSingleTapUp and onLongPress only switch it on, and the
        // invalidate below redraws.
        this.cursorX = paramMotionEvent.getX();
        this.cursorY = paramMotionEvent.getY();
        invalidate();
        return true;
    }


    public void refreshAdapter() {
        notifyDataSetChanged();
    }

    /**
     * Switch the Y axis layout between normal and reversed.
     *
     * @param paramBoolean Is the inverted display
     */
    public void refreshLayout(boolean paramBoolean) {
        this.isLayoutReverse = paramBoolean;
        this.attribute.setReverse(paramBoolean);
        // Only autoConvert is rebuilt with the reverse flag. The k line, indicator and max/min
        // positions flip, while the volume scale keeps normalConvert.
        this.autoConvert = MainIndicatorListener.createWithReverse(this.attribute, paramBoolean);
        notifyDataSetChanged();
    }

    public void setAdapter(KLineAdapter paramKLineAdapter) {
        if (paramKLineAdapter == null)
            return;
        this.adapter = paramKLineAdapter;
        int i = paramKLineAdapter.getCount();
        // The range is rebuilt from scratch for the new count, unlike notifyDataSetChanged, which
        // only refreshes it.
        this.range.initRange(this.width, i);
        notifyDataSetChanged();

    }

    public void setKLineStyle(Style paramStyle) {
        switch (paramStyle) {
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
        if (this.adapter != null) {
            int i = this.adapter.getCount();
            this.attribute.setIndicatorParams(indicatorType, paramList);
            // Cleared before the rebuild so the EMA branch gets a null seed from getFromLast and
            // computes from scratch instead of continuing from the old list.
            this.mainIndicatorList = null;
            this.mainIndicatorList = getMainIndicatorList(indicatorType, 0, i);
        }
    }

    /**
     * Set the listener called on touch down with the current range.
     *
     * @param paramBiConsumer callback with {@code BiConsumer<range from, range to>}
     */
    public void setOnDownListener(BiConsumer<Float, Float> paramBiConsumer) {
        this.onScrollListener = paramBiConsumer;
    }

    public void setOtherIndicator(IndicatorType indicatorType, List<IndicatorParams> paramList) {
        // EMV, VR and OBV are dropped in main-view-only mode, which leaves no lower indicator
        // panel.
        if (this.attribute.showMainViewOnly() && (indicatorType == IndicatorType.EMV || indicatorType == IndicatorType.VR || indicatorType == IndicatorType.OBV)) {
            this.otherIndicatorList = null;
            return;
        }
        if (this.adapter != null) {
            int i = this.adapter.getCount();
            this.attribute.setIndicatorParams(indicatorType, paramList);
            // Volume MA is rebuilt together with the lower indicator and only when the volume
            // chart is shown.
            if (!this.attribute.showMainViewOnly())
                this.volumeMaList = this.otherIndicator.initVolumeMaList(this.adapter, 0, i);
            this.otherIndicatorList = getOtherIndicatorList(indicatorType, 0, i);
        }
        // Main-view types leave the lower panel as it is. Any other type shows it, and NULL_OTHER
        // hides it.
        if (indicatorType != IndicatorType.MA_MAIN && indicatorType != IndicatorType.EMA_MAIN && indicatorType != IndicatorType.BOLL_MAIN && indicatorType != IndicatorType.NULL_MAIN)
            this.attribute.showOtherIndicator((indicatorType != IndicatorType.NULL_OTHER));
    }

    /**
     * Recomputes only the newest item. If the list already has one entry per item, the last entry
     * is replaced, for example when the live candle updates. Otherwise one entry is appended. This
     * assumes the count grew by at most one since the last call.
     */
    public void updateMainIndicator(IndicatorType indicatorType) {
        if (this.mainIndicatorList != null && !this.mainIndicatorList.isEmpty()) {
            int i = this.adapter.getCount();
            List<IndicatorBean> list = getMainIndicatorList(indicatorType, i - 1, i);
            if (list != null && !list.isEmpty()) {
                IndicatorBean indicatorBean = list.get(list.size() - 1);
                if (i == this.mainIndicatorList.size()) {
                    this.mainIndicatorList.set(this.mainIndicatorList.size() - 1, indicatorBean);
                } else {
                    this.mainIndicatorList.add(indicatorBean);
                }
            }
        }
    }

    public void updateOtherIndicator(IndicatorType indicatorType) {
        if (this.attribute.showMainViewOnly() && (indicatorType == IndicatorType.EMV || indicatorType == IndicatorType.VR || indicatorType == IndicatorType.OBV)) {
            this.otherIndicatorList = null;
            return;
        }
        // Expects an adapter and an otherIndicatorList built by setOtherIndicator, since neither
        // is checked here.
        int i = this.adapter.getCount();
        List<IndicatorBean> list = getOtherIndicatorList(indicatorType, i - 1, i);
        if (list != null && !list.isEmpty()) {
            IndicatorBean indicatorBean = list.get(list.size() - 1);
            if (i == this.otherIndicatorList.size()) {
                this.otherIndicatorList.set(this.otherIndicatorList.size() - 1, indicatorBean);
            } else {
                this.otherIndicatorList.add(indicatorBean);
            }
        }
    }

    public void updateVolumeIndicator() {
        if (this.attribute.showMainViewOnly())
            return;
        int i = this.adapter.getCount() - 1;
        int j = this.adapter.getCount();
        List<IndicatorBean> list = this.otherIndicator.initVolumeMaList(this.adapter, i, j);
        if (list != null && !list.isEmpty()) {
            IndicatorBean indicatorBean = list.get(list.size() - 1);
            // Same rule as the main list: replace the last entry when the sizes match, otherwise
            // append one.
            if (this.adapter.getCount() == this.volumeMaList.size()) {
                this.volumeMaList.set(this.volumeMaList.size() - 1, indicatorBean);
                return;
            }
            this.volumeMaList.add(indicatorBean);
        }
    }

    public void setReverseYAxisIconView(ImageView reverseYAxisIconView) {
        mReverseYAxisIconView = reverseYAxisIconView;
    }

    private ImageView mReverseYAxisIconView;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private BiConsumer<Float, Float> onScrollListener;


}
