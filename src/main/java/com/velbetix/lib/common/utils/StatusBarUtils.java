/*
 * Sets the status bar background from a colour resource and switches the bar's icons between dark
 * and light through the window's insets controller.
 */
package com.velbetix.lib.common.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/**
 * The status bar's colour and icon tint.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // The window paints the status bar colour only when it draws system bar backgrounds.
        // Without this flag the next call shows nothing.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes is a resource id, which ContextCompat resolves to a colour for the activity's
        // theme.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void StatusBarLightMode(Activity activity) {
        setLightIcons(activity, true);
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void StatusBarDarkMode(Activity activity) {
        setLightIcons(activity, false);
    }

    private static void setLightIcons(Activity activity, boolean lightStatusBar) {
        // true means the appearance for a light bar, which is why StatusBarLightMode passes true.
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(lightStatusBar);
    }
}
