/*
 * Every method checks the volatile sCanLog flag first, so while logging is off the parts are never
 * joined and nothing reaches logcat.
 */
package com.velbetix.apibooster.util.log;

import android.util.Log;

/**
 * Logcat output of APIBooster, switched on and off by the config's canLog. The parts after the tag
 * are joined with spaces.
 */
public final class MyLog {
    /**
     * Used only by printStackTrace; d and w log under the tag the caller passes.
     */
    private static final String TAG = "APIBooster";
    /**
     * volatile, so a value written by setCanLog on one thread is seen by logging calls on any
     * other.
     */
    private static volatile boolean sCanLog;

    private MyLog() {
    }

    public static boolean isCanLog() {
        return sCanLog;
    }

    public static void setCanLog(boolean canLog) {
        sCanLog = canLog;
    }

    public static void d(String tag, Object... parts) {
        if (sCanLog) {
            Log.d(tag, join(parts));
        }
    }

    public static void w(String tag, Object... parts) {
        if (sCanLog) {
            Log.w(tag, join(parts));
        }
    }

    public static void printStackTrace(Throwable throwable) {
        if (sCanLog) {
            Log.w(TAG, Log.getStackTraceString(throwable));
        }
    }

    /**
     * StringBuilder.append(Object) turns a null part into "null"; for example join("size", 3)
     * gives "size 3", and no parts give an empty string.
     */
    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // The space goes before each part but the first, so the result has no leading or
            // trailing space.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
