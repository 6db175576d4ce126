/*
 * Draws the crosshair info panel for the remaining intervals. It is the same corner-pinned box as
 * CursorInfoDayPaint but shorter, with the formatted date on the first row's right side instead of
 * a to-now change. Labels come from string resources once at construction. draw fetches open,
 * high, low, close and volume for the index from the KLineAdapter and leaves this paint's color
 * and alignment changed.
 */
package com.velbetix.kline.paint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Utils;
import com.velbetix.kline.KLineAttribute;
import com.velbetix.kline.R;
import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.ui.ScreenUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 蜡烛图十字线的展示面板
 */
public class CursorInfoPaint extends BasePaint {

    private final KLineAttribute attribute;
    private final int width = ScreenUtils.dp2px(BaseApplication.instance,120);
    /**
     * Panel height in pixels from 142 dp; it covers nine rows spaced 1.5 text sizes apart, the
     * last at 13 text sizes.
     */
    private final int height = ScreenUtils.dp2px(BaseApplication.instance,142);
    private final int padding = ScreenUtils.dp2px(BaseApplication.instance,5);

    private int textSize;
    private final String time;
    private final String open;
    private final String high;
    private final String low;
    private final String close;
    private final String changeValue;
    private final String changePercent;
    private final String amplitude;
    private final String volume;

    public CursorInfoPaint(KLineAttribute attribute) {
        this.attribute = attribute;
        textSize = attribute.priceTextSize;
        setTextSize(textSize);
        setAntiAlias(true);
        Context context = attribute.context;
        time = context.getString(R.string.bkl_kline_time);
        open = context.getString(R.string.bkl_kline_open);
        high = context.getString(R.string.bkl_kline_high);
        low = context.getString(R.string.bkl_kline_low);
        close = context.getString(R.string.bkl_kline_close);

        changeValue = context.getString(R.string.bkl_kline_change_amount);// "涨跌额";
        changePercent = context.getString(R.string.bkl_kline_change);//"涨跌幅";
        amplitude = context.getString(R.string.bkl_kline_amplitude);// "振幅";
        volume = context.getString(R.string.bkl_kline_volume);// "成交量";
    }

    /**
     * 绘制信息浮窗
     *
     * @param area  绘制区域
     */
    public void draw(Canvas canvas, RectF area, KLineAdapter adapter, int index, float xCoordinate) {
        float top = area.top;
        float right = area.right;
        float left = area.left;

        // 信息展示面板固定在主图某个角
        if (xCoordinate > left / 2 + right / 2) {
            // 十字线在右半边，展示面板在左边
            right = left + width;
        } else {
            // Otherwise the panel sits flush with the right edge; with the cursor in the right
            // half it starts at the area's left edge instead, on the side away from the cursor.
            left = right - width;
        }

        // 填充背景
        setColor(attribute.textBackground);
        // Height drops by 45 raw pixels when the volume row is omitted; width is always the fixed
        // panel width.
        canvas.drawRect(left, top, left + width , top + (attribute.showMainViewOnly() ? height -45 : height), this);

        int tmpPadding = this.padding;

        float y = top + tmpPadding;
        float cursorLeft = left + tmpPadding;
        float cursorRight = right - tmpPadding;

        setColor(attribute.priceColor);
        // 绘制标题
        setTextAlign(Paint.Align.LEFT);
        // Labels are left-aligned at cursorLeft and their values right-aligned at cursorRight on
        // matching baselines, each row 1.5 text sizes below the last.
        canvas.drawText(time, cursorLeft, y + textSize * 1, this);
        canvas.drawText(open, cursorLeft, y + textSize * 2.5f, this);
        canvas.drawText(high, cursorLeft, y + textSize * 4f, this);
        canvas.drawText(low, cursorLeft, y + textSize * 5.5f, this);
        canvas.drawText(close, cursorLeft, y + textSize * 7, this);
        canvas.drawText(changeValue, cursorLeft, y + textSize * 8.5f, this);
        canvas.drawText(changePercent, cursorLeft, y + textSize * 10, this);
        canvas.drawText(amplitude, cursorLeft, y + textSize * 11.5f, this);
        if (!attribute.showMainViewOnly()) {
            canvas.drawText(volume, cursorLeft, y + textSize * 13, this);
        }

        setTextAlign(Paint.Align.RIGHT);
        NumberFormat priceFormat = attribute.getPriceFormat();

        // 绘制日期
        canvas.drawText(attribute.getDateFormat().format(adapter.getDate(index)), cursorRight, y + textSize * 1, this);

        // 绘制数值
        String[] openList = Utils.formatSmallPrice(priceFormat.format(adapter.getOpen(index)));
        // Prices pass through priceFormat and are split by Utils.formatSmallPrice before
        // drawSmallPriceTextArray2 draws the pieces at the right column.
        Utils.drawSmallPriceTextArray2(canvas, this, cursorRight, y + textSize * 2.5f, openList);

        String[] highList = Utils.formatSmallPrice(priceFormat.format(adapter.getHigh(index)));
        Utils.drawSmallPriceTextArray2(canvas, this, cursorRight, y + textSize * 4f, highList);

        String[] lowList = Utils.formatSmallPrice(priceFormat.format(adapter.getLow(index)));
        Utils.drawSmallPriceTextArray2(canvas, this, cursorRight, y + textSize * 5.5f, lowList);

        String[] closeList = Utils.formatSmallPrice(priceFormat.format(adapter.getClose(index)));
        Utils.drawSmallPriceTextArray2(canvas, this, cursorRight, y + textSize * 7, closeList);

        float value = adapter.getClose(index) - adapter.getOpen(index);
        // Strictly positive change takes the rise color; zero or negative change takes the fall
        // color, and the change percent below keeps that color.
        setColor(value > 0 ? attribute.riseColor : attribute.fallColor);

        canvas.drawText(String.format(Locale.US, "%.2f", value), cursorRight, y + textSize * 8.5f, this);
        // Open 50 and close 49 give -1.00 and -2.00%; with open 0 the float division yields
        // Infinity or NaN, which the format prints as such.
        canvas.drawText(String.format(Locale.US, "%.2f%%", value * 100 / adapter.getOpen(index)), cursorRight, y + textSize * 10, this); //涨跌幅

        // Amplitude is (high - low) * 100 / open, so high 12, low 10 and open 10 give 20.00%.
        float amp = (adapter.getHigh(index) - adapter.getLow(index)) * 100 / adapter.getOpen(index);
        setColor(attribute.priceColor);
        canvas.drawText(String.format(Locale.US, "%.2f%%", amp), cursorRight, y + textSize * 11.5f, this);

        if (!attribute.showMainViewOnly()) {
            canvas.drawText(String.format(Locale.US, "%.2f", adapter.getVolume(index)), cursorRight, y + textSize * 13, this);
        }
    }
}
