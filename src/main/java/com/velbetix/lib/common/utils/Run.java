package com.velbetix.lib.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.velbetix.lib.common.utils.thread.ExecutorUtils;

/**
 * Runs work on the shared background pool or, later, on the main thread.
 */
public final class Run {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Run() {
    }

    public static void onBackGround(Runnable runnable) {
        ExecutorUtils.getGlobalPoolExecutor().execute(runnable);
    }

    /**
     * Posts to the main thread, even when called from it.
     */
    public static void onUiAsync(Runnable runnable) {
        MAIN.post(runnable);
    }
}
