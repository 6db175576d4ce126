/*
 * Each pool is a ThreadPoolExecutor built in static initialization on first use of the class and
 * wrapped once in an RxJava Scheduler. Where both getters exist, the executor and scheduler
 * getters hand out the same pool.
 */
package com.velbetix.apibooster.util.thread;

import com.velbetix.apibooster.util.log.MyLog;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The thread pools of APIBooster: one per channel type for its backup HTTP requests, one thread that
 * processes received data in arrival order, one that writes the database, and pools for external
 * requests and K-line maintenance. Idle threads end after a minute.
 */
public final class ExecutorUtils {
    /**
     * A size of 1 runs the account channel's tasks one after another in submission order; each of
     * the other channels runs at most two at once.
     */
    private static final ThreadPoolExecutor sAccountChannel = newPool("account-channel-http", 1);
    private static final ThreadPoolExecutor sDealChannel = newPool("deal-channel-http", 2);
    private static final ThreadPoolExecutor sDepthChannel = newPool("depth-channel-http", 2);
    private static final ThreadPoolExecutor sFundRateChannel = newPool("fund-rate-channel-http", 2);
    private static final ThreadPoolExecutor sIndexPriceChannel = newPool("index-price-channel-http", 2);
    private static final ThreadPoolExecutor sKLineChannel = newPool("kline-channel-http", 2);
    private static final ThreadPoolExecutor sMarkPriceChannel = newPool("mark-price-channel-http", 2);
    private static final ThreadPoolExecutor sMarketChannel = newPool("market-channel-http", 2);
    private static final ThreadPoolExecutor sTickerChannel = newPool("ticker-channel-http", 2);
    /**
     * One thread draining a FIFO queue is what keeps received data processed in arrival order;
     * more threads would let tasks overlap and finish out of order.
     */
    private static final ThreadPoolExecutor sProcessReceivedJsonData = newPool("process-json-data", 1);
    /**
     * Each scheduler wraps the pool above it, so work sent through the scheduler and through the
     * executor getter competes for the same threads and queue.
     */
    private static final Scheduler sAccountChannelScheduler = Schedulers.from(sAccountChannel);
    private static final Scheduler sDealChannelScheduler = Schedulers.from(sDealChannel);
    private static final Scheduler sDepthChannelScheduler = Schedulers.from(sDepthChannel);
    private static final Scheduler sFundRateChannelScheduler = Schedulers.from(sFundRateChannel);
    private static final Scheduler sIndexPriceChannelScheduler = Schedulers.from(sIndexPriceChannel);
    private static final Scheduler sKLineChannelScheduler = Schedulers.from(sKLineChannel);
    private static final Scheduler sMarkPriceChannelScheduler = Schedulers.from(sMarkPriceChannel);
    private static final Scheduler sMarketChannelScheduler = Schedulers.from(sMarketChannel);
    private static final Scheduler sTickerChannelScheduler = Schedulers.from(sTickerChannel);
    /**
     * These three pools are reachable only through their schedulers; no getter exposes the
     * executor itself.
     */
    private static final Scheduler sExternalRequestScheduler = Schedulers.from(newPool("external-request", 4));
    private static final Scheduler sMaintainKLineScheduler = Schedulers.from(newPool("maintain-kline-http", 2));
    /**
     * One thread, so two database writes never run at the same time.
     */
    private static final Scheduler sWriteDBTableScheduler = Schedulers.from(newPool("write-db-table", 1));

    private ExecutorUtils() {
    }

    /**
     * Fixed-size pool: core equals maximum and the LinkedBlockingQueue is unbounded, so the pool
     * never grows past threads and extra tasks wait instead of being rejected; ten tasks sent at
     * once to a 2-thread pool run two and queue eight.
     */
    private static ThreadPoolExecutor newPool(String name, int threads) {
        // Each pool has its own counter, so thread names start at 1 per pool; a thread that times
        // out is not renumbered, so its replacement takes the next number, such as
        // APIBooster-deal-channel-http-3.
        AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "APIBooster-" + name + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        });
        // Lets even core threads end after 60 idle seconds, so an unused pool holds no threads and
        // the next task starts a fresh one.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ExecutorService getAccountChannelHttpRequestExecutor() {
        return sAccountChannel;
    }

    public static Scheduler getAccountChannelHttpRequestScheduler() {
        return sAccountChannelScheduler;
    }

    public static ExecutorService getDealChannelHttpRequestExecutor() {
        return sDealChannel;
    }

    public static Scheduler getDealChannelHttpRequestScheduler() {
        return sDealChannelScheduler;
    }

    public static ExecutorService getDepthChannelHttpRequestExecutor() {
        return sDepthChannel;
    }

    public static Scheduler getDepthChannelHttpRequestScheduler() {
        return sDepthChannelScheduler;
    }

    public static ExecutorService getFundRateChannelHttpRequestExecutor() {
        return sFundRateChannel;
    }

    public static Scheduler getFundRateChannelHttpRequestScheduler() {
        return sFundRateChannelScheduler;
    }

    public static ExecutorService getIndexPriceChannelHttpRequestExecutor() {
        return sIndexPriceChannel;
    }

    public static Scheduler getIndexPriceChannelHttpRequestScheduler() {
        return sIndexPriceChannelScheduler;
    }

    public static ExecutorService getKLineChannelHttpRequestExecutor() {
        return sKLineChannel;
    }

    public static Scheduler getKLineChannelHttpRequestScheduler() {
        return sKLineChannelScheduler;
    }

    public static ExecutorService getMarkPriceChannelHttpRequestExecutor() {
        return sMarkPriceChannel;
    }

    public static Scheduler getMarkPriceChannelHttpRequestScheduler() {
        return sMarkPriceChannelScheduler;
    }

    public static ExecutorService getMarketChannelHttpRequestExecutor() {
        return sMarketChannel;
    }

    public static Scheduler getMarketChannelHttpRequestScheduler() {
        return sMarketChannelScheduler;
    }

    public static ExecutorService getTickerChannelHttpRequestExecutor() {
        return sTickerChannel;
    }

    public static Scheduler getTickerChannelHttpRequestScheduler() {
        return sTickerChannelScheduler;
    }

    /**
     * This pool is exposed only as an executor; it has no scheduler.
     */
    public static ExecutorService getProcessReceivedJsonDataExecutor() {
        return sProcessReceivedJsonData;
    }

    public static Scheduler getExternalRequestScheduler() {
        return sExternalRequestScheduler;
    }

    public static Scheduler getMaintainKLineHttpRequestScheduler() {
        return sMaintainKLineScheduler;
    }

    public static Scheduler getWriteDBTableScheduler() {
        return sWriteDBTableScheduler;
    }

    /**
     * Logs how loaded the pool is: threads, running and queued tasks.
     */
    public static void printExecutorServiceTaskDetails(String tag, ExecutorService executorService) {
        // Any other ExecutorService type logs nothing.
        if (executorService instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executorService;
            // The active and completed counts are approximate snapshots per ThreadPoolExecutor's
            // contract; they are read even when logging is off, but the line is written only when
            // MyLog allows it.
            MyLog.d(tag, "executor", "poolSize", pool.getPoolSize(), "active", pool.getActiveCount(),
                    "queued", pool.getQueue().size(), "completed", pool.getCompletedTaskCount());
        }
    }
}
