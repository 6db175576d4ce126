// Stand-in for the LitePal library (not served by any registry): runs a database task on LitePal's
// worker thread and hands its result to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncExecutor<R, L> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean done;
    private R result;
    private L listener;

    protected AsyncExecutor(Callable<R> task) {
        // The task starts as soon as the executor is made, listener or not; LitePal starts it only
        // when listen() is called.
        WORKER.execute(() -> {
            R r;
            try {
                r = task.call();
            } catch (Exception e) {
                r = failure();
            }
            synchronized (this) {
                result = r;
                done = true;
            }
            deliver();
        });
    }

    protected abstract R failure();

    protected abstract void call(L listener, R result);

    protected void setListener(L l) {
        synchronized (this) {
            listener = l;
        }
        deliver();
    }

    private void deliver() {
        final L l;
        final R r;
        synchronized (this) {
            if (!done || listener == null) {
                return;
            }
            l = listener;
            r = result;
            listener = null;
        }
        MAIN.post(() -> call(l, r));
    }
}
