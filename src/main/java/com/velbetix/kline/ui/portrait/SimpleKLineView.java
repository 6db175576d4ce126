/*
 * Draws a compact one-line price chart by filling in the draw hooks of BaseLineChartView. The line
 * is stroked, and the area under it gets a vertical gradient. A touch cursor shows a time label,
 * and currency-formatted labels mark the highest and lowest points. Grid lines, date axis text and
 * degree marks are left empty, so none are drawn. Setters change the line color, area color, bar
 * count, date pattern and cursor listener. A flag selects how the max and min prices are converted
 * before they are formatted.
 */
package com.velbetix.kline.ui.portrait;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.velbetix.kline.R;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.CurrencyUtils;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.currency.ExchangePrice;
import com.velbetix.lib.view.chart.line.BaseLineChartView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SimpleKLineView extends BaseLineChartView {

    private int lineColor;

    private int tc_primary,tc_secondary;

    /**
     * Starts at 60; getBarNumber returns it and setBarNumber replaces it.
     */
    private int barNumber = 60;

    private float textSize = 30;

    private String datePattern = "HH:mm";

    /**
     * A vertical gradient from y=100 to y=600 that fades from a translucent color to transparent.
     * CLAMP keeps the end colors above and below that band. setAreaColor rebuilds it with the same
     * band.
     */
    private LinearGradient shader = new LinearGradient(0, 100, 0, 600,
            0x2231AD84, Color.TRANSPARENT, Shader.TileMode.CLAMP);

    private Paint linePaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint areaPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint cursorPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint pricePaint =  new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * When true, getPrice scales prices by the USDC rate before formatting.
     */
    private boolean mIsNeedCorrectUsdtData;

    public SimpleKLineView(Context context) {
        this(context, null);
    }


    public SimpleKLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each instance starts with the rise color; setLineColor can replace it later.
        lineColor = KResManager.INSTANCE.getTcRiseColor();
        tc_primary = ContextCompat.getColor(context, R.color.tc_primary);
        tc_secondary = ContextCompat.getColor(context, R.color.tc_secondary);
        pricePaint.setColor(tc_secondary);
    }

    /**
     * Empty overrides, so this chart draws no grid lines, date axis text or degree marks.
     */
    @Override
    public void drawGridLine(final Canvas canvas, final float startX, final float startY, final float stopX, final float stopY) {

    }

    @Override
    public void drawDateText(final Canvas canvas, final String date, final float x, final float y) {

    }

    @Override
    public void drawDegree(final Canvas canvas, final float startX, final float startY, final float stopX, final float stopY) {

    }

    /**
     * The color argument is ignored; the stroke always uses lineColor at width 3.
     */
    @Override
    public void drawLinePath(final Canvas canvas, final Path path, final int color) {
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
    }

    /**
     * The color argument is ignored; the fill uses the current gradient shader.
     */
    @Override
    public void drawAreaPath(final Canvas canvas, final Path path, final int color) {
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setShader(shader);
        canvas.drawPath(path, areaPaint);
    }

    /**
     * Draws a hollow ring of radius 9 with the line paint, so it matches the line color and
     * stroke.
     */
    @Override
    public void drawCircle(final Canvas canvas, final Float value, final float positionY) {
        linePaint.setStrokeWidth(3);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(value, positionY, 9, linePaint);
    }

    private OnCursorChangedListener onCursorChangedListener;


    @Override
    public void drawCursor(final Canvas canvas, final float startX, final float startY, final float stopX,
                           final float[] positionsTopY, final long date, final float[] data, final int index) {
        String dateStr = DateUtils.formatLong(date, datePattern);
        float dateStrWidth = cursorPaint.measureText(dateStr);
        cursorPaint.setStrokeWidth(1);
        cursorPaint.setColor(tc_secondary);
        cursorPaint.setTextSize(textSize);
        canvas.drawLine(stopX, startX, stopX, startY, cursorPaint);
        // Draws a filled dot of radius 8 in the line color at the cursor x for each y in
        // positionsTopY.
        for (float y : positionsTopY) {
            cursorPaint.setColor(lineColor);
            cursorPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(stopX, y, 8, cursorPaint);
        }

        // Centers the date label on the cursor, then clamps it between 0 and width minus its
        // width. For example, stopX=10 and a text width of 50 gives -15, which is clamped to 0.
        float x = Math.max(stopX - dateStrWidth / 2, 0);
        x = Math.min(x, width - dateStrWidth);
        cursorPaint.setColor(tc_primary);
        canvas.drawText(dateStr, x, startX -textSize / 2, cursorPaint);

        String value = data[0] + "";
        if (!TextUtils.isEmpty(value)) {
            // 计算文本宽度
            float priceStrWidth = cursorPaint.measureText(value);
            float priceStrX = Math.max(stopX - priceStrWidth / 2, 0);
            priceStrX = Math.min(priceStrX, width - priceStrWidth);
        }

        // The listener is told the data index on every cursor draw, not only when the index
        // changes.
        if (onCursorChangedListener != null) {
            onCursorChangedListener.onCursorChanged(index);
        }
    }

    /**
     * Centers the symbol and price text on the max point, clamps it inside the view width, and
     * draws it one text size above the point.
     */
    @Override
    public void drawMaxHighValue(Canvas canvas, Float maxPositionX, float maxPositionY, float maxValue) {
        String value = getPrice(maxValue);
        String v = CurrencyUtils.getSymbol() + value;
        pricePaint.setTextSize(textSize);
        float valueStrWidth = pricePaint.measureText(v);
        float value0StrX = Math.max(maxPositionX - valueStrWidth / 2, 0);
        value0StrX = Math.min(value0StrX, width - valueStrWidth);
        canvas.drawText(v, value0StrX, maxPositionY - textSize, pricePaint);
    }

    /**
     * With correction on, the USDC rate from ExchangePrice multiplies the price, and the result is
     * rounded to 4 decimals HALF_UP. For example, a rate of 0.9998 and a price of 2 give 1.9996. A
     * rate of exactly 0 skips the multiplication and formats the raw price with the 4-decimal
     * argument. With correction off, the one-argument overload is used.
     */
    private String getPrice(float price) {
        String value;
        if (mIsNeedCorrectUsdtData) {
            float rate = ExchangePrice.getInstance().getUsdPrice("USDC");
            if (rate == 0) {
                value = CurrencyUtils.getRoteMoneyFromUSD(price + "", 4);
            } else {
                BigDecimal bigDecimal = BigDecimalUtils.INSTANCE.getBigDecimalSafe(rate + "");
                bigDecimal = bigDecimal.multiply(BigDecimalUtils.INSTANCE.getBigDecimalSafe(price + ""));
                bigDecimal = bigDecimal.setScale(4, RoundingMode.HALF_UP);
                value = CurrencyUtils.getRoteMoneyFromUSD(bigDecimal.toPlainString(), 4);
            }
        } else {
            value = CurrencyUtils.getRoteMoneyFromUSD(price + "");
        }
        return value;
    }

    /**
     * Same placement as the max label, but drawn 1.5 text sizes below the point.
     */
    @Override
    public void drawMinLowValue(Canvas canvas, Float minPositionX, float minPositionY, float minValue) {
        String value = getPrice(minValue);
        String v = CurrencyUtils.getSymbol() + value;
        pricePaint.setTextSize(textSize);
        float valueStrWidth = pricePaint.measureText(v);
        float value0StrX = Math.max(minPositionX - valueStrWidth / 2, 0);
        value0StrX = Math.min(value0StrX, width - valueStrWidth);
        canvas.drawText(v, value0StrX, minPositionY + 1.5f*textSize, pricePaint);
    }

    @Override
    public int getBarNumber() {
        return barNumber;
    }

    @Override
    public int getChartPaddingLeft() {
        return 0;
    }

    /**
     * Top and bottom padding are 90, while left, right and gap are 0, so the line runs edge to
     * edge horizontally.
     */
    @Override
    public int getChartPaddingTop() {
        return 90;
    }

    @Override
    public int getChartPaddingRight() {
        return 0;
    }

    @Override
    public int getChartPaddingBottom() {
        return 90;
    }

    @Override
    public int getGapWidth() {
        return 0;
    }

    @Override
    public int getLineCount() {
        return 1;
    }


    /**
     * Replaces the bar count and requests a redraw.
     */
    @Override
    public void setBarNumber(int dataSize) {
        this.barNumber = dataSize;
        invalidate();
    }

    /**
     * No redraw is requested, so a new pattern shows on the next cursor draw.
     */
    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
    }

    /**
     * Also recolors the line and cursor paints and redraws. The draw methods reset those paints
     * from lineColor anyway.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        cursorPaint.setColor(lineColor);
        invalidate();
    }

    /**
     * Keeps the same 100 to 600 gradient band and only swaps the start color.
     */
    public void setAreaColor(int color) {
        this.shader = new LinearGradient(0, 100, 0, 600,
                color, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        invalidate();
    }

    public void setOnCursorChangedListener(OnCursorChangedListener onCursorChangedListener) {
        this.onCursorChangedListener = onCursorChangedListener;
    }

    public interface OnCursorChangedListener {

        public void onCursorChanged(int index);

    }


    /**
     * No redraw is requested; the new mode applies to the next max and min labels drawn.
     */
    public void setIsNeedCorrectUsdtData(boolean isNeedCorrectUsdtData) {
        mIsNeedCorrectUsdtData = isNeedCorrectUsdtData;
    }
}
