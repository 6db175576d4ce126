package com.velbetix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velbetix.keyboard.ReflectionUtils;

public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measures only the child of the current item's page; children are not kept in page order.
        // Before that page's child exists, the pager measures normally.
        View child = null;
        for (int i = 0; i < getChildCount() && child == null; i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (!lp.isDecor && Integer.valueOf(getCurrentItem()).equals(ReflectionUtils.getFieldValue(lp, "position"))) {
                child = getChildAt(i);
            }
        }
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Unspecified height lets the page report its full content height, and the pager is then
        // fixed to it.
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = child.getMeasuredHeight();

        // Keeps the pager at least its minimum height, even for an empty page.
        h = Math.max(getMinimumHeight(), h);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * re-set height. When viewpager content is change, you can call it to reset height.
     */
    public void resetHeight() {
        requestLayout();
    }
}
