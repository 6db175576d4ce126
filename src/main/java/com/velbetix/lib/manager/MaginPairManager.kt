/*
 * Keeps the list of margin trading pairs in one shared instance, loading the last saved copy from
 * SharedPreferences when the instance is built and replacing it whenever the pair-list request
 * succeeds. Each successful fetch stamps updateTime, swaps mDataList and writes the list back as
 * JSON, so later lookups and the next launch see the same list. The getData overloads answer from
 * the cached list when it has entries and fetch first only when it is empty. getPairType answers
 * from the cache alone, and isMargin may start a silent background refresh but still answers from
 * the list as it stands. Pairs are stored with "_" between base and quote coin and handed out with
 * "/".
 */
package com.velbetix.lib.manager

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.FixTimeRunnable
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.Run
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.model.MarginPairBean
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.network.net.BoxBaseRequestModel
import com.velbetix.lib.network.net.coinborrow_pairlist
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.trello.rxlifecycle3.LifecycleTransformer

class MaginPairManager private constructor() {
    /**
     * Replaced as a whole on each successful fetch rather than edited in place.
     */
    private var mDataList: MutableList<MarginPairBean>

    /**
     * 请求成功的时间
     */
    private var updateTime = 0L
    /**
     * True only when the cache is empty or older than ValueConstant.ONE_DAY and no fetch started
     * by request() is still pending, so calls arriving meanwhile do not start another.
     */
    private fun needRequest(): Boolean {
        val currTime = System.currentTimeMillis()
        val sinceUpdate = currTime - updateTime
        var need = false
        // updateTime starts at 0, so a list restored from storage always counts as stale.
        if ((CollectionUtils.isEmpty(mDataList) || sinceUpdate > ValueConstant.ONE_DAY) && !isQuesting) {
            need = true
        }
        return need
    }


    /**
     * Built once on first use; the TypeToken makes the response parse into a List<MarginPairBean>,
     * and the cast lets all three request overloads share this one model.
     */
    val requestModel: BoxBaseRequestModel<Any> by lazy {
        val type = object : TypeToken<List<MarginPairBean>>() {}.getType()
        val model = coinborrow_pairlist.buildOne<List<MarginPairBean>>(null, type)
        model as BoxBaseRequestModel<Any>
    }

    /**
     * Set only by the no-argument request(); cleared by any successful fetch and by that
     * overload's failure path.
     */
    private var isQuesting = false

    /**
     * Restores the list saved by the last successful fetch; with nothing stored the cache starts
     * empty, so the getData overloads fetch on first use.
     */
    init {
        val json = SharedPreferenceUtils.getString(SHARE_C_COINVALUE, "")
        if (TextUtils.isEmpty(json)) {
            LogUtils.d("ContractCoinValueManager", "mDataMap json null")
            mDataList = ArrayList()
        } else {
            val mapType = object : TypeToken<List<MarginPairBean>>() {}.getType()
            mDataList = GsonUtils.getGson().fromJson(json, mapType)
            LogUtils.d("ContractCoinValueManager", "mDataMap not null")
        }
    }

    /**
     * Used by getData(callback) when the cache is empty; on success the cache and storage are
     * updated first, and the callback then gets the new list on the UI thread.
     */
    private fun request(callback: NetCallback<List<MarginPairBean>>) {
        Run.onBackGround(object : FixTimeRunnable() {
            override fun task() {
                requestModel.request(null,
                    BaseCallback.create(callback) { suc ->
                        isQuesting = false
                        updateTime = System.currentTimeMillis()
                        mDataList = suc as MutableList<MarginPairBean>
                        SharedPreferenceUtils.putString(
                            SHARE_C_COINVALUE, GsonUtils.getGson().toJson(mDataList)
                        )
                        Run.onUiAsync {
                            callback.onSuc(mDataList as MutableList<MarginPairBean>)
                        }
                    })
            }
        })
    }

