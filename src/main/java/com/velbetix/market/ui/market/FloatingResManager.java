/*
 * Chooses the arrow drawables and text colors for the floating overlay from the stored light or
 * dark background setting and from the direction of a price change.
 */
package com.velbetix.market.ui.market;

import android.graphics.Color;

import com.velbetix.lib.db.FloatingCoinManager;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.market.R;

public class FloatingResManager {
    public static int getNextResId() {
        if (FloatingCoinManager.getLightBackground()) {
            return R.drawable.ic_arrow_right_triangle;
        } else {
            return R.drawable.ic_arrow_right_triangle_dark;
        }
    }

    public static int getPreviousResId() {
        if (FloatingCoinManager.getLightBackground()) {
            return R.drawable.ic_arrow_left_triangle;
        } else {
            return R.drawable.ic_arrow_left_triangle_dark;
        }
    }

    public static int getTextColor() {
        if (FloatingCoinManager.getLightBackground()) {
            return Color.BLACK;
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Type 0 gives the neutral color for the background, 1 gives the rise color, and any other
     * value gives the fall color.
     */
    public static int getTextColor(int type) {
        if (type == 0) {
            return getTextColor();
        } else if (type == 1) {
            return KResManager.INSTANCE.getTcRiseColor();
        } else {
            return KResManager.INSTANCE.getTcFallColor();
        }
    }

    /**
     * Any string that does not start with "-" counts as rising, including "0" and an empty string;
     * "-1.2%" gives the fall color and "+0.5%" gives the rise color.
     */
    public static int getTextColor(String change) {
        if (change.startsWith("-")) {
            return KResManager.INSTANCE.getTcFallColor();
        } else {
            return KResManager.INSTANCE.getTcRiseColor();
        }
    }
}
