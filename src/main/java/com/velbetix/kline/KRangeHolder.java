/*
 * Tracks which candles are visible as a fractional index window [from, to) over count data items,
 * with number candles fitting the view width. Gestures move the window: onScroll and onFling shift
 * both ends, onScale changes number around the focus point, and refreshRange follows newly
 * appended data. Nothing is bounded while moving; getLegalRange clamps the window each time it is
 * read. loopRange passes each drawable index, with its canvas X from the KLineConvert made in the
 * constructor, to a callback. initRange must run first so that count and number are set.
 */
package com.velbetix.kline;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import com.velbetix.kline.adapter.KLineConvert;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;

import convert.MainIndicatorListener;

/**
 * 缩放k线时用来处理索引的
 * ps:实时数据更新时一直处理索引
 */
public class KRangeHolder {

    /*k线观察到的start */
    public float from;
    /*k线观察到的end */
    public float to;
    /*保持k线的数量 */
    public float number;
    private int count;
    private ValueAnimator animator;
    private KLineAttribute attribute;
    private KLineConvert canvasAdapter;

    public KRangeHolder(KLineAttribute attribute) {
        this.attribute = attribute;
        canvasAdapter = MainIndicatorListener.create(attribute);
    }

    public float getKLineOffset() {
        // Number of candles that fit in 200 px, e.g. 200 / 27 ≈ 7.4 with a 27 px step; the window
        // may run this far past the last candle.
        return 200 / attribute.getCandleUnit();
    }

    /**
     * 对要处理的范围，进行范围化处理
     */
    public RangeBean getLegalRange() {
        float KLineOffset = getKLineOffset();

        // Clamping writes back into the fields. Trace with count 100, number 40, offset 7.4, from
        // -5 and to 30: from becomes 0, to becomes 40, and the returned draw range is 0 to 42.
        float from = this.from < 0 ? 0 : this.from;
        this.from = from;
        float to = this.to < from ? from : this.to;
        this.to = to;

        from = this.from < count ? this.from : count - 1;
        this.from = from;
        to = this.to < count ? to : count;
        this.to = to;
        // With more data than fits, from may go at most offset candles past count - number,
        // leaving space after the newest candle; with less data, the window starts at 0.
        from = count > number ? Math.min(from, count - number + KLineOffset) : 0;
        this.from = from;

        to = Math.min(number, count) > to ? Math.min(number, count) : to;
        this.to = to;

        // This line alone decides to, as from + number capped at count, whatever the steps above
        // set.
        to = Math.min(count, from + number);
        this.to = to;
        // Two extra candles are drawn on each side so that partly visible candles at the edges are
        // included.
        int drawFrom = Math.max((int) (this.from - 2), 0);
        int drawTo = Math.min((int) (this.to + 2), count);
        return new RangeBean(drawFrom, drawTo);
    }

    /**
     * 初始化范围
     */
    public void initRange(float w, int count) {
        this.count = count;
        number = attribute.getKLineNumber(w);
        // Starts scrolled to the end, with the window reaching offset candles past the newest one.
        this.to = count;
        this.from = count - number + getKLineOffset();
    }

    /**
     * 刷新范围
     */
    public void refreshRange(float w, int count) {
        int i = count - this.count;
        // Only growth is handled: both ends shift by the number of new items, e.g. 100 to 102
        // moves the window 2 candles; when count shrinks or stays the same, count and number stay
        // unchanged.
        if (i > 0) {
            this.number = attribute.getKLineNumber(w);
            this.count = count;
            from += i;
            to += i;
        }
    }

    /**
     * 循环范围结构体
     */
    public void loopRange(BiConsumer<Integer, Float> consumer) {
        // getLegalRange also writes the clamped window back into from and to.
        RangeBean legalRange = getLegalRange();
        int from = legalRange.from;
        int to = legalRange.to;
        for (int index = from; index < to; index++) {
            float canvasX = canvasAdapter.getCanvasX(this, index);
            consumer.accept(index, canvasX);
        }
    }

    public void onDown(MotionEvent e) {
        // A touch stops a running fling so the window stays where the finger put it.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void onFling(float velocityX, Consumer<Float> fraction) {
        // The animated value runs from 0 to velocityX / 200 candles over |velocityX| / 10 ms, e.g.
        // 2000 px/s moves 10 candles in 200 ms; each frame applies only the change since the
        // previous frame.
        animator = ValueAnimator.ofFloat(0, velocityX / 200);
        animator.setInterpolator(new DecelerateInterpolator(1.f));
        animator.setDuration((long) Math.abs(velocityX / 10));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0.f;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                float deltaValue = currentValue - lastValue;
                // Positive velocity lowers from and to, moving the window toward lower indices.
                from -= deltaValue;
                to -= deltaValue;
                lastValue = currentValue;
                fraction.accept(animation.getAnimatedFraction());
            }
        });
        animator.start();
    }

    /**
     * 缩放
     */
    public void onScale(ScaleGestureDetector gesture, float w) {
        float nowX = gesture.getCurrentSpanX();
        float lastX = gesture.getPreviousSpanX();
        float nowY = gesture.getCurrentSpanY();
        float lastY = gesture.getPreviousSpanY();
        float SpanX = nowX / lastX;
        float SpanY = nowY / lastY;
        // Uses the span ratio on whichever axis the fingers are farther apart; the width clamp
        // happens inside getKLineNumber.
        if (nowX > nowY) {
            attribute.candleWidth *= SpanX;
        } else {
            attribute.candleWidth *= SpanY;
        }
        float newNumber = attribute.getKLineNumber(w);
        // Moves from back by the part of the change in count that lies left of the focus, e.g.
        // focus at 250 of 1000 px with number going from 40 to 50 moves from back by 2.5; to is
        // left for getLegalRange to rebuild as from + number.
        float v = gesture.getFocusX() / w;
        float deltaNumber = v * (newNumber - number);
        from -= deltaNumber;
        number = newNumber;
    }

    /**
     * 滚动
     */
    public void onScroll(float distance) {
        // Pixels become candles by dividing by the step, e.g. 54 px at 27 px per candle moves both
        // ends by 2.
        float delta = distance / attribute.getCandleUnit();
        from += delta;
        to += delta;
    }

    public static class RangeBean {
        public int from, to;

        public RangeBean(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }
}
