package com.velbetix.lib.common.utils;

/**
 * A Runnable whose work is task(); run() logs when the task took longer than 500 ms.
 */
public abstract class FixTimeRunnable implements Runnable {
    private static final long SLOW_MS = 500;

    public abstract void task();

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        task();
        long took = System.currentTimeMillis() - start;
        if (took > SLOW_MS) {
            MyLog.debug("slow task", getClass().getName(), took, "ms");
        }
    }
}
