/*
 * Joins its arguments into one line and writes it to logcat at verbose, debug or info level.
 * Errors are logged as their full stack trace.
 */
package com.velbetix.lib.common.utils;

import android.util.Log;

/**
 * Logcat output under the tag "MyLog"; the parts of a message are joined with spaces.
 */
public final class MyLog {
    private static final String TAG = "MyLog";

    private MyLog() {
    }

    public static void verbose(Object... parts) {
        Log.v(TAG, join(parts));
    }

    public static void debug(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // The space goes only between parts: ("a", 3) gives "a 3", and no parts gives "". A
            // null part is appended as "null".
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
