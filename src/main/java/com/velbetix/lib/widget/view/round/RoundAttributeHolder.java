/*
 * Reads the corner radius attributes of a rounded view from its XML attributes as pixel sizes, for
 * RoundCornerHelper to apply.
 */
package com.velbetix.lib.widget.view.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velbetix.lib.R;

public class RoundAttributeHolder {

    /**
     * Uniform radius in pixels; when above zero it overrides the four per-corner values, each of
     * which defaults to 0 when unset.
     */
    int radius;

    int radiusTopLeft;
    int radiusTopRight;
    int radiusBottomLeft;
    int radiusBottomRight;

    public RoundAttributeHolder(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
        radius = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_radius, 0);
        radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_radiusTopLeft,0);
        radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_radiusTopRight,0);
        radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_radiusBottomLeft,0);
        radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.RoundFrameLayout_radiusBottomRight,0);
        // Returns the TypedArray to the system, so every value must be read before this.
        typedArray.recycle();
    }
}
