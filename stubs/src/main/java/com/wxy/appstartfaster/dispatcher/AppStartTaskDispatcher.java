// Stand-in for the AppStartFaster library (not served by any registry): runs the added start-up
// tasks: worker tasks on a thread pool, main-thread tasks in order on the calling (main) thread,
// then waits for the worker tasks that ask for it.
package com.wxy.appstartfaster.dispatcher;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.wxy.appstartfaster.task.AppStartTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class AppStartTaskDispatcher {
    private static final String TAG = "AppStartTask";
    private static final long WAIT_TIMEOUT_MS = 10_000;
    private static final AppStartTaskDispatcher INSTANCE = new AppStartTaskDispatcher();

    private final List<AppStartTask> tasks = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private Context context;
    private boolean showLog;

    private AppStartTaskDispatcher() {
    }

    public static AppStartTaskDispatcher getInstance() {
        return INSTANCE;
    }

    public AppStartTaskDispatcher setContext(Context context) {
        this.context = context;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public AppStartTaskDispatcher setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public AppStartTaskDispatcher addAppStartTask(AppStartTask task) {
        tasks.add(task);
        return this;
    }

    /**
     * Runs each task in the order it was added, with no ordering between tasks; the AppStartFaster
     * library instead sorts the tasks by the tasks they depend on and starts each only after those
     * have finished.
     */
    public AppStartTaskDispatcher start() {
        List<AppStartTask> todo = new ArrayList<>(tasks);
        tasks.clear();
        int waits = 0;
        for (AppStartTask t : todo) {
            if (!t.isRunOnMainThread() && t.needWait()) {
                waits++;
            }
        }
        final CountDownLatch latch = new CountDownLatch(waits);
        for (final AppStartTask t : todo) {
            if (!t.isRunOnMainThread()) {
                executor.execute(() -> {
                    try {
                        runTask(t);
                    } finally {
                        if (t.needWait()) {
                            latch.countDown();
                        }
                    }
                });
            }
        }
        for (AppStartTask t : todo) {
            if (t.isRunOnMainThread()) {
                runTask(t);
            }
        }
        try {
            if (!latch.await(WAIT_TIMEOUT_MS, TimeUnit.MILLISECONDS) && showLog) {
                Log.w(TAG, "start-up tasks still running after " + WAIT_TIMEOUT_MS + " ms");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    private void runTask(AppStartTask t) {
        long begin = SystemClock.elapsedRealtime();
        t.run();
        if (showLog) {
            Log.d(TAG, t.getClass().getSimpleName() + " took " + (SystemClock.elapsedRealtime() - begin)
                    + " ms on " + Thread.currentThread().getName());
        }
    }
}
