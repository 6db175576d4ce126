/*
 * On API level 26 only, replaces any fixed portrait or landscape orientation with
 * SCREEN_ORIENTATION_BEHIND for activities whose window theme is translucent or floating. One
 * entry point filters an orientation value before the caller applies it. The other rewrites the
 * orientation already preset in the activity's ActivityInfo. Both read the theme and the
 * ActivityInfo through reflection on hidden platform members. Reflection failures are printed and
 * sent to the crash reporter instead of being thrown.
 */
package com.velbetix.lib.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import com.velbetix.lib.common.utils.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SystemBugFixUtils {
    public static final String TAG = "SystemBugFixUtils";

    public static final class FixOREO {

        /***
         * On Android 8.0, a translucent or floating activity asking for a fixed
         * orientation is reset to SCREEN_ORIENTATION_BEHIND.
         * ------------------------------------
         * @param selfActivity
         * @param wantSetOrientation ActivityInfo.SCREEN_ORIENTATION_*
         * @return correct orientation
         */
        public static int fixFixedOrientationBug(Activity selfActivity, int wantSetOrientation) {
            // Exact equality, so API 27 and later return the requested orientation unchanged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(selfActivity)) {
                boolean result = isFixedOrientation(wantSetOrientation);
                if (result) {
                    LogUtils.w(TAG, "[fixFixedOrientationBug]" + selfActivity + "want set orientation to " + wantSetOrientation + "on oreo, reset to behind.");
                    return ActivityInfo.SCREEN_ORIENTATION_BEHIND;
                }
            }
            return wantSetOrientation;
        }

        public static void fixPresetFixedOrientationBug(Activity selfActivity) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(selfActivity)) {
                int presetOrientation = getPresetOrientation(selfActivity);
                // If reading the preset fails, getPresetOrientation returns PORTRAIT, which counts
                // as fixed, so a write of BEHIND is still attempted.
                if (isFixedOrientation(presetOrientation)) {
                    boolean result = setPresetOrientationToBehind(selfActivity);
                    LogUtils.w(TAG, "[fixPresetFixedOrientationBug]" + selfActivity + "want set preset orientation to " + presetOrientation + "on oreo, reset to behind " + (result ? "success" : "failed"));
                }
            }
        }

        /**
         * Only the four landscape and four portrait variants count; values such as UNSPECIFIED,
         * SENSOR, FULL_SENSOR or BEHIND pass through.
         */
        private static boolean isFixedOrientation(int orientation) {
            return isFixedOrientationLandscape(orientation) || isFixedOrientationPortrait(orientation);
        }

        private static boolean isFixedOrientationLandscape(int orientation) {
            return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        }

        private static boolean isFixedOrientationPortrait(int orientation) {
            return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        }

        /**
         * Resolves the internal Window styleable array against the activity's theme and passes the
         * resulting TypedArray to the hidden static ActivityInfo.isTranslucentOrFloating. Any
         * reflection failure leaves the result false, so both workarounds are skipped.
         */
        private static boolean isTranslucentOrFloating(Activity activity) {
            boolean result = false;
            try {
                Class clsActivityInfo = Class.forName("com.android.internal.R$styleable");
                Field fieldWindowStyle = clsActivityInfo.getField("Window");
                int[] styleableWindow = (int[]) fieldWindowStyle.get(null);
                final TypedArray ta = activity.obtainStyledAttributes(styleableWindow);
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                result = (boolean) m.invoke(null, ta);
                ta.recycle();
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
            return result;

        }

        /**
         * Reads screenOrientation from the activity's private mActivityInfo; on failure it returns
         * PORTRAIT.
         */
        private static int getPresetOrientation(Activity selfActivity) {
            try {
                Field f = Activity.class.getDeclaredField("mActivityInfo");
                f.setAccessible(true);
                ActivityInfo o = (ActivityInfo) f.get(selfActivity);
                return o.screenOrientation;
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }

            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        /**
         * Mutates the activity's own ActivityInfo object in place; returns true once the field is
         * set and false if reflection fails.
         */
        private static boolean setPresetOrientationToBehind(Activity selfActivity) {
            try {
                Field f = Activity.class.getDeclaredField("mActivityInfo");
                f.setAccessible(true);
                ActivityInfo o = (ActivityInfo) f.get(selfActivity);
                o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
            return false;
        }
    }

}
