/*
 * Lets DrawerLayout run its normal measure pass, then measures each visible drawer child again at
 * exactly the layout's size minus that child's margins, so drawers span the full width. Children
 * whose gravity resolves to no left or right part are treated as content and keep the size
 * DrawerLayout gave them.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout whose drawers cover the whole width instead of leaving the usual margin.
 */
public class FullScreenDrawerLayout extends DrawerLayout {

    public FullScreenDrawerLayout(Context context) {
        super(context);
    }

    public FullScreenDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children and the content child keep the measurement DrawerLayout gave them.
            if (child.getVisibility() == GONE || !isDrawer(child)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(
                    MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
        }
    }

    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        // START and END are resolved to LEFT or RIGHT for the current layout direction first, so
        // both relative and absolute drawer gravities are detected.
        int absGravity = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection());
        return (absGravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    /**
     * DrawerLayout.SimpleDrawerListener under this class's name, so Kotlin callers can reach it
     * as FullScreenDrawerLayout.SimpleDrawerListener.
     */
    public abstract static class SimpleDrawerListener extends DrawerLayout.SimpleDrawerListener {
    }
}
