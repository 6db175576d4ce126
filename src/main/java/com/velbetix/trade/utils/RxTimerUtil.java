/*
 * Runs a repeating RxJava timer whose ticks are delivered on the Android main thread to an IRxNext
 * callback. Only one Disposable is kept, so starting an interval cancels the previous one, and
 * cancel() stops the current one.
 */
package com.velbetix.trade.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {

    public interface IRxNext {
        void doNext(long number);
    }

    private Disposable mDisposable;

    /**
     * Observable.interval takes initial delay first, so intervaMs is the first delay and delayMs
     * the period. Tick numbers count up from 0.
     */
    public void interval(long intervaMs, long delayMs, final IRxNext next) {
        cancel();
        Observable.interval(intervaMs, delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept on subscribe so cancel() can stop this timer.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        // A null callback is allowed: ticks still run but do nothing.
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void cancel() {
        // The guard lets cancel() be called before any interval or more than once without effect.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
