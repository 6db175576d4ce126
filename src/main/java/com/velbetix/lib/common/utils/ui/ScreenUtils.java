/*
 * Wraps DisplayMetrics for unit conversions and screen sizes, plus small window helpers for
 * dimming, view position, status bar height and hiding the keyboard. Methods without a Context
 * read Resources.getSystem(), which describes the display but not the app's own resources. The
 * Context variants use that context's metrics.
 */
package com.velbetix.lib.common.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes and dp/sp/px conversions.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 5 dp at
        // density 2.75 is 13.75, which becomes 14 instead of 13.
        return (int) (dp2Px(context, dp) + 0.5f);
    }

    public static float dp2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, so the result is in the sp units that text
        // sizes use.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height apps may use (without the navigation bar).
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The full height of the display, system bars included.
     */
    public static int getScreenHeightReal(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the platform's own dimen up by name. The id is 0 when the platform has none, and
        // the method then returns 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The view's top-left corner on the screen: {x, y}.
     */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Dims (alpha below 1) or restores the activity's window, e.g. behind a popup.
     */
    public static void setScreenAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // alpha runs from 0 to 1, and 1 restores the window. Setting the attributes back is what
        // applies the change.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is closed for the window that the view is attached to, found through
            // its token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
