/*
 * Keeps an in-memory map of fee rates per trading pair for the current account. The map is seeded
 * from a JSON cache in shared preferences, keyed by the account user ID, and refreshed from the
 * "getUserRate" endpoint. A lookup miss triggers a fetch, and a five-second polling loop sends
 * non-retrying requests until one succeeds. Login events reload the cache, reset the in-flight
 * flag and restart polling, while logout clears the map. A successful response is always written
 * to the cache of the account that sent it, but only installed in memory if that account is still
 * current.
 */
package com.velbetix.trade.manager

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.velbetix.trade.bean.BaseCoinRateBean
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class TradeFeeManager private constructor() {

    private var dataMap: HashMap<String, BaseCoinRateBean>? = null
    private var isRequesting = false

    private fun loadCache() {
        // Resetting first means an empty cache string never leaves the previous account's rates
        // behind, and the null check below makes dataMap non-null afterwards even when Gson yields
        // null.
        dataMap = null
        val tokenStr = SharedPreferenceUtils.getString(
            TRADE_FEE_KEY + AccountManager.getInstance().getAccountUserID(),
            ""
        )
        if (!TextUtils.isEmpty(tokenStr)) {
            dataMap =
                GsonUtils.getGson().fromJson(tokenStr, object : TypeToken<HashMap<String, BaseCoinRateBean>>() {}.type)
        }
        if (dataMap == null) {
            dataMap = HashMap()
        }
    }

    private fun requestReal(isRetry: Boolean = true, callback: BaseCallback<Any>?): Disposable? {
        if (!AccountManager.getInstance().isLogin()) {
            callback?.callback(null)
            return null
        }
        // Captured before the call so the cache key and the account check in the success handler
        // both refer to the account that issued the request.
        val requestId = AccountManager.getInstance().getAccountUserID()
        // Unsuccessful responses are dropped by filter and errors end in the empty error handler,
        // so neither touches dataMap. doFinally still runs the callback on success, failure or
        // disposal.
        return RxHttpV3.userPostV3("getUserRate", emptyMap())
            .retryWhen { observable -> if (isRetry) RetryStrategy.frequently(observable) else RetryStrategy.no(observable) }
            .map { jsonObj ->
                GsonUtils.getGson().fromJson<BaseModelBeanV3<List<BaseCoinRateBean>>>(
                    jsonObj,
                    object : TypeToken<BaseModelBeanV3<List<BaseCoinRateBean>>>() {}.type
                ) as BaseModelBeanV3<List<BaseCoinRateBean>>
            }
            .filter { it.isSucc }
            .map { bean ->
                val map: HashMap<String, BaseCoinRateBean> = HashMap()
                for (coinRate in bean.result) {
                    // Keys are normalised by PairUtils.getFlagPair, so getCoinRateBean only finds
                    // a rate when the caller passes a pair in that same form.
                    map[PairUtils.getFlagPair(coinRate.pair)] = coinRate
                }
                map
            }
            .doFinally { callback?.callback(null) }
            .doOnError { it.printStackTrace() }
            .subscribe({
                val cacheStr: String? = GsonUtils.getGson().toJson(it)
                SharedPreferenceUtils.putString(TRADE_FEE_KEY + requestId, cacheStr)
                // Only apply the result if the account has not changed while the request was running
                if (AccountManager.getInstance().getAccountUserID() == requestId) {
                    dataMap = it
                    isFetchedTradeFees = true
                    // Once rates are installed for the current account, polling is no longer
                    // needed.
                    stopIntervalCheck()
                }
            }, { })
    }

    private var isFetchedTradeFees = false

    private var mIntervalDisposable: Disposable? = null

    private var mIntervalRequestDisposable: Disposable? = null

    private fun restartIntervalCheck() {
        // Clearing the flag first is what lets startIntervalCheck begin a new loop instead of
        // returning at once.
        isFetchedTradeFees = false
        stopIntervalCheck()
        startIntervalCheck()
    }

    private fun stopIntervalCheck() {
        RxJavaUtils.dispose(mIntervalDisposable)
        RxJavaUtils.dispose(mIntervalRequestDisposable)
    }

    fun getCoinRateBean(pair: String): BaseCoinRateBean? {
        if (TextUtils.isEmpty(pair))
            return null
        // The !! relies on loadCache having run in init. A miss returns null and fires request, so
        // the first lookup for a pair usually sees null and a later one sees the fetched value.
        val bean = dataMap!![pair]
        if (bean == null) {
            request()
            return null
        }
        return bean
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onLoginEvent(event: AccountEventMsg?) {
        if (AccountManager.getInstance().isLogin()) {
            // Forcing the flag false lets request start even while a call for the previous account
            // is still running.
            isRequesting = false
            loadCache()
            request()
            restartIntervalCheck()
        } else {
            dataMap?.clear()
        }
    }

    fun request() {
        // Prevents overlapping fetches; the callback passed below clears the flag when the stream
        // ends.
        if (isRequesting) return
        isRequesting = true
        requestReal(callback = BaseCallback<Any>
        { isRequesting = false })
    }

    fun startIntervalCheck() {
        stopIntervalCheck()
        if (isFetchedTradeFees) {
            return
        }
        // First tick comes after 5 s, then every 5 s. Each tick disposes the previous polling
        // request before starting a new one, so at most one polling request is active.
        mIntervalDisposable = Flowable.interval(5, 5, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (isFetchedTradeFees) {
                    stopIntervalCheck()
                } else {
                    RxJavaUtils.dispose(mIntervalRequestDisposable)
                    mIntervalRequestDisposable = requestReal(false, BaseCallback<Any> {
                        if (isFetchedTradeFees) {
                            stopIntervalCheck()
                        }
                    })
                }
            }
            .subscribe()
    }

    companion object {

        private const val TRADE_FEE_KEY = "TradeFeeManager"

        @JvmStatic
        val instance: TradeFeeManager
            get() = Factor.mInstance
    }

    object Factor {
        var mInstance: TradeFeeManager = TradeFeeManager()
    }

    /**
     * Runs once, when Factor creates the instance, so dataMap is non-null before any lookup.
     */
    init {
        loadCache()
        EventBus.getDefault().register(this)
    }
}
