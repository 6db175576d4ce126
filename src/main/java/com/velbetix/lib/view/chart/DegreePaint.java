/*
 * Draws yLineCount + 1 evenly spaced labels from top to bottom, one per grid line. The formatter
 * turns each label's own y value into its text, which is drawn 5 px above that line.
 */
package com.velbetix.lib.view.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;

import com.velbetix.lib.common.java8.Function;

public class DegreePaint extends Paint {
  private int gravity;
  private int lineCount;
  private float degreeWidth;

  public DegreePaint(BaseChartAttribute attribute) {
    gravity = attribute.gravity;

    lineCount = attribute.yLineCount;
    setColor(attribute.degreeTextColor);
    setTextSize(attribute.priceTextSize);
  }

  public float getDegreeWidth() {
    return degreeWidth;
  }

  /** 刻度数字 */
  public void draw(
      Canvas canvas, float left, float top, float right, float bottom, Function<Float, String> formatDegreePrice) {
    for (int index = 0; index <= lineCount; index++) {
      final float degree = top + (bottom - top) / lineCount * index;
      final String degreeText = formatDegreePrice.apply(degree);
      // degreeWidth keeps the last label's width for getDegreeWidth. Left gravity draws each label
      // from left; otherwise the label ends at right.
      degreeWidth = measureText(degreeText);
      canvas.drawText(degreeText, gravity == Gravity.LEFT ? left : right - degreeWidth, degree - 5, this);
    }
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }
}
