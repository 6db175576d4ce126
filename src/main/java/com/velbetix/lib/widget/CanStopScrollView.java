/*
 * ScrollView that never scrolls itself to bring a child rectangle on screen, reports when
 * scrolling starts and ends, and by default lets children keep every touch gesture. The end of a
 * scroll is found by polling: a posted task checks every delayMillis whether the scroll position
 * changed within the last 100 ms. lastScrollUpdate is shared by onScrollChanged and the task.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CanStopScrollView extends ScrollView {
    private long delayMillis = 100;

    public CanStopScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CanStopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanStopScrollView(Context context) {
        super(context);
    }

    private long lastScrollUpdate = -1;

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 means focus changes and rectangle requests never scroll this view.
        return 0;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // -1 means idle; only the first change of a scroll fires onScroll and starts the polling.
        if (lastScrollUpdate == -1) {
            if (onScrollListener != null) {
                onScrollListener.onScroll();
            }
            postDelayed(scrollerTask, delayMillis);
        }

        lastScrollUpdate = System.currentTimeMillis();
    }

    private Runnable scrollerTask = new Runnable() {

        @Override
        public void run() {

            long currentTime = System.currentTimeMillis();
            // Example: changes at 0, 50 and 90 ms; the check at 100 ms sees 10 ms and reposts, the
            // one near 200 ms sees 110 ms and reports the end.
            if ((currentTime - lastScrollUpdate) > 100) {

                lastScrollUpdate = -1;
                if (onScrollListener != null) {
                    onScrollListener.onScrollEnd();
                }
            } else {
                postDelayed(scrollerTask, delayMillis);
            }
        }
    };

    public interface OnScrollListener {
        void onScrollEnd();

        void onScroll();
    }

    private OnScrollListener onScrollListener;

    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    boolean isIntercept;

    public boolean isIntercept() {
        return isIntercept;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // isIntercept is false unless set, so by default this view never takes a gesture from its
        // children.
        if (!isIntercept) {
            return isIntercept;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
