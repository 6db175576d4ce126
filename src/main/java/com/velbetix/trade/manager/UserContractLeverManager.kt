/*
 * Keeps each account's leverage settings per contract pair in memory and in shared preferences,
 * keyed by account user ID, and fills them from the server. The getters read the in-memory map and
 * fall back to defaults (cross mode, 10x), asking for a fetch whenever an entry is missing. On
 * login the manager reloads that account's cache, requests fresh data and starts a 5-second
 * polling loop that runs until one fetch succeeds. Logout clears the map. Local changes to mode
 * and lever are written to the map and persisted at once.
 */
package com.velbetix.trade.manager

import android.text.TextUtils
import com.google.gson.JsonObject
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
import com.velbetix.trade.bean.PositionModeLever
import com.velbetix.trade.bean.UserContractLeverBean
import com.velbetix.trade.bean.UserContractLeverBeanMap
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户合约杠杆倍数管理类
 */
class UserContractLeverManager private constructor(){

    /**
     * Keyed by the pair string that PairUtils.getFlagPair produces. loadCache always assigns it
     * and logout only clears it, which is why the `!!` reads below hold.
     */
    private var dataMap: UserContractLeverBeanMap? = null
    /**
     * Blocks overlapping request() calls. The requestReal callback resets it, and so does a login.
     */
    private var isRequesting = false
    /**
     * Set only after a successful response for the account that is still logged in. While it is
     * false, polling keeps going.
     */
    private var isFetchedUserContractLevers = false
    /**
     * The 5-second timer, plus the single request that the timer's latest tick started.
     */
    private var mIntervalDisposable: Disposable? = null
    private var mIntervalRequestDisposable: Disposable? = null

    companion object {
        private const val USER_CONTRACT_LEVER_MANAGER = "UserContractLeverManager"

        private const val DEFAULT_IS_CROSS_MODE = true
        private const val DEFAULT_CROSS_LEVER = 10
        private const val DEFAULT_ISOLATE_LEVER = 10

        @JvmStatic
        val instance: UserContractLeverManager
            get() = Factor.mInstance

    }

    object Factor {
        var mInstance: UserContractLeverManager = UserContractLeverManager()
    }

    /**
     * The cache is loaded before registering for events, so the map exists before any login event
     * can reach it.
     */
    init {
        loadCache()
        EventBus.getDefault().register(this)
    }

    /**
     * The key is the prefix plus the user ID, so switching accounts never mixes their settings.
     */
    private fun cacheDataMap(accountUserID: String, leverBeanMap: UserContractLeverBeanMap) {
        val json = GsonUtils.getGson().toJson(leverBeanMap)
        SharedPreferenceUtils.putString(USER_CONTRACT_LEVER_MANAGER + accountUserID, json)
    }

    /**
     * If nothing is stored, or parsing yields null, an empty map is used so it is never null.
     */
    private fun loadCache() {
        dataMap = null
        val json =
            SharedPreferenceUtils.getString(USER_CONTRACT_LEVER_MANAGER + AccountManager.getInstance().accountUserID, "")
        if (!TextUtils.isEmpty(json)) {
            dataMap = GsonUtils.getGson()
                .fromJson<UserContractLeverBeanMap>(json, object : TypeToken<UserContractLeverBeanMap?>() {}.type)
        }
        if (dataMap == null) {
            dataMap = UserContractLeverBeanMap()
        }
    }

    private fun requestReal(isRetry: Boolean = true, callback: BaseCallback<Any>?): Disposable? {
        // When logged out, the callback runs at once and null is returned. This lets request()
        // clear isRequesting immediately.
        if (!AccountManager.getInstance().isLogin) {
            callback?.callback(null)
            return null
        }
        // Captured before the call, so a response that arrives after an account switch can be
        // recognised.
        val accountUserID = AccountManager.getInstance().accountUserID
        return RxHttpV3.userPost("getUserLeverage", emptyMap(), JsonObject::class.java, null)
            .retryWhen { if (isRetry) RetryStrategy.frequently(it) else RetryStrategy.no(it) }
            .doFinally { callback?.callback(null) }
            .doOnError { it.printStackTrace() }
            .subscribe({ bean: BaseModelBeanV3<JsonObject> ->
                if (!bean.isSucc) {
                    return@subscribe
                }
                val leverBeanMap = UserContractLeverBeanMap()
                // 移除cmd字段
                val jsonObject: JsonObject = bean.result
                // The "cmd" field is removed so that it is not parsed as a pair entry.
                jsonObject.remove("cmd")
                val data = GsonUtils.getGson().fromJson<UserContractLeverBeanMap>(jsonObject, UserContractLeverBeanMap::class.java)
                val entries = data!!.entries
                for ((key, value) in entries) {
                    leverBeanMap[PairUtils.getFlagPair(key)] = value
                }
                // The map is only swapped in when the same account is still logged in. The
                // captured account's cache is written either way.
                if (AccountManager.getInstance().accountUserID == accountUserID) {
                    dataMap = leverBeanMap
                    isFetchedUserContractLevers = true
                    stopIntervalCheck()
                }
                cacheDataMap(accountUserID!!, leverBeanMap)
            }, { })
    }

    /**
     * Clears the fetched flag so that startIntervalCheck does not return early.
     */
    private fun restartIntervalCheck() {
        isFetchedUserContractLevers = false
        stopIntervalCheck()
        startIntervalCheck()
    }

    private fun stopIntervalCheck() {
        RxJavaUtils.dispose(mIntervalDisposable)
        RxJavaUtils.dispose(mIntervalRequestDisposable)
    }

