/*
 * Tracks which part of a data set a chart shows. The visible part is a fractional window from..to
 * over item positions, with number items visible out of count. onScroll, onFling and onScale shift
 * the window freely. getLegalRange clamps it back inside the data and turns it into integer index
 * bounds, and loopRange walks those indices with their x positions. A fling runs a ValueAnimator
 * that keeps moving the window until onDown cancels it.
 */
package com.velbetix.lib.view.chart;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import com.velbetix.lib.common.java8.Action;
import com.velbetix.lib.common.java8.BiConsumer;

/**
 * 保存显示区间的数据 from ~ to 的区间
 */
public class RangeHolder {
    //滑动区间,左、右浮点坐标
    public float from, to;
    //需要显示的数目, [from， to]
    public float number;
    //数据总数目
    public int count;
    protected BaseChartAttribute attribute;
    protected ValueAnimator animator;

    public RangeHolder(BaseChartAttribute attribute) {
        this.attribute = attribute;
    }

    /**
     * 通过from 和 to 算出 数据集的索引范围
     *
     * @return int[0] 左边index, int[1] 右边index
     */
    public int[] getLegalRange() {
        // Clamps the stored fields in place, so the window stays legal for later calls. Example:
        // count 100, number 30, from 90.5, to 120 becomes from 70, to 100 and returns [70, 100].
        // From -5, to 20 returns [0, 30].
        from = from < 0 ? 0 : from;
        to = Math.max(to, from);
        from = from < count ? from : count - 1;
        to = to < count ? to : count;
        from = count > number ? Math.min(from, count - number) : 0;
        to = to > Math.min(number, count) ? to : Math.min(number, count);
        to = Math.min(count, from + number);
        return new int[]{Math.max((int) from, 0), Math.min((int) to, count)};
    }

    public void initRange(float width, int newSize) {
        this.count = newSize;
        this.number = attribute.getLineNumber(width);
        this.to = newSize;
        // Shows the last number items. from goes negative when there are fewer items, and
        // getLegalRange clamps it later.
        this.from = to - number;
    }

    public void loopRange(BiConsumer<Integer, Float> consumer) {
        int[] range = getLegalRange();
        for (int i = range[0]; i < range[1]; i++) {
            // Position is taken relative to the fractional from, so a partly scrolled window
            // shifts every bar. Bars left of the left margin plus half a bar width are skipped.
            float dateX = attribute.getDateX(i - from);
            if (dateX < attribute.spaceLeft + attribute.barWidth / 2) {
                continue;
            }
            consumer.accept(i, dateX);
        }
    }

    public void onDown(MotionEvent e) {
        if (animator != null && animator.isRunning()) animator.cancel();
    }

    public void onFling(final float velocityX, final Action invalidate) {
        // Example: velocityX 2000 animates from 0 to 10 over 200 ms and moves the window ten items
        // toward earlier data. Each frame subtracts only the change since the previous frame.
        float finalValue = velocityX / 200;
        animator = ValueAnimator.ofFloat(0, finalValue);
        animator.setInterpolator(new DecelerateInterpolator(1));
        long duration = (long) Math.abs(velocityX / 10);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float offset = value - lastValue;
                from -= offset;
                to -= offset;
                lastValue = value;
                invalidate.run();
            }
        });
        animator.start();
    }

    public void onScale(ScaleGestureDetector scaleDetector, float width) {
        float scaleFactor = scaleDetector.getCurrentSpanX() / scaleDetector.getPreviousSpanX();
        attribute.barWidth *= scaleFactor;
        float newNumber = attribute.getLineNumber(width);
        float focalPointX = scaleDetector.getFocusX();
        float focalPointXRatio = focalPointX / width;
        // Moves from so the item under the focus point keeps its place. For example, number
        // growing from 30 to 40 with the focus at mid-width lowers from by 5. to is not updated
        // here; getLegalRange recomputes it.
        from -= (newNumber - number) * focalPointXRatio;
        number = newNumber;
    }

    public void onScroll(float distanceX) {
        // Converts pixels to items. A positive distanceX moves the window toward later items.
        float offset = distanceX / attribute.getCandleUnit();
        from += offset;
        to += offset;
    }

    public void refresh(int size) {
        // Only growth is handled: the window shifts by the number of new items, so it keeps the
        // same position relative to the end. A smaller size leaves count unchanged.
        int offset = size - count;
        if (offset > 0) {
            count = size;
            from += offset;
            to += offset;
        }
    }
}
