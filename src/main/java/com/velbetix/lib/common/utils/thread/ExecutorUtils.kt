package com.velbetix.lib.common.utils.thread

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's shared threads: one growing pool for background work and OkHttp calls (websockets hold
 * a thread each, so it has no upper bound; idle threads end after a minute), one thread for work
 * that must keep its order, and one that processes depth data.
 */
object ExecutorUtils {
    private val globalPool = ThreadPoolExecutor(
        0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue(), factory("global")
    )
    private val rxJavaScheduler: Scheduler = Schedulers.from(globalPool)
    private val processDeepDataSingleExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(factory("deep-data"))

    @JvmField
    val rxJavaSchedulerSingle: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor(factory("rx-single")))

    /** Tasks the global pool is running now. */
    @JvmStatic
    val activeCount: Int
        get() = globalPool.activeCount

    /** Tasks ever given to the global pool. */
    @JvmStatic
    val taskCount: Long
        get() = globalPool.taskCount

    @JvmStatic
    fun getGlobalPoolExecutor(): ExecutorService = globalPool

    @JvmStatic
    fun getRxJavaScheduler(): Scheduler = rxJavaScheduler

    @JvmStatic
    fun getRxJavaSchedulerSingle(): Scheduler = rxJavaSchedulerSingle

    @JvmStatic
    fun getProcessDeepDataSingleExecutor(): ExecutorService = processDeepDataSingleExecutor

    private fun factory(name: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { runnable -> Thread(runnable, "velbetix-$name-${count.incrementAndGet()}").apply { isDaemon = true } }
    }
}
