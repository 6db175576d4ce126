/*
 * Draws the crosshair over the candle chart. When the touch y lies inside the main chart, it draws
 * a price label and a horizontal line. It then draws a date label with a vertical line at the
 * touch x, and one of two info panels chosen from the attribute's time interval. kLineRect is
 * refilled from the attribute on every draw and handed to the panel, which positions itself inside
 * it.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Utils;
import com.velbetix.kline.KLineAttribute;
import com.velbetix.kline.adapter.KLineAdapter;

/**
 * 蜡烛图十字线绘制
 *
 */
public class CursorLinePaint extends BasePaint {

    private RectF kLineRect = new RectF();
    private KLineAttribute attribute;
    private final TextBackgroundPaint textBackgroundPaint;
    private CursorInfoDayPaint cursorInfoDayPaint;
    private CursorInfoPaint cursorInfoPaint;

    public CursorLinePaint(KLineAttribute attribute) {
        this.attribute = attribute;
        setTextSize(attribute.dateTextSize);
        // Both panels are built up front, so draw only picks one per call.
        textBackgroundPaint = new TextBackgroundPaint(this, attribute);
        cursorInfoPaint = new CursorInfoPaint(attribute);
        cursorInfoDayPaint = new CursorInfoDayPaint(attribute);
    }

    /**
     * 绘制蜡烛图十字线
     *
     * @param xCoordinate 十字线的 x 坐标值
     * @param yCoordinate 十字线的 y 坐标值
     * @param price       十字线所在位置的价格值
     * @param index       十字线所在蜡烛图的索引
     */
    public void draw(Canvas canvas, float xCoordinate, float yCoordinate, float price, KLineAdapter adapter, int index) {
        // 主图区域
        attribute.getChartBounds(KLineAttribute.RECT_KLINE, kLineRect);

        // 先绘制水平线，垂直线不能进入到Y轴的信息区域
        if (yCoordinate >= kLineRect.top && yCoordinate <= kLineRect.bottom) {
            String[] priceArray = Utils.formatSmallPrice(attribute.getPriceFormat().format(price));
            float priceWidth = measureText(Utils.concatStringArray(priceArray));
            Paint.FontMetrics fontMetrics = getFontMetrics();
            float nHeight = fontMetrics.descent - fontMetrics.ascent;
            // Centers the text vertically on yCoordinate: with ascent -20 and descent 5, the
            // height of 25 gives a baseline 7.5 below the line.
            float baseLineY = nHeight / 2 - fontMetrics.descent + yCoordinate;

            // 价格刻度的背景
            Utils.drawSmallPriceTextArray(canvas, textBackgroundPaint, kLineRect.right - priceWidth, baseLineY, priceArray);
            // 蜡烛图十字线的价格
            setColor(attribute.priceColor);
            // Background first, then the text, so the label sits on top; both end at the chart's
            // right edge.
            Utils.drawSmallPriceTextArray(canvas, this, kLineRect.right - priceWidth, baseLineY, priceArray);

            // 水平线
            setColor(attribute.cursorColor);
            // The line runs from x 0 to where the label starts, so it never crosses the price
            // text.
            canvas.drawLine(0, yCoordinate, kLineRect.right - priceWidth, yCoordinate, this);
        }

        // 日期刻度的背景
        long date = adapter.getDate(index);
        String dateText = attribute.getDateFormat().format(date);
        float tWidth = measureText(dateText);
        float labelTextPadding = getFontMetrics().descent;
        int textSize = attribute.dateTextSize;

        // Subtracting half the measured width centers the date on the cursor x.
        textBackgroundPaint.draw(dateText, xCoordinate - tWidth / 2, kLineRect.top + textSize, canvas);
        canvas.drawText(dateText, xCoordinate - tWidth / 2, kLineRect.top + textSize, this);

        // 垂直线
        canvas.drawLine(xCoordinate, kLineRect.top + textSize + labelTextPadding, xCoordinate, attribute.height - (float) textSize, this);

        // Intervals 10, 11 and 13 or more use the day panel; 12 and anything below 10 use the
        // regular panel.
        if (attribute.getTimeInterval() >= 10 && attribute.getTimeInterval() != 12) {
            //如果是日以上，则显示日的信息框
            if (cursorInfoDayPaint != null) {
                cursorInfoDayPaint.draw(canvas, kLineRect, adapter, index, xCoordinate);
            }
        } else {
            if (cursorInfoPaint != null) {
                cursorInfoPaint.draw(canvas, kLineRect, adapter, index, xCoordinate);
            }
        }
    }
}
