package com.velbetix.lib.common.utils.ui;

import android.content.res.Resources;

/**
 * dp to px with the display's density, for code that has no Context at hand.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
