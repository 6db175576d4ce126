/*
 * Draws the crosshair for a touched point: a dashed vertical line over the middle chart band, an
 * optional dot at the point, and a rounded box of text rows beside it. The box goes right of x
 * when x is in the left half of the view, and left of x otherwise, so it stays on screen. getRowNY
 * gives the row positions, and drawSubValues lays out the extra rows below date and price. One
 * paint serves every shape, so each step sets its own colour, alignment and path effect first.
 */
package com.velbetix.lib.view.chart;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.velbetix.apibooster.util.ApplicationHolder;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.utils.color.MyColor;

import java.util.Collections;
import java.util.List;

public class CursorLinePaint extends Paint {
  private static final int dp2 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 2);
  private static final int dp4 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 4);
  private static final int dp0_5 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 0.5f);
  private static final int dp8 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 8);
  private static final int dp12 = ScreenUtils.dp2px(ApplicationHolder.getApplication(), 12);
  /**
   * Kept as a reference, so the cursor colours, view width and chart band are read fresh at each
   * draw.
   */
  private BaseChartAttribute attribute;

  public CursorLinePaint(BaseChartAttribute attribute) {
    this.attribute = attribute;
    // The text size is fixed at construction; later changes to cursorTextSize do not reach this
    // paint.
    setTextSize(attribute.cursorTextSize);
  }

  public void draw(
      Canvas canvas,
      boolean hasCircle,
      float x,
      float y,
      String price,
      String date,
      String upOrDownTitle,
      String upOrDownValue,
      int upOrDownColor,
      List<CharSequence> subValues,
      List<String> subTitles) {
    // Null lists count as empty, so no extra rows are drawn.
    if (subValues == null) {
      subValues = Collections.emptyList();
    }
    if (subTitles == null) {
      subTitles = Collections.emptyList();
    }
    final float[] chartTopBottom = attribute.getChartTopBottom();
    final float chartTop = chartTopBottom[0];
    final float chartBottom = chartTopBottom[1];
    setStrokeWidth(dp0_5);
    setColor(attribute.cursorColor);
    final float[] floats = { dp2, dp2 };
    // Dashes of dp2 on and dp2 off. The effect is cleared right after the line so that circles and
    // text are not dashed.
    setPathEffect(new DashPathEffect(floats, 0));
    canvas.drawLine(x, chartTop, x, chartBottom, this);
    setPathEffect(null);
    // The dot is a bg_page ring of radius dp4 around a dp2 centre in cursorCircleColor.
    if (hasCircle) {
      setColor(MyColor.bg_page);
      canvas.drawCircle(x, y, dp4, this);
      setColor(attribute.cursorCircleColor);
      canvas.drawCircle(x, y, dp2, this);
    }
    final boolean isLeft = x < attribute.width / 2;

    // Row height is taken as the text size itself, not from the font metrics.
    final float lineHeight = attribute.cursorTextSize;
    final float priceWidth = this.measureText(price);
    final float dateWidth = this.measureText(date);

    final float[] valueWidths = new float[subValues.size()];
    int nonEmptyCount = 0;
    for (int index = 0, length = subValues.size(); index < length; index++) {
      CharSequence text = subValues.get(index);
      // Empty sub values keep width 0, which drawSubValues uses to skip them. They are also left
      // out of nonEmptyCount, so the box does not grow for them.
      if (TextUtils.isEmpty(text)) {
        continue;
      }
      final float valueWidth = this.measureText(text, 0, text.length());
      valueWidths[index] = valueWidth;
      nonEmptyCount++;
    }
    final float[] titleWidths = new float[subValues.size()];
    // Two-column layout applies only when both up/down strings exist. Titles are then measured for
    // every sub value, drawn on the left, with values right-aligned.
    boolean hasBottomValue =
        !TextUtils.isEmpty(upOrDownTitle) && !TextUtils.isEmpty(upOrDownValue);
    float upOrDownTitleWidth = 0;
    float upOrDownValueWidth = 0;
    if (hasBottomValue) {
      upOrDownTitleWidth = this.measureText(upOrDownTitle);
      upOrDownValueWidth = this.measureText(upOrDownValue);
      for (int index = 0, length = subValues.size(); index < length; index++) {
        final float titleWidth = this.measureText(subTitles.get(index));
        titleWidths[index] = titleWidth;
      }
    }

    final float rectWidth;
    final float rectHeight;
    final float gap = dp4; // line gap
    final float paddingX = dp8;
    final float paddingTop = dp12;
    final float paddingBottom = dp12;
    final float cornerGap = dp8; // line to corner
    final float radius = dp4;
    // Widest row, where each row pairs a left and a right text; in one-column layout the
    // unmeasured parts stay 0.
    float maxLineWidth =
        Math.max(dateWidth + upOrDownTitleWidth, priceWidth + upOrDownValueWidth);
    for (int index = 0, length = valueWidths.length; index < length; index++) {
      final float lineWidth = valueWidths[index] + titleWidths[index];
      maxLineWidth = Math.max(maxLineWidth, lineWidth);
    }
    // If dp12 is 24 px and dp8 is 16 px, a 100 px widest row gives a 156 px box.
    rectWidth = maxLineWidth + paddingBottom + paddingX * 2;
    // With one sub value, 16 px text, 24 px padding and an 8 px gap, the height is 48 + 48 + 16 =
    // 112.
    rectHeight = paddingTop + paddingTop + (nonEmptyCount + 2) * lineHeight + (nonEmptyCount + 1) * gap; // 上下padding + 行数 x 文本高度 + 行间隙
    setStyle(Paint.Style.FILL);
    setColor(MyColor.bg_floating2);
    // The box is centred vertically on y and starts cornerGap away from the line.
    if (isLeft) {
      final float right = x + cornerGap;
      canvas.drawRoundRect(
          right, y - rectHeight / 2, right + rectWidth, y + rectHeight / 2, radius, radius, this);
    } else {
      final float left = x - cornerGap;
      canvas.drawRoundRect(
          left - rectWidth, y - rectHeight / 2, left, y + rectHeight / 2, radius, radius, this);
    }
    // In the 112 px example, row 1's baseline is y - 56 + 24 + 16 = y - 16, and row 2's is y + 8.
    final float upOrDownLabelY = getRowNY(1, y, rectHeight, paddingTop, lineHeight, gap);
    final float dateBaseline = getRowNY(2, y, rectHeight, paddingTop, lineHeight, gap);
    final float rectLeft;
    final float leftStart;
    float rightStart;
    // leftStart and rightStart are the box's inner text edges on either side.
    if (isLeft) {
      rectLeft = x + cornerGap * 1;
      leftStart = rectLeft + paddingX;
      rightStart = rectLeft + rectWidth - paddingX;
    } else {
      rectLeft = x - cornerGap * 1;
      leftStart = rectLeft - rectWidth + paddingX;
      rightStart = rectLeft - paddingX;
    }
    setTextAlign(Align.LEFT);
    // In two-column layout, row 1 holds the up/down title and the date, and row 2 the up/down
    // value and the price. Otherwise date and price share the left edge. The price takes
    // upOrDownColor in both cases.
    if (hasBottomValue) {
      setColor(MyColor.btn_negative);
      canvas.drawText(upOrDownTitle, leftStart, upOrDownLabelY, this);
      canvas.drawText(upOrDownValue, leftStart, dateBaseline, this);
      setTextAlign(Align.RIGHT);
      canvas.drawText(date, rightStart, upOrDownLabelY, this);
      setColor(upOrDownColor);
      canvas.drawText(price, rightStart, dateBaseline, this);
    } else {
      setColor(MyColor.btn_negative);
      canvas.drawText(date, leftStart, upOrDownLabelY, this);
      setColor(upOrDownColor);
      canvas.drawText(price, leftStart, dateBaseline, this);
    }

    drawSubValues(
        canvas,
        y,
        subValues,
        subTitles,
        valueWidths,
        rectHeight,
        paddingTop,
        lineHeight,
        gap,
        hasBottomValue,
        leftStart,
        rightStart);
  }

  /**
   * Draws one row per non-empty sub value, numbering rows from 3 so that skipped entries leave no
   * blank line. In two-column layout the title goes left in btn_negative and the value right. The
   * value takes the colour of its first ForegroundColorSpan when it is a SpannableStringBuilder,
   * and otherwise stays btn_negative. In one-column layout only the value is drawn, at the left
   * edge, in the colour draw set last.
   */
  private void drawSubValues(
      Canvas canvas,
      float y,
      List<CharSequence> subValues,
      List<String> subTitles,
      float[] valueWidths,
      float rectHeight,
      float paddingTopAndBottom,
      float lineHeight,
      float gap,
      boolean hasBottomValue,
      float leftStart,
      float rightStart) {
    for (int i = 0, subValuesSize = valueWidths.length, pos = 3;
        i < subValuesSize;
        i++) { // rows 1 and 2 hold date and price, sub values start at row 3
      // A zero width marks an entry that draw's measuring loop found empty.
      if (valueWidths[i] == 0) {
        continue;
      }
      final float dateBaseline = getRowNY(pos++, y, rectHeight, paddingTopAndBottom, lineHeight, gap);
      setTextAlign(Align.LEFT);
      if (hasBottomValue) { // left
        setColor(MyColor.btn_negative);
        canvas.drawText(subTitles.get(i), leftStart, dateBaseline, this);
        setTextAlign(Align.RIGHT); // right
        final CharSequence text = subValues.get(i);
        if (text instanceof SpannableStringBuilder) {
          final ForegroundColorSpan[] spans = ((SpannableStringBuilder) text).getSpans(
              0, text.length(), ForegroundColorSpan.class);
          setColor(spans[0].getForegroundColor());
        }
        canvas.drawText(text, 0, text.length(), rightStart, dateBaseline, this);
      } else {
        canvas.drawText(subValues.get(i), 0, subValues.get(i).length(), leftStart, dateBaseline, this);
      }
    }
  }

  /**
   * Baseline of a row counted from 1: the box top, plus the top padding, plus the row heights and
   * the gaps before it.
   */
  private float getRowNY(int row, float y, float rectHeight, float paddingTopAndBottom, float lineHeight, float gap) {
    return y - rectHeight / 2 + paddingTopAndBottom + lineHeight * row + gap * (row - 1);
  }
}
