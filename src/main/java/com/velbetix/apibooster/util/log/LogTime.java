package com.velbetix.apibooster.util.log;

import android.os.SystemClock;

/**
 * Monotonic time stamps for measuring how long work took.
 */
public final class LogTime {

    private LogTime() {
    }

    public static long getLogTime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getElapsedMillis(long logTime) {
        return SystemClock.elapsedRealtime() - logTime;
    }
}