    /**
     * Sets isQuesting before posting the task so repeated isMargin calls start only one fetch; a
     * failed fetch clears it, so a later isMargin call tries again. The result is only cached;
     * nothing is notified.
     */
    private fun request() {
        isQuesting = true
        Run.onBackGround(object : FixTimeRunnable() {
            override fun task() {
                requestModel.request(null,
                    BaseCallback.create(object : NetCallback<Any> {
                        override fun onSuc(entity: Any) {}

                        override fun onFail(err: ResponseError?): Boolean {
                            isQuesting = false
                            return false
                        }

                        override fun bindLifecycle(): LifecycleTransformer<Any>? {
                            return null
                        }
                    }) { suc ->
                        isQuesting = false
                        updateTime = System.currentTimeMillis()
                        mDataList = suc as MutableList<MarginPairBean>
                        SharedPreferenceUtils.putString(
                            SHARE_C_COINVALUE, GsonUtils.getGson().toJson(mDataList)
                        )
                    })
            }
        })

    }

    /**
     * Same fetch as request(callback), but the callback gets pair names filtered by type: cross
     * pairs when type is type_margin_cross, isolated pairs for any other value, type_all included.
     */
    private fun request(type: Int, callback: NetCallback<List<String>>) {
        Run.onBackGround(object : FixTimeRunnable() {
            override fun task() {
                requestModel.request(null, BaseCallback.create(callback) { suc ->
                    isQuesting = false
                    updateTime = System.currentTimeMillis()
                    mDataList = suc as MutableList<MarginPairBean>
                    SharedPreferenceUtils.putString(
                        SHARE_C_COINVALUE, GsonUtils.getGson().toJson(
                            mDataList
                        )
                    )
                    Run.onUiAsync(object : FixTimeRunnable() {
                        override fun task() {
                            val list: MutableList<String> = java.util.ArrayList()
                            // Example: a bean "BTC_USDT" with isCross true and isolated() false
                            // gives ["BTC/USDT"] for type 2 and an empty list for type 1.
                            val margin_cross = type == type_margin_cross
                            for (marginPairBean in mDataList) {
                                if (margin_cross and marginPairBean.isCross) {
                                    list.add(marginPairBean.pair.replace("_", "/"))
                                }
                                if (!margin_cross and marginPairBean.isolated()) {
                                    list.add(marginPairBean.pair.replace("_", "/"))
                                }
                            }
                            callback.onSuc(list)
                        }
                    })
                })
            }
        })
    }

    /**
     * Groups a split pair under its quote coin, creating that list the first time the quote coin
     * is seen; coins must hold at least two entries. Example: ["ETH","USDT"] appends "ETH/USDT" to
     * map["USDT"].
     */
    fun addPair(
        map: MutableMap<String, MutableList<String>>,
        coins: List<String>
    ) {
        var pairs = map.get(coins[1])
        if (pairs == null) {
            pairs = ArrayList()
            map.put(coins[1], pairs)
        }
        pairs.add("${coins[0]}/${coins[1]}")
    }

    /**
     * Flattens a result of getData(callback) into one set of "/" pair names; the LinkedHashSet
     * keeps first-seen order and drops a pair that is listed under both margin kinds.
     */
    fun getData(map: Map<String, Map<String, List<String>>>): Set<String> {
        val set = LinkedHashSet<String>()
        map.entries.forEach {
            it.value.entries.forEach {
                it.value.forEach {
                    set.add(it.replace("_", "/"))
                }
            }
        }
        return set
    }

