/*
 * Emits a countdown from time down to 0 on the main thread, starting at once and then once every
 * period seconds. It keeps the subscription of the latest countdown and disposes the previous one
 * each time a new countdown is built.
 */
package com.velbetix.lib.utils;

import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.network.rx.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxCountDown {
    private Disposable mDisposable;

    public Observable<Integer> countdown(int time) {
        return countdown(time, 1);
    }

    public Observable<Integer> countdown(int time, int period) {
        if (time < 0) {
            time = 0;
        }
        RxJavaUtils.dispose(mDisposable);
        final int countTime = time;
        // Values fall by one per tick whatever the period: time 3 with period 2 emits 3, 2, 1, 0
        // over six seconds, and a negative time is clamped to 0, so it emits a single 0.
        return Observable.interval(0, period, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(countTime + 1);

    }
}
