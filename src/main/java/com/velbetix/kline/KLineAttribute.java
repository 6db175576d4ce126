/*
 * Holds the drawing settings of the K-line view: colors, text sizes, padding, candle sizes and
 * number and date formats. They are read once from XML attributes in the constructor and changed
 * later through setters or public fields. The vertical layout is kept as weights in
 * chartWeightMap, and getChartBounds turns a region key into a rectangle by normalizing those
 * weights against the measured height, so onMeasure must run before any bounds are asked for.
 * showVolume and showOtherIndicator resize regions by zeroing or restoring weights, while
 * getKLineNumber clamps candleWidth and divides the usable width by width plus gap. Indicator
 * parameters are kept in ParamsManager, which is handed the four indicator colors.
 */
package com.velbetix.kline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.velbetix.kline.bean.IndicatorParams;
import com.velbetix.kline.utils.MathUtils;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.utils.NumberFormatUtils;

import dev.b3nedikt.restring.TypeArrayExtKt;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KLineAttribute {
    /**
     * Region keys into chartWeightMap; the even keys 0, 2, 4 and 6 are the gaps above, between and
     * below these regions.
     */
    public static final int RECT_KLINE = 1;
    public static final int RECT_VOLUME = 3;
    public static final int RECT_INDICATOR = 5;
    private static final int DEFAULT_TEXT_SIZE = ScreenUtils.dp2px(BaseApplication.instance, 10);
    /**
     * 主副图的上下比例
     */
    private final Map<Integer, Float> chartWeightMap = new LinkedHashMap<Integer, Float>() {{
        /*主图1*/
        put(0, 0.08f);/*内边距*/
        put(RECT_KLINE, 0.7f);/*主图*/
        put(2, 0.08f);/*内边距*/
        /*副图1*/
        put(RECT_VOLUME, 0.12f);/*副图*/
        // Key 4 is zeroed together with RECT_VOLUME by showVolume(false), and key 6 together with
        // RECT_INDICATOR by showOtherIndicator(false), so a hidden chart also leaves no gap.
        put(4, 0.08f);/*内边距*/
        /*副图2*/
        put(RECT_INDICATOR, 0.12f);/*副图*/
        put(6, 0.08f);/*内边距*/
    }};
    /**
     * k线是否反向/由右向左绘制
     */
    private boolean isReverse = false;
    /*是否为分时线*/
    private boolean isTimeLine;
    /*绘图区域由四周内边距*/
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    /**
     * K线主图指标颜色 1-4
     */
    private final int[] indicatorColors = new int[4];
    /**
     * setPriceFormat replaces this object whole, while setDateFormat re-patterns the existing
     * dateFormat object, so a reference taken from getDateFormat sees a later pattern.
     */
    private DecimalFormat priceFormat;
    private SimpleDateFormat dateFormat;
    private int timeInterval;
    /*是否只显示主图*/
    private boolean showMainViewOnly;
    /*绘图区域的宽高*/
    public float width;
    public float height;
    public Context context;
    /*上涨颜色*/
    public int riseColor;
    /*下跌颜色*/
    public int fallColor;
    /*最新价横线的颜色*/
    public int priceColor;
    /*实时价横线的颜色*/
    public int lastPriceColor;
    /*十字线横线的颜色*/
    public int cursorColor;
    public int timeLineColor;
    /*坐标文字的颜色*/
    public int axisTextColor;
    /*日期文字的颜色*/
    public int dateTextColor;
    /*主图分割线的颜色*/
    public int dividerColor;
    public int textBackground;
    /*线指标命名的颜色*/
    public int indicatorNameColor;
    /*日期文字的大小*/
    public int dateTextSize;
    /*价格文字的大小*/
    public int priceTextSize;
    public int indicatorTextSize;
    public Paint.Style style = Paint.Style.FILL;
    /*网格的行数和列数*/
    public int lineCount = 4;
    public int columnCount = 4;
    public float paintWidth = ScreenUtils.dp2px(BaseApplication.instance, 1);
    /*蜡烛宽度*/
    public float candleWidth = ScreenUtils.dp2px(BaseApplication.instance, 7);
    /*最大w*/
    public float maxCandleWidth = ScreenUtils.dp2px(BaseApplication.instance, 17);
    /*最小w*/
    public float minCandleWidth = ScreenUtils.dp2px(BaseApplication.instance, 2);
    /*间隙*/
    public float candleGap = ScreenUtils.dp2px(BaseApplication.instance, 2);

    public KLineAttribute(Context context, AttributeSet attrs) {
        this.dateTextSize = DEFAULT_TEXT_SIZE;
        this.priceTextSize = DEFAULT_TEXT_SIZE;
        this.indicatorTextSize = DEFAULT_TEXT_SIZE;
        this.context = context;
        /*获取颜色*/
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KLineView);
        // Each color falls back to the value given here when the XML leaves it unset; all
        // fallbacks are opaque except dividerColor, whose 0x33 alpha makes it mostly transparent.
        riseColor = ta.getColor(R.styleable.KLineView_riseColor, 0xFF33B883);
        fallColor = ta.getColor(R.styleable.KLineView_fallColor, 0xFFDB3D2C);
        priceColor = ta.getColor(R.styleable.KLineView_priceColor, 0xFFDDDDDD);
        lastPriceColor = ta.getColor(R.styleable.KLineView_lastPriceColor, 0xFFDDDDDD);
        cursorColor = ta.getColor(R.styleable.KLineView_cursorColor, 0xFFDDDDDD);
        timeLineColor = ta.getColor(R.styleable.KLineView_timeLineColor, 0xFFDDDDDD);
        axisTextColor = ta.getColor(R.styleable.KLineView_axisTextColor, 0xFFFFFFFF);
        dateTextColor = ta.getColor(R.styleable.KLineView_dateTextColor, 0xFFDB3D2C);
        dividerColor = ta.getColor(R.styleable.KLineView_dividerColor, 0x33333333);
        textBackground = ta.getColor(R.styleable.KLineView_kTextBackground, 0xFFCCCCCC);
        indicatorNameColor = ta.getColor(R.styleable.KLineView_indicatorNameColor, 0xFFCCCCCC);
        indicatorColors[0] = ta.getColor(R.styleable.KLineView_indicatorColor1, 0xFFFF00FF);
        indicatorColors[1] = ta.getColor(R.styleable.KLineView_indicatorColor2, 0xFFFFFF00);
        indicatorColors[2] = ta.getColor(R.styleable.KLineView_indicatorColor3, 0xFF00FF00);
        indicatorColors[3] = ta.getColor(R.styleable.KLineView_indicatorColor4, 0xFF0000FF);

        isTimeLine = ta.getBoolean(R.styleable.KLineView_isTimeLine, false);
        // Paddings come in whole pixels from dimension attributes and default to 0.
        paddingLeft = ta.getDimensionPixelSize(R.styleable.KLineView_paddingLeft, 0);
        paddingTop = ta.getDimensionPixelSize(R.styleable.KLineView_paddingTop, 0);
        paddingRight = ta.getDimensionPixelSize(R.styleable.KLineView_paddingRight, 0);
        paddingBottom = ta.getDimensionPixelSize(R.styleable.KLineView_paddingBottom, 0);
        // A null pattern means the attribute is absent, so prices fall back to four decimals, e.g.
        // 12.5 shows as 12.5000.
        String priceFormat = TypeArrayExtKt.getStringFromResources(ta, R.styleable.KLineView_priceFormat);
        this.priceFormat = NumberFormatUtils.createDecimalFormat();
        this.priceFormat.applyPattern(priceFormat == null ? "#0.0000" : priceFormat);
        String dateFormat = TypeArrayExtKt.getStringFromResources(ta, R.styleable.KLineView_dateFormat);
        // getInstance is declared to return a DateFormat and is cast here to reach applyPattern;
        // the fallback pattern shows the date and the hour only.
        this.dateFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();
        this.dateFormat.applyPattern(dateFormat == null ? "yyyy-MM-dd HH" : dateFormat);
        // The TypedArray must be recycled after the last read, so every read above has to come
        // before this line.
        ta.recycle();
    }

    /**
     * 测量子类控件大小
     *
     * @param width  本组件的宽
     * @param height 本组件的高
     */
    public void onMeasure(float width, float height) {
        // These sizes drive getChartBounds; until the first call both are 0, so with zero paddings
        // every region comes out empty.
        this.width = width;
        this.height = height;
    }

    /**
     * 通过索引返回高度占比
     *
     * @param index 索引
     * @return 高度占比
     */
    private float getChartHeight(int index) {
        //高度列表
        float[] floats = MathUtils.convert(chartWeightMap.values().toArray());
        //高度占比
        float weight = floats[index] / MathUtils.sum(floats);
        //当前高度
        return (height - paddingTop - paddingBottom) * weight;
    }

    /**
     * 计算某一分区的范围（y轴范围由高度占比决定）
     *
     * @param region 分区索引
     * @param range 用于输出范围的矩形
     */
    public void getChartBounds(int region, RectF range) {
        // top sums the heights of the regions before region, and bottom also includes region.
        // Example: inner height 1260 gives heights 80, 700, 80, 120, 80, 120, 80, so RECT_KLINE
        // spans 80 to 780. A hidden region has top equal to bottom. region must stay at most 6.
        float top = 0;
        float bottom = 0;
        /*遍历分区，寻找当前分区的范围：top-bottom*/
        for (int i = 0; i <= region; i++) {
            /*当前分区的高度占比*/
            float chartHeight = getChartHeight(i);
            /*计算本分区之前的已占有高度 */
            if (i < region) top += chartHeight;
            // Each region's height is its weight over the sum of all seven weights, so hiding a
            // chart makes the others taller: with the volume keys zeroed the sum drops from 1.26
            // to 1.06 and the main chart's share rises from 0.556 to 0.660.
            bottom += chartHeight;
        }
        /*重新计算分区范围：加载内边距偏移*/
        range.left = paddingLeft;
        // Heights are measured inside paddingTop and paddingBottom, so both edges shift down by
        // paddingTop; left and right are the same for every region.
        range.top = top + paddingTop;
        range.bottom = bottom + paddingTop;
        range.right = width - paddingRight;
    }

    /**
     * 将k线蜡烛宽度矫正到最小与最大宽度之间，并返回矫正后的宽度
     */
    private float resetCandleWidth() {
        // Clamps into minCandleWidth..maxCandleWidth and stores the result, e.g. 60 px with a 51
        // px maximum becomes 51; if the minimum exceeds the maximum, the minimum wins.
        float candleWidth = this.candleWidth;
        if (this.candleWidth > maxCandleWidth) {
            candleWidth = maxCandleWidth;
        }
        this.candleWidth = candleWidth;
        if (this.candleWidth < minCandleWidth) {
            candleWidth = minCandleWidth;
        }
        this.candleWidth = candleWidth;
        return candleWidth;
    }

    /**
     * 返回单一k线的步进
     */
    public float getCandleUnit() {
        // Horizontal step of one candle in pixels; it reads candleWidth as stored, without the
        // clamp that getKLineNumber applies.
        return candleWidth + candleGap;
    }

    /**
     * 返回 k线的数量
     */
    public float getKLineNumber(float originDis) {
        // Fractional count of candles fitting in originDis minus the side paddings, e.g. 1080 px
        // with 21 px candles and 6 px gaps gives 40; this clamp is what bounds a width scaled by
        // KRangeHolder.onScale.
        candleWidth = resetCandleWidth();
        return (originDis - paddingLeft - paddingRight) / (candleWidth + candleGap);
    }

    /**
     * 是否是K线数据
     */
    public boolean isKLine() {
        return !isTimeLine();
    }

    public boolean isTimeLine() {
        return isTimeLine;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public NumberFormat getPriceFormat() {
        return priceFormat;
    }

    public void setRiseFallColor(@ColorInt int rise, @ColorInt int fall) {
        riseColor = rise;
        fallColor = fall;
    }

    public void setTimeLine(boolean timeLine) {
        isTimeLine = timeLine;
    }

    public void setPriceFormat(DecimalFormat priceFormat) {
        this.priceFormat = priceFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat.applyPattern(dateFormat);
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    /**
     * 获取指标参数 [MA5, MA10...]
     *
     * @param type 指标
     */
    public List<IndicatorParams> getIndicatorParams(IndicatorType type) {
        // Delegates to ParamsManager, passing the four indicator colors; the list is fetched on
        // every call, not cached here.
        return ParamsManager.getInstance(indicatorColors).getIndicatorParams(type);
    }

    public int[] getIndicatorLineColors(IndicatorType type) {
        // Returns the same four-color array whatever the type.
        return indicatorColors;
    }

    public int[] getIndicatorTextColor(IndicatorType type) {
        // Main-chart types get the four line colors; every other type gets five entries, with
        // indicatorNameColor first and the four line colors after it.
        switch (type) {
            case MA_MAIN:
            case EMA_MAIN:
            case BOLL_MAIN:
                return indicatorColors;
            default:
                return new int[]{
                        indicatorNameColor, indicatorColors[0], indicatorColors[1],
                        indicatorColors[2], indicatorColors[3]
                };
        }
    }

    /**
     * 设置指标参数，这个方法会覆盖预设的参数。所以只两种情况需要调用：
     * 1、使用自定义的指标参数，
     * 2、修改已有的参数
     *
     * @param type   指标
     * @param values 自定义参数
     */
    public void setIndicatorParams(IndicatorType type, List<IndicatorParams> values) {
        // Goes through the same ParamsManager call as getIndicatorParams, so later reads for this
        // type return these values.
        ParamsManager.getInstance(indicatorColors).setIndicatorParams(type, values);
    }

    public boolean isReverse() {
        return isReverse;
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }

    public boolean showMainViewOnly() {
        return showMainViewOnly;
    }

    public void showMainViewOnly(boolean b) {
        // Showing only the main chart also hides the volume region, and turning it off shows
        // volume again; the extra indicator region is left as it is.
        showMainViewOnly = b;
        showVolume(!b);
    }

    public void showOtherIndicator(boolean b) {
        if (b) {
            // The restored weights equal the initial ones, so hiding and then showing returns the
            // original layout.
            chartWeightMap.put(RECT_INDICATOR, 0.12f);
            chartWeightMap.put(6, 0.08f);
        } else {
            chartWeightMap.put(RECT_INDICATOR, 0f);
            chartWeightMap.put(6, 0f);
        }
    }

    public void showVolume(boolean b) {
        if (b) {
            chartWeightMap.put(RECT_VOLUME, 0.12f);
            chartWeightMap.put(4, 0.08f);
        } else {
            chartWeightMap.put(RECT_VOLUME, 0f);
            chartWeightMap.put(4, 0f);
        }
    }

}
