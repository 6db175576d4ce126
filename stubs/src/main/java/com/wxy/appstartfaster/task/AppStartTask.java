// Stand-in for the AppStartFaster library (not served by any registry): one start-up task; it says
// whether it must run on the main thread and whether start-up waits for it.
package com.wxy.appstartfaster.task;

public abstract class AppStartTask implements Runnable {

    public abstract boolean isRunOnMainThread();

    /** True when the dispatcher's start() must not return before this (worker) task finished. */
    public boolean needWait() {
        return false;
    }
}
