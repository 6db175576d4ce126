/*
 * Draws a thin line whose thickness is the line_space_0_5sp dimension, with android:orientation
 * choosing horizontal (the default) or vertical. When attached it turns wrap_content sizes into
 * line sizes and adds a default divider color.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velbetix.lib.R;

public class DividerView extends View {

    private int orientation;
    private int dividerSize;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The attributes are read and the TypedArray is recycled before any other resource lookup.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerView);
        orientation = a.getInt(R.styleable.DividerView_android_orientation, LinearLayout.HORIZONTAL);
        a.recycle();

        dividerSize = getResources().getDimensionPixelSize(R.dimen.line_space_0_5sp);
    }

    /**
     * Runs after the parent has assigned layout params, so it can rewrite them. For horizontal, a
     * wrap_content width becomes match_parent and a wrap_content height becomes dividerSize;
     * vertical swaps the two, and explicit sizes are kept. requestLayout makes the new params take
     * effect.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = params.width;
        int height = params.height;
        if (orientation == LinearLayout.HORIZONTAL) {
            params.width = width == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.MATCH_PARENT : width;
            params.height = height == ViewGroup.LayoutParams.WRAP_CONTENT ? dividerSize : height;
        } else {
            params.width = width == ViewGroup.LayoutParams.WRAP_CONTENT ? dividerSize : width;
            params.height = height == ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.MATCH_PARENT : height;
        }
        // Fills in the bg_division color only when no background was set in XML or code.
        if (getBackground() == null) {
            int color_divider = R.color.bg_division;
            setBackground(getResources().getDrawable(color_divider));
        }
        requestLayout();
    }

    /**
     * resolveSize gives the spec size for EXACTLY, the smaller of dividerSize and the spec size
     * for AT_MOST, and dividerSize for UNSPECIFIED. For example, a match_parent width in a 1080px
     * parent measures 1080, and a height already rewritten to dividerSize measures dividerSize.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                View.resolveSize(dividerSize, widthMeasureSpec),
                View.resolveSize(dividerSize, heightMeasureSpec)
        );
    }
}
