package com.velbetix.lib.network.rx;

import com.velbetix.lib.common.utils.MyLog;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RetryStrategy {

    private RetryStrategy() {
    }

    /**
     * 首次重试间隔为1s, 之后以2的次幂进行叠加(1s,2s,4s,8s,16s,32s)
     */
    public static Observable<Long> binaryBackoff(Observable<Throwable> attempts) {
        //利用zipWith为每次重试配上延迟秒数：1，2，4，8，16，32
        return attempts
                // Each failure is paired with the next delay. Once the six delays are used up
                // the next failure is passed on as an error through retryWhen.
                .zipWith(Observable.just(1, 2, 4, 8, 16, 32, -1), RetryStrategy::retryOrFail)
                .flatMap(o -> o);
    }

    /**
     * 重试间隔依次为1s,1s,1s,2s,2s,2s
     */
    public static Observable<Long> frequently(Observable<Throwable> attempts) {
        // Same pairing as binaryBackoff, but with shorter delays. Here too the error is passed
        // on after six retries.
        return attempts
                .zipWith(Observable.just(1, 1, 1, 2, 2, 2, -1), RetryStrategy::retryOrFail)
                .flatMap(o -> o);
    }

    private static Observable<Long> retryOrFail(Throwable error, int delay) {
        if (delay < 0) {
            return Observable.error(error);
        }
        MyLog.info("请求数据失败，" + delay + "秒后进行重试");
        return Observable.timer(delay, TimeUnit.SECONDS);
    }

    /**
     * 不重试，直接把错误传下去
     */
    public static Observable<?> no(Observable<Throwable> attempts) {
        // Every failure is re-emitted as an error, which retryWhen passes downstream at once.
        return attempts
                .flatMap(v ->
                        Observable.error(v)
                );
    }

}
