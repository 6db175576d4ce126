/*
 * Draws the chart grid: yLineCount + 1 horizontal and columnCount + 1 vertical lines, spread
 * evenly over the given rectangle in the divider colour with a half-dp stroke.
 */
package com.velbetix.lib.view.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.ui.ScreenUtils;

public class GridLinePaint extends Paint {
  private static final float dp0_5 = ScreenUtils.dp2px(BaseApplication.instance, 0.5f);
  private int lineCount;
  private int columnCount;

  public GridLinePaint(BaseChartAttribute attribute) {
    this.lineCount = attribute.yLineCount;
    columnCount = attribute.columnCount;
    setColor(attribute.dividerColor);
    setStrokeWidth(dp0_5);
  }

  public void draw(Canvas canvas, float left, float top, float right, float bottom) {
    for (int index = 0; index <= lineCount; index++) {
      final float y = top + (bottom - top) / lineCount * index;
      canvas.drawLine(left, y, right, y, this); // 横
    }
    for (int index = 0; index <= columnCount; index++) {
      final float x = left + (right - left) / columnCount * index;
      canvas.drawLine(x, top, x, bottom, this); // 竖
    }
  }
}