    /**
     * Hands back a map keyed by type_margin and type_margin_cross as strings, each mapping a quote
     * coin to "base/quote" names; a pair that is both cross and isolated appears under both keys.
     * Example: "BTC_USDT" with both flags gives
     * {"1":{"USDT":["BTC/USDT"]},"2":{"USDT":["BTC/USDT"]}}.
     */
    fun getData(callback: NetCallback<Map<String, Map<String, List<String>>>>) {
        if (CollectionUtils.isEmpty(mDataList)) {
            request(object : NetCallback<List<MarginPairBean>> {
                override fun onSuc(r: List<MarginPairBean>) {
                    val result: MutableMap<String, MutableMap<String, MutableList<String>>> =
                        LinkedHashMap()
                    val margin_full: MutableMap<String, MutableList<String>> = LinkedHashMap()
                    val margin_cross: MutableMap<String, MutableList<String>> = LinkedHashMap()
                    result.put(type_margin.toString(), margin_full)
                    result.put(type_margin_cross.toString(), margin_cross)
                    // Reads mDataList rather than r; request(callback) assigns the fetched list to
                    // mDataList before posting onSuc, so both hold the same entries.
                    mDataList.forEach {
                        val coins = it.pair.split("_")
                        if (it.isCross) {
                            addPair(margin_cross, coins)
                        }
                        if (it.isolated()) {
                            addPair(margin_full, coins)
                        }
                    }
                    callback.onSuc(result)
                }

                override fun onFail(err: ResponseError?): Boolean {
                    return callback.onFail(err)
                }

                override fun bindLifecycle(): LifecycleTransformer<Any> {
                    return callback.bindLifecycle()
                }
            })
        } else {
            val result: MutableMap<String, MutableMap<String, MutableList<String>>> = LinkedHashMap()
            val margin_full: MutableMap<String, MutableList<String>> = LinkedHashMap()
            val margin_cross: MutableMap<String, MutableList<String>> = LinkedHashMap()
            result.put(type_margin.toString(), margin_full)
            result.put(type_margin_cross.toString(), margin_cross)
            mDataList.forEach {
                val coins = it.pair.split("_")
                if (it.isCross) {
                    addPair(margin_cross, coins)
                }
                if (it.isolated()) {
                    addPair(margin_full, coins)
                }
            }
            callback.onSuc(result)
        }

    }

    /**
     * Answers synchronously when the cache has entries, otherwise defers to request(type,
     * callback), which applies the same filter after fetching.
     */
    fun getData(type: Int, callback: NetCallback<List<String>>) {
        if (CollectionUtils.isEmpty(mDataList)) {
            request(type, callback)
        } else {
            val list: MutableList<String> = ArrayList()
            val margin_cross = type == type_margin_cross
            for (marginPairBean in mDataList) {
                if (marginPairBean.isCross and margin_cross) {
                    list.add(marginPairBean.pair.replace("_", "/"))
                }
                if (!margin_cross and marginPairBean.isolated()) {
                    list.add(marginPairBean.pair.replace("_", "/"))
                }
            }
            callback.onSuc(list)
        }
    }

    companion object {
        /** The instance, for callers that ask for it by getInstance(). */
        @JvmName("theInstance")
        fun getInstance() = instance

        /**
         * Every access returns the single object held by Factor, so all callers share its cache.
         */
        val instance: MaginPairManager
            get() = Factor.mInstance

        private const val SHARE_C_COINVALUE = "MaginPairManager_share"
        val type_all = 0 // 全部
        val type_margin = 1 // 逐仓
        val type_margin_cross = 2 // 全仓
    }

    /**
     * Returns 1 for isolated only, 2 for cross only, 3 for both, and 0 when the cache is empty or
     * no entry matches; it never fetches. A "BTC/USDT" argument is also tried as "BTC_USDT", so
     * either separator finds a stored pair.
     */
    fun getPairType(pair: String): Int {
        val underscorePair =  if (pair.contains("/")) pair.replace(
            "/",
            "_"
        ) else ""
        if (CollectionUtils.isEmpty(mDataList)) {
            return 0 // 普币，非杠杆币
        }
        val marginPairBean =
            mDataList.firstOrNull { t -> t.pair == pair || t.pair == underscorePair }
                ?: return 0
        if (marginPairBean.isCross && marginPairBean.isolated()) { //逐仓 和 全仓均可
            return 3
        }
        if (marginPairBean.isolated()) { // 逐仓
            return 1
        }

        if (marginPairBean.isCross) { // 全仓
            return 2
        }

        return 0
    }

    /**
     * Compares the argument exactly against stored names, so it must be given in the stored "_"
     * form; a refresh started here finishes later, so a call made with an empty cache returns
     * false even if the pair exists.
     */
    fun isMargin(pair: String): Boolean {
        if (needRequest()) {
            request()
        }
        if (CollectionUtils.isEmpty(mDataList)) {
            return false
        }
        mDataList.forEach {
            if (TextUtils.equals(it.pair, pair)) {
                return true
            }
        }
        return false
    }

    /**
     * 伴生对象的单例模式
     * 类加载时，就会加载伴生对象中的内容，又通过Factory objet静态的持有MaginPairManager的初始化
     */
    object Factor {
        internal var mInstance:MaginPairManager = MaginPairManager()
    }
}
