/*
 * Draws centered date labels along the chart's bottom in the configured date size and color.
 */
package com.velbetix.kline.paint;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.velbetix.kline.KLineAttribute;

public class DateTextPaint extends BasePaint {

    public DateTextPaint(KLineAttribute attribute) {
        setTextSize(attribute.dateTextSize);
        setColor(attribute.dateTextColor);
        setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 绘制下边日期的文字
     *
     * @param text 文字
     * @param x 居中位置
     * @param y 底边
     */
    public void draw(Canvas canvas, String text, float x, float y) {
        // Lifting the baseline by the descent keeps descenders on the given bottom y.
        canvas.drawText(text, x, y - getFontMetrics().descent, this);
    }
}
