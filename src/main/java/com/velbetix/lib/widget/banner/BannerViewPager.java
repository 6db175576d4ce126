/*
 * A ViewPager that ignores touch gestures while its scrollable flag, true by default, is false;
 * Banner clears the flag when it holds one image or none.
 */
package com.velbetix.lib.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The banner's pager; swiping can be switched off, e.g. while it holds a single image.
 */
public class BannerViewPager extends ViewPager {

    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here means touches are never taken from the pages, so their click
        // listeners still fire. setCurrentItem still moves the pager.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
