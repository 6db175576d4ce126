/*
 * Holds the layout and formatting settings shared by a chart view and its paints, read from the
 * BaseChartView styleable attributes, with defaults for anything left unset. The view must call
 * onMeasure with its size, then initChartConfig with the data count, before asking for geometry.
 * That order matters because width, height, barWidth and gapWidth feed getChartTopBottom,
 * getLineNumber and getDateX. DateTextPaint, DegreePaint and GridLinePaint copy the values they
 * need when constructed. CursorLinePaint keeps this object and reads the colours and width at each
 * draw. Prices and dates become text through the format helpers here.
 */
package com.velbetix.lib.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.velbetix.apibooster.util.ApplicationHolder;
import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.utils.NumberFormatUtils;

import dev.b3nedikt.restring.TypeArrayExtKt;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class BaseChartAttribute {
  /**
   * Pixel sizes computed once, at class load, from the application context; they serve as the
   * default text sizes and the line width.
   */
  private static final int dp10 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 10);
  private static final int dp12 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 12);
  private static final int dp2 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 2);
  public Paint.Style style = Paint.Style.FILL;
  public int columnCount = 0;
  /** line width */
  public int paintWidth = dp2;

  /**
   * Bounds that resetCandleWidth applies to barWidth; fill-viewport mode widens them so that the
   * computed width is kept.
   */
  public float maxBarWidth = 100;
  public float minBarWidth = 10;

  public float height;
  public float width;
  public float barWidth;
  public float gapWidth;
  public float spaceLeft;
  public float spaceRight;
  public int cursorTextSize;
  public int dateTextSize;
  public int priceTextSize;
  public int dateTextTop;
  public int cursorColor;
  public int cursorCircleColor;
  public int dateTextColor;
  public int degreeTextColor;
  /**
   * When true, bars stretch across the width with no gaps (see initChartConfig), and getLineNumber
   * rounds instead of truncating.
   */
  public boolean fillViewPort;
  public boolean lineWithBar;
  public boolean isProfitLossDegree;
  public int gravity;
  private boolean formatPriceUseUnit;
  private int formatPriceUseUnitScale;
  public int yLineCount;
  public int dividerColor;
  public String dateTextTitle;
  public String degreeTextTitle;
  public List<String> subValueTitles;
  private DecimalFormat priceFormat;
  private SimpleDateFormat floatingDateFormat;
  private SimpleDateFormat axisDateFormat;

  /**
   * Relative heights of three stacked bands. getChartHeight divides each weight by their sum, 1.0
   * here, so the middle band gets 90% of the height.
   */
  private float[] chartWeights = new float[] {0.04f, 0.9f, 0.06f};

  /**
   * The dimension defaults of 10 and 0 are raw pixels, while the text-size defaults are the
   * dp-based constants above.
   */
  public BaseChartAttribute(Context context, AttributeSet attributeSet) {
    final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BaseChartView);
    barWidth = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_barWidth, 10);
    gapWidth = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_gapWidth, 10);
    spaceLeft = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_spaceLeft, 0);
    spaceRight = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_spaceRight, 0);
    cursorTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_cursorTextSize, dp10);
    dateTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_dateTextSize, dp12);
    priceTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_degreeTextSize, dp12);
    dateTextTop = typedArray.getDimensionPixelSize(R.styleable.BaseChartView_dateTextTop, 0);
    cursorColor = typedArray.getColor(R.styleable.BaseChartView_cursorColor, 0xFFF0B90B);
    cursorCircleColor = typedArray.getColor(R.styleable.BaseChartView_cursorCircleColor, 0xFFF0B90B);
    dateTextColor = typedArray.getColor(R.styleable.BaseChartView_dateTextColor, 0xFFFF00FF);
    degreeTextColor = typedArray.getColor(R.styleable.BaseChartView_degreeTextColor, 0xFFFF00FF);
    fillViewPort = typedArray.getBoolean(R.styleable.BaseChartView_fillViewPort, false);
    lineWithBar = typedArray.getBoolean(R.styleable.BaseChartView_lineWithBar, false);
    isProfitLossDegree = typedArray.getBoolean(R.styleable.BaseChartView_isProfitLossDegree, false);
    // degreeOnLeft is kept only as a gravity, which picks the side for price labels and the side
    // margin that getDateX measures from.
    final boolean degreeOnLeft = typedArray.getBoolean(R.styleable.BaseChartView_degreeOnLeft, true);
    gravity = degreeOnLeft ? Gravity.LEFT : Gravity.RIGHT;

    formatPriceUseUnit = typedArray.getBoolean(R.styleable.BaseChartView_formatPriceUseUnit, false);
    formatPriceUseUnitScale = typedArray.getInt(R.styleable.BaseChartView_formatPriceUseUnitScale, 2);

    // Number of grid intervals; the grid and the price labels each draw one more line than this.
    yLineCount = typedArray.getInt(R.styleable.BaseChartView_yLineCount, 6);

    dateTextTitle = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.BaseChartView_dateTextTitle);
    degreeTextTitle = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.BaseChartView_degreeTextTitle);
    String priceFormat = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.BaseChartView_priceFormat);
    // A missing or empty pattern falls back to "#0.00": at least one integer digit and exactly two
    // decimals, so 0.5 prints as 0.50.
    this.priceFormat = NumberFormatUtils.createDecimalFormat();
    this.priceFormat.applyPattern(TextUtils.isEmpty(priceFormat) ? "#0.00" : priceFormat);

    String floatingDateFormat =
        TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.BaseChartView_floatingDateFormat);

    // Both date formats fall back to year-month-day hour:minute when their attribute is empty.
    this.floatingDateFormat = (SimpleDateFormat) DateFormat.getInstance();
    this.floatingDateFormat.applyPattern(
        TextUtils.isEmpty(floatingDateFormat) ? "yyyy-MM-dd HH:mm" : floatingDateFormat);

    String axisDateFormat = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.BaseChartView_axisDateFormat);
    this.axisDateFormat = (SimpleDateFormat) DateFormat.getInstance();
    this.axisDateFormat.applyPattern(TextUtils.isEmpty(axisDateFormat) ? "yyyy-MM-dd HH:mm" : axisDateFormat);
    // Every attribute is read before the TypedArray is recycled, because the array must not be
    // used after recycling.
    typedArray.recycle();

    // The divider colour comes from a fixed colour resource, not from the XML attributes.
    dividerColor = ContextCompat.getColor(context, R.color.divide);
  }

  public void setSubValueTitles(List<String> subValueTitles) {
    this.subValueTitles = subValueTitles;
  }

  public void setSpaceRight(float spaceRight) {
    this.spaceRight = spaceRight;
  }

  /**
   * Height of one weighted band. With the default weights and a 500 px view, band 0 is 20 px and
   * band 1 is 450 px.
   */
  private float getChartHeight(int index) {
    final float scale = chartWeights[index] / ArrayUtils.sum(chartWeights);
    return height * scale;
  }

  /** 等宽充满视图 */
  private void initFullPortBarWidth(int dataCount) {
    // Gaps are dropped and the room between the side margins is split evenly. For example, a 1000
    // px width with 20 px margins and 96 points gives 10 px bars.
    gapWidth = 0;
    barWidth = (width - spaceLeft - spaceRight) / dataCount;
    // Every point must fit, as the first and last dates stand at the edges: no cap on the width.
    maxBarWidth = Math.max(maxBarWidth, barWidth);
    minBarWidth = Math.min(minBarWidth, barWidth);
  }

  /**
   * Only fill-viewport mode needs the data count; otherwise barWidth and gapWidth stay as the
   * attributes set them. Call this after onMeasure, since it reads width.
   */
  public void initChartConfig(int dataCount) {
    if (fillViewPort) {
      initFullPortBarWidth(dataCount);
    }
  }
  /**
   * Returns the top and bottom y of the middle band: first band 0's height, then bands 0 and 1
   * together. With a 500 px height that is {20, 470}, leaving the last 6% below.
   */
  public float[] getChartTopBottom() {
    float chartTop = 0;
    float chartBottom = 0;
    for (int index = 0; index <= 1; index++) {
      final float chartHeight = getChartHeight(index);
      if (index < 1) {
        chartTop += chartHeight;
      }
      chartBottom += chartHeight;
    }
    return new float[] {chartTop, chartBottom};
  }

  /**
   * When enabled by the attribute, unit formatting uses formatPriceUseUnitScale (default 2) and
   * bypasses priceFormat, including any pattern set through setFormat or setPriceFormat.
   */
  public String formatDegreePrice(float price) {
    if (formatPriceUseUnit) {
      return NumberFormatUtils.formatNumberUseUnit(price, formatPriceUseUnitScale);
    } else {
      return priceFormat.format(price);
    }
  }

  public void setPriceFormat(DecimalFormat priceFormat) {
        this.priceFormat = priceFormat;
    }

  /**
   * Formats epoch milliseconds with the floating-label pattern; formatAxisDate does the same with
   * the axis pattern.
   */
  public String formatFloatingDate(long time) {
    return floatingDateFormat.format(time);
  }
  public String formatAxisDate(long time) {
    return axisDateFormat.format(time);
  }

  /**
   * Stores the measured size. getChartTopBottom, the fill-viewport bar width and the last date
   * position all read it, so this must run before them.
   */
  public void onMeasure(float width, float height) {
    this.width = width;
    this.height = height;
  }

  /**
   * 分割线 左间距
   */
  public float getFirstDateXInFillViewPortMode(float dateAxisTextWidth) {
    // The first date sits at the left margin, whichever side the gravity puts the price labels on.
    float datesXFirst;
    if (gravity == Gravity.LEFT) {
      datesXFirst = spaceLeft;
    } else {
      datesXFirst = spaceLeft;
    }
    return datesXFirst;
  }

  /**
   * 分割线 右间距
   */
  public float getLastDateXInFillViewPortMode(float dateAxisTextWidth) {
    // The last date's x leaves room for its text width, and right gravity takes off the right
    // margin too. Width 1000, text 80 and spaceRight 60 give 860, against 920 with left gravity.
    float datesXLast;
    if (gravity == Gravity.LEFT) {
      datesXLast = width - dateAxisTextWidth;
    } else {
      datesXLast = width - dateAxisTextWidth - spaceRight;
    }
    return datesXLast;
  }
  /**
   * Horizontal step from one point to the next.
   */
  public float getCandleUnit() {
    return barWidth + gapWidth;
  }
  /**
   * Clamps barWidth into [minBarWidth, maxBarWidth] and writes it back, so later getDateX and
   * getCandleUnit calls see the clamped width. The minimum is checked last, so it wins if the
   * bounds cross.
   */
  private float resetCandleWidth() {
    float candleWidth = barWidth;
    if (candleWidth > maxBarWidth) {
      candleWidth = maxBarWidth;
    }
    barWidth = candleWidth;
    if (candleWidth < minBarWidth) {
      candleWidth = minBarWidth;
    }
    barWidth = candleWidth;
    return candleWidth;
  }
  /**
   * 获取最大条数
   *
   * @return 最大条数
   */
  public int getLineNumber(float viewWidth) {
    // This call changes barWidth as a side effect, through resetCandleWidth.
    float candleWidth = resetCandleWidth();
    // Counts the points that fit between the margins; for example, 960 px of room at a 12 px step
    // gives 80.
    float number = (viewWidth - spaceLeft - spaceRight) / (candleWidth + gapWidth);
    // The view port cut into whole points: a quotient just short of the count still holds them all.
    return (int) (fillViewPort ? Math.round(number) : number);
  }
  /**
   * Centre x of the point at a given index: the gravity-side margin, plus half a bar, plus index
   * steps. Index 3 with a 10 px margin, 8 px bars and 4 px gaps lands at 10 + 4 + 36 = 50.
   */
  public float getDateX(float index) {
    final float candleWidth = barWidth;
    final float allCandleWidth = index * (candleWidth + gapWidth);
    return (gravity == Gravity.LEFT ? spaceLeft : spaceRight) + candleWidth / 2 + allCandleWidth;
  }
  public void setCursorCircleColor(int cursorCircleColor) {
    this.cursorCircleColor = cursorCircleColor;
  }

  /**
   * Changes the pattern of whichever DecimalFormat priceFormat currently holds, including one
   * passed to setPriceFormat.
   */
  public void setFormat(String pattern) {
    priceFormat.applyPattern(pattern);
  }
}
