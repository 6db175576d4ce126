package com.velbetix.keyboard;

import android.content.Context;

/**
 * Unit conversion for the keyboard views.
 */
public final class Utils {

    private Utils() {
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
