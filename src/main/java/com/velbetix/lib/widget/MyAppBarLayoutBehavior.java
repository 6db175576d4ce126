/*
 * Stops an AppBarLayout fling when a finger touches down and ignores nested scrolls that arrive
 * while a fling is still marked as running. onNestedPreScroll sets isFlinging when a fling-type
 * scroll arrives. onInterceptTouchEvent turns that flag into shouldBlockNestedScroll on every
 * touch event, and both nested scroll callbacks read that block flag. onStopNestedScroll clears
 * both flags. The drag callback lets the bar itself always be dragged.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout的 自定义的Behavior
 */

public class MyAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * True from the first fling-type onNestedPreScroll until onStopNestedScroll.
     */
    private boolean isFlinging;
    // 阻止滚动标志
    private boolean shouldBlockNestedScroll;
    /**
     * Matches the value of ViewCompat.TYPE_NON_TOUCH, the nested scroll type the framework uses
     * for flings.
     */
    private static final int TYPE_FLING = 1;

    private static final String TAG = "CustomAppbarLayoutBehavior";

    public MyAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returning true lets a drag that starts on the bar move it, whatever the scroll position
        // of the content.
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });

    }

    /**
     * 让AppBarLayout的滚动暂停下来
     */
    private void stopAppbarLayoutFling(AppBarLayout appBarLayout) {
        try {
            // Climbs three classes up from the runtime class to reach the class that declares
            // flingRunnable and scroller; if that class has no such fields, the
            // NoSuchFieldException below is caught.
            Class<?> behaviorClass = getClass().getSuperclass().getSuperclass().getSuperclass();
            Field flingRunnableField = behaviorClass.getDeclaredField("flingRunnable");
            Field scrollerField = behaviorClass.getDeclaredField("scroller");
            flingRunnableField.setAccessible(true);
            scrollerField.setAccessible(true);
            Runnable flingRunnable = (Runnable) flingRunnableField.get(this);
            OverScroller scroller = (OverScroller) scrollerField.get(this);
            if (flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable);
                // Clears the stored reference so it no longer points at the runnable that was just
                // removed from the view.
                flingRunnableField.set(this, null);
            }
            // Aborting the scroller ends the fling animation at its current position.
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            // A failed lookup is only printed; the touch continues and any running fling is not
            // stopped.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public boolean isShouldBlockNestedScroll() {
        return shouldBlockNestedScroll;
    }

    public void setShouldBlockNestedScroll(boolean shouldBlockNestedScroll) {
        this.shouldBlockNestedScroll = shouldBlockNestedScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Reset on every touch event, so a value set through setShouldBlockNestedScroll lasts only
        // until the next intercepted touch.
        shouldBlockNestedScroll = false;
        //如果AppBarLayout还在滚动  阻止嵌套滚动
        if (isFlinging) {
            shouldBlockNestedScroll = true;
        }
        // Only the first finger down stops the fling; later move and up events do not.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == TYPE_FLING) {
            isFlinging = true;
        }
        // When blocked, consumed is left unchanged, so the scrolling child keeps the whole delta
        // and the bar does not move.
        if (!shouldBlockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }

    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

        if (!shouldBlockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Both flags are cleared after the parent's stop handling, so the next gesture starts
        // unblocked.
        isFlinging = false;
        shouldBlockNestedScroll = false;
    }
}