    /**
     * Sets current to "cross" or "isolate_longshort" and gives long and short the same lever. The
     * other mode's values are left as they were. For example, (pair, false, 20) gives current
     * "isolate_longshort" and isolate long = short = 20.
     */
    private fun updateLeverBean(userContractLeverBean: UserContractLeverBean, pair: String, isCrossMode: Boolean, lever: Int) {
        userContractLeverBean.current = if (isCrossMode) "cross" else "isolate_longshort"
        var positionModeLever: PositionModeLever?
        if (isCrossMode) {
            positionModeLever = userContractLeverBean.cross
        } else {
            positionModeLever = userContractLeverBean.isolate
        }
        if (positionModeLever == null) {
            positionModeLever = PositionModeLever()
        }
        positionModeLever.long = lever
        positionModeLever.short = lever
        if (isCrossMode) {
            userContractLeverBean.cross = positionModeLever
        } else {
            userContractLeverBean.isolate = positionModeLever
        }
        dataMap!![pair] = userContractLeverBean
        cacheDataMap(AccountManager.getInstance().accountUserID, dataMap!!)
    }

    /**
     * Returns the long side of the cross setting. A missing entry, cross block or long value each
     * yields the default of 10 and triggers a fetch.
     */
    fun getCrossLever(pair: String): Int {
        if (TextUtils.isEmpty(pair)) {
            return DEFAULT_CROSS_LEVER
        }
        val userContractLeverBean = dataMap!![pair]
            ?: // 未拉取数据到本地，先使用默认值，然后请求数据
            return DEFAULT_CROSS_LEVER.also { request() }
        val longPositionModeLever = userContractLeverBean.cross
            ?: return DEFAULT_CROSS_LEVER.also { request() }
        val leverLong = longPositionModeLever.long ?: return DEFAULT_CROSS_LEVER.also {
            request()
        }
        return leverLong
    }

    /**
     * Same lookup as getCrossLever, but reads the isolate block.
     */
    fun getIsolateLever(pair: String): Int {
        if (TextUtils.isEmpty(pair)) {
            return DEFAULT_ISOLATE_LEVER
        }
        val userContractLeverBean = dataMap!![pair]
            ?: // 未拉取数据到本地，先使用默认值，然后请求数据
            return DEFAULT_ISOLATE_LEVER.also { request() }
        val longPositionModeLever = userContractLeverBean.isolate
            ?: return DEFAULT_ISOLATE_LEVER.also { request() }
        val leverLong = longPositionModeLever.long ?: return DEFAULT_ISOLATE_LEVER.also {
            request()
        }
        return leverLong
    }

    fun getLever(pair: String): Int {
        return if (isCurrentCrossMode(pair)) getCrossLever(pair) else getIsolateLever(pair)
    }

    /**
     * Reads the mode from current split on "_". "isolate_longshort" gives ["isolate",
     * "longshort"], so the result is false. A value with fewer than two parts, such as "cross",
     * falls back to the default of true. An empty current also returns the default, but without
     * requesting a fetch.
     */
    fun isCurrentCrossMode(pair: String): Boolean {
        if (TextUtils.isEmpty(pair)) {
            return DEFAULT_IS_CROSS_MODE
        }
        val userContractLeverBean = dataMap!![pair]
            ?: // 未拉取数据到本地，先使用默认值，然后请求数据
            return DEFAULT_IS_CROSS_MODE.also { request() }
        val current = userContractLeverBean.current
        if (TextUtils.isEmpty(current)) {
            return DEFAULT_IS_CROSS_MODE
        }
        val split = current!!.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (split.size < 2) {
            DEFAULT_IS_CROSS_MODE
        } else "cross" == split[0]
    }

    /**
     * Resetting isRequesting lets the new account's fetch start even if the previous account's
     * fetch is still pending. loadCache then switches the map to the new account's stored data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(accountEventMsg: AccountEventMsg?): Unit {
        if (AccountManager.getInstance().isLogin) {
            isRequesting = false
            loadCache()
            request()
            restartIntervalCheck()
        } else {
            dataMap?.clear()
        }
    }

    fun request() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        // The callback runs from doFinally, so the guard is released after success, error or
        // disposal.
        requestReal { isRequesting = false }
    }

    /**
     * Empty pairs are ignored. For an unknown pair a new bean is stored and a fetch is triggered
     * to fill in the server values.
     */
    fun setIsCrossModeAndLever(pair: String, isCrossMode: Boolean, lever: Int) {
        if (TextUtils.isEmpty(pair)) {
            return
        }
        val userContractLeverBean = dataMap!![pair]
        if (userContractLeverBean == null) {
            updateLeverBean(UserContractLeverBean(), pair, isCrossMode, lever)
            request()
        } else {
            updateLeverBean(userContractLeverBean, pair, isCrossMode, lever)
        }
    }

    /**
     * Stops any running timer first, so repeated calls never stack timers. Ticks arrive every 5
     * seconds, the first after 5 seconds, and are handled on the main thread.
     */
    fun startIntervalCheck() {
        stopIntervalCheck()
        if (isFetchedUserContractLevers) {
            return
        }
        mIntervalDisposable = Flowable.interval(5L, 5L, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The flag can also be set by a request() made outside the polling loop.
                if (isFetchedUserContractLevers) {
                    stopIntervalCheck()
                    return@map
                }
                // Each tick drops the previous attempt and starts one request without retries. Its
                // callback ends polling once that request has succeeded.
                RxJavaUtils.dispose(mIntervalRequestDisposable)
                mIntervalRequestDisposable = requestReal(false, callback = {
                    if (isFetchedUserContractLevers) {
                        stopIntervalCheck()
                    }
                })
            }
            .subscribe()
    }
}
