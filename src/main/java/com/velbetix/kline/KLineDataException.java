/*
 * Wraps a throwable so K-line data errors reach CrashReportManager under their own type, and
 * throttles those reports through two static counters shared by all callers.
 */
package com.velbetix.kline;

import android.os.SystemClock;

import com.velbetix.lib.bugly.CrashReportManager;

public class KLineDataException extends Throwable {
    public static long sReportCount;
    public static long sLastReportTime;

    private KLineDataException(Throwable throwable) {
        super(throwable);
    }

    public static void report(Throwable throwable) {
        long now = SystemClock.elapsedRealtime();
        // Allows at most five reports, at least 3000 ms apart; both counters advance only when
        // report returns without throwing.
        if (now - sLastReportTime < 3000 || sReportCount >= 5) return;
        try {
            CrashReportManager.report(new KLineDataException(throwable));
            sLastReportTime = now;
            ++sReportCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
