/*
 * View helpers that build rounded solid-color GradientDrawables, with or without a border, and
 * change a view's margins in place.
 */
package com.velbetix.lib.common.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.velbetix.lib.common.utils.ui.DensityUtils;

public class BaseUtils {

    /**
     * The radius goes through DensityUtils.dp2px before use, so callers pass dp; the border is 1
     * pixel wide in strokeColor around the fill.
     */
    public static Drawable createRadiusDrawable(float radius, @ColorInt int strokeColor,@ColorInt int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(radius));
        gradientDrawable.setStroke(1,strokeColor);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static Drawable createRadiusDrawable(float radius, @ColorInt int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(radius));
        gradientDrawable.setColor(color);
        // Alpha 255 adds no fading, so any transparency comes from the alpha byte of color.
        gradientDrawable.setAlpha(255);
        return gradientDrawable;
    }

    /**
     * Does nothing unless the layout params are MarginLayoutParams; requestLayout makes the new
     * margins apply on the next layout pass.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

}
