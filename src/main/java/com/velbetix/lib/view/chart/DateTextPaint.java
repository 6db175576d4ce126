/*
 * Centre-aligned paint for date labels that lifts the baseline by the descent, so text with tails
 * still ends at the given y.
 */
package com.velbetix.lib.view.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DateTextPaint extends Paint {

  public DateTextPaint(BaseChartAttribute attribute) {
    setTextSize(attribute.dateTextSize);
    setColor(attribute.dateTextColor);
    setTextAlign(Align.CENTER);
  }

  public void draw(Canvas canvas, String text, float x, float y) {
    final FontMetrics fontMetrics = this.getFontMetrics();
    canvas.drawText(text, x, y - fontMetrics.descent, this);
  }
}
