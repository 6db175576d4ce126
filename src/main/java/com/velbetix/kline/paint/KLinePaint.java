package com.velbetix.kline.paint;

import android.graphics.Canvas;

import com.velbetix.kline.KLineAttribute;

/**
 * 蜡烛图和分时图的绘制
 */
public class KLinePaint extends BasePaint {

    private final KLineAttribute attribute;

    public KLinePaint(KLineAttribute attribute) {
        this.attribute = attribute;
        setStyle(attribute.style);
        setStrokeWidth(attribute.paintWidth);
    }

    /**
     * 绘制蜡烛图 - 满足条件
     *
     * @param x    蜡烛图在壁纸窗口的 x 坐标值
     * @param open 蜡烛图的开盘价的值
     * @param close 蜡烛图的收盘价的值
     * @param high 蜡烛图的最高值
     * @param low  蜡烛图的最低值
     */
    public void drawKLine(Canvas canvas, float x, float open, float close, float high, float low) {
        // 判断是绿涨还是红涨
        if (attribute.isReverse()) {
            // Reversed mode: a close above the open uses riseColor, and an equal or lower close
            // uses fallColor.
            setColor(close > open ? attribute.riseColor : attribute.fallColor);
        } else {
            // Normal mode swaps them: an equal or lower close uses riseColor.
            setColor(close <= open ? attribute.riseColor : attribute.fallColor);
        }

        // 上涨 open 是高位，下跌 open 是低位
        float from = Math.min(open, close);
        // These are screen y values that grow downward. from is the body's upper edge and top is
        // the wick's upper tip.
        float stop = Math.max(open, close);
        float top = Math.min(high, low);
        float bottom = Math.max(high, low);
        float candleRectHalfWidth = attribute.candleWidth / 2;
        float candleRectLeft = x - candleRectHalfWidth;
        float candleRectRight = x + candleRectHalfWidth;

        // 蜡烛图上的影线
        canvas.drawLine(x, from, x, top, this);
        // 蜡烛图下边的影线
        canvas.drawLine(x, stop, x, bottom, this);

        // 如果收盘价和开盘价的差小于影线宽度，那么会形成一条横线，所以取一个影线宽度的值
        if ((stop - from) <= getStrokeWidth()) {
            // 蜡烛图中间就是一根横线
            canvas.drawLine(candleRectLeft, from, candleRectRight, from, this);
        } else {
            // 蜡烛图中间就是一根矩形矩形 - 填充矩形
            canvas.drawRect(candleRectLeft, from, candleRectRight, stop, this);
        }
    }

    /**
     * 绘制分时图 - 满足条件
     */
    public void drawTimeLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        int timeLineWidth = 3; //分时线的宽度
        // This sets the stroke to 3 px for the time-line segment; the configured width is restored
        // afterwards for later drawKLine calls on this paint.
        this.setStrokeWidth(timeLineWidth);

        // 绘制分时图的一段分时价格值
        setColor(attribute.timeLineColor);
        canvas.drawLine(startX, startY, stopX, stopY, this);
        this.setStrokeWidth(attribute.paintWidth);
    }
}
