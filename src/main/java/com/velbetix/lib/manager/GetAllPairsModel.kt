/*
 * Fetches every trading pair from "pairArea/getAllPairs", passes the result to PairsMarketManager
 * and posts GotAllPairsEvent. Until that succeeds, a request is repeated every five seconds. The
 * flag isFetchedMarketAll is shared state: onGotAllPairs sets it, and startIntervalCheck, each
 * timer tick and each request callback check it so polling can stop. stopIntervalCheck disposes
 * the timer and the in-flight request together.
 */
package com.velbetix.lib.manager

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.eventbus.GotAllPairsEvent
import com.velbetix.lib.model.AllPairsBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

object GetAllPairsModel {

    private var isFetchedMarketAll = false
    fun setFetchedMarketAll(fetchedMarketAll: Boolean) {
        isFetchedMarketAll = fetchedMarketAll
    }

    private var mIntervalDisposable: Disposable? = null
    private var mIntervalRequestDisposable: Disposable? = null

    private fun stopIntervalCheck() {
        RxJavaUtils.dispose(mIntervalDisposable)
        RxJavaUtils.dispose(mIntervalRequestDisposable)
    }

    fun startIntervalCheck() {
        // Any earlier timer is disposed first, so repeated calls never stack pollers.
        stopIntervalCheck()
        if (isFetchedMarketAll) return
        // The first tick comes after five seconds, and onBackpressureLatest keeps only the newest
        // tick while the main thread is busy.
        mIntervalDisposable = Flowable.interval(5L, 5L, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // 主线程执行 防止并发
                if (isFetchedMarketAll) {
                    stopIntervalCheck()
                    return@map
                }
                // The previous poll request is cancelled first, so at most one poll request is
                // active.
                RxJavaUtils.dispose(mIntervalRequestDisposable)
                // Polling requests do not retry, since the next tick is the retry.
                mIntervalRequestDisposable = updateMarketAll(false) {
                    if (isFetchedMarketAll) stopIntervalCheck()
                }
            }
            .subscribe()
    }

    fun updateMarketAll(
        isRetry: Boolean = true,
        callback: BaseCallback<Any>?=null
    ): Disposable? {
        return RxHttpV3.publicPostV3("pairArea/getAllPairs", mapOf<String, String>())
            .doFinally { callback?.callback(null) }
            .retryWhen { errors ->
                if (isRetry) {
                    RetryStrategy.frequently(errors)
                } else {
                    RetryStrategy.no(errors)
                }

            }
            .map {
                // The raw response string is parsed here with an explicit generic type.
                val v =
                    GsonUtils.getGson().fromJson<BaseModelBeanV3<AllPairsBean>>(
                        it,
                        object : TypeToken<BaseModelBeanV3<AllPairsBean?>?>() {}.type
                    )


                // On an unsuccessful response the flag stays false, so the interval keeps polling.
                if (v.isSucc) {
                    //处理全币对http
                    PairsMarketManager.getInstance().toMarketDataFromHttp(v.result)
                    //已从pairs获取到
                    onGotAllPairs()
                    stopIntervalCheck()
                }
                // 正确返回bean或错误信息bean
                v
            }
            .subscribe({ }, { })
    }

    fun isFetchedMarketAll(): Boolean {
        return isFetchedMarketAll
    }

    fun onGotAllPairs() {
        // The event is posted only when the flag turns from false to true, never again after that.
        if (!isFetchedMarketAll) {
            isFetchedMarketAll = true
            EventBus.getDefault().post(GotAllPairsEvent())
        }
    }
}
