/*
 * Supplies handlers for retryWhen. no turns every error straight into the final failure. twice
 * pairs each incoming error with 1, 2 or 3: errors 1 and 2 map to a one-second timer that triggers
 * a resubscription, and error 3 is re-emitted as the failure.
 */
package com.velbetix.apibooster.data.remote.http;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 请求重试策略
 */
public final class RetryStrategy {
    private RetryStrategy() {
    }

    @SuppressWarnings("unused")
    public static Observable<?> no(Observable<Throwable> throwableObservable) {
        return throwableObservable.flatMap(Observable::error);
    }

    /**
     * 恒定间隔的重试策略，重试次数为2、间隔为1秒钟
     */
    public static Observable<?> twice(Observable<Throwable> throwableObservable) {
        return throwableObservable.zipWith(
                Observable.range(1, 3),
                (throwable, integer) -> integer < 3
                        ? Observable.timer(1, TimeUnit.SECONDS)
                        : Observable.error(throwable))
                .flatMap(observable -> observable);
    }
}
