/*
 * Keeps a fractional window [from, to) of at most number items over count items for a
 * BaseLineChartView, and passes each visible position with its x to a callback. initRange places
 * the window at the last number items, refresh moves it forward as data grows, and getLegalRange
 * clamps it before each use.
 */
package com.velbetix.lib.view.chart.line;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.velbetix.lib.common.java8.BiConsumer;

public class LineRangeHelper {
    /**
     * 数据的总数
     */
    public int count;
    /**
     * 当前绘制数据的起始位置
     */
    public float from;
    /**
     * 当前绘制数据的结束位置
     */
    public float to;
    /**
     * 当前绘制的数量
     */
    public float number;

    protected ValueAnimator animator;

    private BaseLineChartView lineChartView;

    public LineRangeHelper(BaseLineChartView baseLineChartView) {
        this.lineChartView = baseLineChartView;
    }

    public int[] getLegalRange() {
        if (from < 0) from = 0;
        if (to < from) to = from;
        if (from >= count) from = count - 1;
        if (to >= count) to = count;
        // Example: count 10, number 4, from -2, to 3 gives from 0, then to max(3, 4) = 4, then
        // min(10, 0 + 4) = 4, returning [0, 4]; with count 3 and number 4, from is 0 and to is 3.
        if (count > number) from = Math.min(from, count - number);
        else from = 0;
        to = Math.max(to, Math.min(number, count));
        to = Math.min(count, from + number);
        return new int[]{Math.max((int) from, 0), Math.min((int) to, count)};
    }

    public void initRange(int count) {
        this.count = count;
        number = lineChartView.getBarNumber();
        to = count;
        // from is negative when number exceeds count; getLegalRange clamps it to 0.
        from = to - number;
    }

    public void loopRange(BiConsumer<Integer, Float> consumer) {
        int[] legal = getLegalRange();
        int start = legal[0], end = legal[1];
        for (int position = start; position < end; position++) {
            // Subtracting the fractional from, not the integer start, shifts every x by the
            // fraction, so partial scroll offsets move the lines smoothly.
            float centerX = lineChartView.getDateX(position - from);
            consumer.accept(position, centerX);
        }
    }

    public void onDown(MotionEvent e) {
        if (animator != null && animator.isRunning()) animator.cancel();
    }

    /**
     * 刷新
     */
    public void refresh(int count) {
        // Only growth moves the window forward, keeping the same items in view. A smaller count is
        // stored, and getLegalRange clamps the window to it.
        int distance = count - this.count;
        this.count = count;
        if (distance > 0) {
            from += distance;
            to += distance;
        }
    }


}
