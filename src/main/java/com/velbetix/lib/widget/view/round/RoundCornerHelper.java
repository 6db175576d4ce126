/*
 * Rounds a view's existing background using radii read from its XML attributes. A plain color
 * becomes a new GradientDrawable of that color, an existing GradientDrawable gets the radii in
 * place, and any other background is set back unchanged. The background must already be applied,
 * so callers invoke setRoundBackground after their super constructor.
 */
package com.velbetix.lib.widget.view.round;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerHelper {

    private static Drawable getRoundDrawable(Drawable drawable, RoundAttributeHolder holder) {
        if (drawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) drawable).getColor();
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            setGradientDrawableRadius(gradientDrawable, holder);
            return gradientDrawable;
        }
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            setGradientDrawableRadius(gradientDrawable, holder);
            return gradientDrawable;
        }
        // Other drawable types, and a null background, pass through untouched.
        return drawable;
    }

    private static void setGradientDrawableRadius(GradientDrawable gradientDrawable, RoundAttributeHolder holder) {
        if (holder.radius > 0) {
            gradientDrawable.setCornerRadius(holder.radius);
        } else {
            int left_top = holder.radiusTopLeft;
            int right_top = holder.radiusTopRight;
            int right_bottom = holder.radiusBottomRight;
            int left_bottom = holder.radiusBottomLeft;

            // Radii go as x,y pairs clockwise from top-left; for example radiusTopLeft 8 alone
            // gives {8,8,0,0,0,0,0,0}, rounding only that corner.
            gradientDrawable.setCornerRadii(new float[]{
                    left_top, left_top,
                    right_top, right_top,
                    right_bottom, right_bottom,
                    left_bottom,left_bottom
            });
        }
    }

    /**
     * 设置带圆角的背景
     */
    public static void setRoundBackground(View view, AttributeSet attrs) {
        RoundAttributeHolder roundAttributeHolder
                = new RoundAttributeHolder(view.getContext(), attrs);
        Drawable drawable = view.getBackground();
        Drawable roundDrawable = getRoundDrawable(drawable, roundAttributeHolder);
        view.setBackground(roundDrawable);
    }
}
