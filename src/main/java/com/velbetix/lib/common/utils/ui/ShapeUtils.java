package com.velbetix.lib.common.utils.ui;

import android.graphics.drawable.GradientDrawable;

public final class ShapeUtils {
    private ShapeUtils() {
    }

    /**
     * A filled rectangle. A non-zero allRadius rounds every corner; otherwise topRadius rounds the
     * top corners and bottomRadius the bottom ones (px).
     */
    public static GradientDrawable createShape(int color, int allRadius, int topRadius, int bottomRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (allRadius != 0) {
            drawable.setCornerRadius(allRadius);
        } else {
            drawable.setCornerRadii(new float[]{topRadius, topRadius, topRadius, topRadius,
                    bottomRadius, bottomRadius, bottomRadius, bottomRadius});
        }
        return drawable;
    }
}
