/*
 * Keeps the exchange's market area tree, each area's trading pairs and the logged-in user's
 * holding-coin pairs in memory, and saves each one as JSON in SharedPreferences. The init block
 * reloads all three from disk, so callers can get cached data at once and fresh data later. Each
 * request goes through RxHttpV3 with a retry strategy. It stores and persists the result, then
 * invokes the caller's callback. startIntervalCheck polls the tree every five seconds until a
 * response arrives for the current language, which sets mIsFetchedMarketTree and disposes both
 * polling disposables.
 */
package com.velbetix.lib.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.AllPairsBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.velbetix.lib.utils.LanguageUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * 主要获取市场分区树相关的数据，采用rxjava不停取接口，有数据时轮循结束
 *      查询某个分区的交易对，查询持仓币的交易对
 */
object MarketTreeManager {
    /**
     * The tree key gets LanguageUtils.getLangForJson() appended, so each language has its own
     * entry, while the two pair-list keys below are shared by all languages.
     */
    private const val MARKET_ROOT_AREA_NODE_MAP_DATA = "market_root_area_node_map_data"
    private const val MARKET_AREA_PAIR_LIST_MAP_DATA = "market_area_pair_list_map_data"
    private const val HOLD_COIN_PAIR_LIST_DATA = "hold_coin_pair_list_data"
    /**
     * Set only when a tree response arrives while its request language is still current;
     * restartIntervalCheck clears it. Polling stops once it is true.
     */
    private var mIsFetchedMarketTree = false
    /**
     * Holds the single tree request started by a polling tick; it is disposed before the next tick
     * starts another, so tick requests never overlap.
     */
    private var mIntervalRequestMarketTreeDisposable: Disposable? = null
    private var mIntervalDisposable: Disposable? = null
    /**
     * Lets requestHoldCoinPairList cancel an earlier holding-coin request before starting a new
     * one.
     */
    private var mHoldCoinDisposable: Disposable? = null

    /**
     * Root areas keyed by route_name, each holding its descendants in childAreaNodeMap; new data
     * replaces the whole map instead of mutating it.
     */
    private var mRootAreaNodeMap: MutableMap<String, MarketAreaNode> = LinkedHashMap()

    /**
     * Maps an area id to its pair list; the whole map is serialized into one preference entry on
     * every update.
     */
    private var mAreaPairListMap: MutableMap<String, AllPairsBean.PairList> = LinkedHashMap()
    private var mHoldCoinPairList: AllPairsBean.PairList = AllPairsBean.PairList()

    /**
     * Sentinel id that makes getAreaPairList call the holding-coin request instead of the area
     * request.
     */
    const val HOLD_COIN_AREA_ID = "-1"


    /**
     * 某个市场区域（分区）的交易对列表
     * 1、area_id 为-1代表查询的是持仓币的交易对;
     * 2、有缓存时先返回缓存，再请求。
     *
     * @param areaId area_id 为-1代表查询的是持仓币的交易对
     */
    fun getAreaPairList(
        areaId: String,
        callback: BaseCallback<AllPairsBean.PairList>
    ) {
        // In the area case any cached list is delivered first and the network result is delivered
        // again later, so the callback may fire twice.
        if (areaId != HOLD_COIN_AREA_ID) {
            //没有登陆也可以查询
            mAreaPairListMap[areaId]?.let { pairList ->
                callback.callback(pairList)
            }
            requestAreaPairList(areaId, callback)
        } else {
            // Holding coins belong to an account, so a logged-out caller gets an empty PairList
            // and the cache is wiped before any later login reads it.
            if (!AccountManager.getInstance().isLogin()) {
                //没有登陆不能查询， 也需要清除持仓币的交易对缓存
                clearHoldCoinPairCache()
                callback.callback(mHoldCoinPairList)
                return
            }
            //有缓存先返回缓存
            if (!mHoldCoinPairList.isEmpty()) {
                callback.callback(mHoldCoinPairList)
            }
            requestHoldCoinPairList(callback)
        }
    }

    /**
     * 根据分区得到分区类型
     */
    fun getMarketAreaType(areaId: Int): MarketAreaType {
        return MarketAreaType.UNKNOWN
    }

    /**
     * 根据分区得到交易对类型
     */
    fun getMarketPairType(areaId: Int): MarketPairType {
        // Ids not listed fall back to ALL; for example 36 gives CONTRACT and 40 gives ALL.
        return when (areaId) {
            25 -> MarketPairType.MARGIN
            26 -> MarketPairType.MARGIN_FIXED
            27 -> MarketPairType.MARGIN_CROSS
            33, 35, 37, 38, 39 -> MarketPairType.SPOT
            34, 36 -> MarketPairType.CONTRACT
            else -> MarketPairType.ALL
        }
    }

    /**
     * 得到交易所全部交易对的市场分区信息，有数据时直接返回。
     * 返回的是分区的树结构
     */
    fun getMarketTree(callback: BaseCallback<Map<String, MarketAreaNode>>) {
        // Also true when only the per-language cache was loaded from preferences, in which case
        // that cached tree is returned with no request.
        if (isGotMarketTree()) {
            callback.callback(mRootAreaNodeMap)
        } else {
            requestMarketTree(successCallback = callback)
        }
    }

    /**
     * 一级分区
     */
    private fun areaNodeListToRootAreaNodeMap(areaNodeList: List<MarketAreaNode>): MutableMap<String, MarketAreaNode> {
        // Builds the tree from the bottom up. Nodes are first grouped by level. Levels are then
        // walked from deepest to shallowest, and each node is attached to the parent found by
        // father_area_id in the level above. Level-1 nodes become roots keyed by route_name.
        val rootAreaNodeMap = LinkedHashMap<String, MarketAreaNode>()
        // TreeMap keeps the levels sorted so descendingMap can visit the deepest level first.
        val tmpTreeMap: TreeMap<Int, MutableMap<Int, MarketAreaNode>> = TreeMap()
        areaNodeList.forEach {
            val currNodeMap = tmpTreeMap[it.level] ?: LinkedHashMap<Int, MarketAreaNode>().also { newNodeMap ->
                tmpTreeMap[it.level] = newNodeMap
            }
            currNodeMap[it.id] = it
        }

        // Example: A has id 1 and level 1; B has id 5, level 2 and father 1. Level 2 runs first
        // and puts B into A.childAreaNodeMap under B's route_name, then A goes into the root map.
        // A node whose father id is missing from the level above ends up in no map. Siblings that
        // share a route_name replace one another.
        tmpTreeMap.descendingMap().forEach {
            val fatherLevel = it.key - 1
            it.value.values.forEach { areaNode ->
                if (fatherLevel == 0) {
                    // route_name is force-unwrapped here and in the child branch, so a node with a
                    // null route_name throws.
                    rootAreaNodeMap[areaNode.route_name!!] = areaNode
                } else {
                    val fatherNodeMap = tmpTreeMap[fatherLevel]
                    val fatherNode = fatherNodeMap?.get(areaNode.father_area_id)
                    fatherNode?.childAreaNodeMap?.set(areaNode.route_name!!, areaNode)
                }
            }
        }
        return rootAreaNodeMap
    }

    /**
     * 请求某个分区的全部交易对并缓存
     */
    @SuppressLint("CheckResult")
    fun requestAreaPairList(id: String, callback: BaseCallback<AllPairsBean.PairList>? = null) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["id"] = id
        // Integer.MAX_VALUE as size asks for every pair of the area in one response.
        params["size"] = Integer.MAX_VALUE
        val observable = RxHttpV3.publicPost(
            "pairArea/getPairsByArea", params, AllPairsBean.PairListWithCount::class.java,
            null
        )
        // Responses rejected by ErrorUtils.filterError are dropped, so neither the cache nor the
        // callback sees them.
        observable
            .retryWhen { errors -> RetryStrategy.frequently(errors) }
            .filter { v: BaseModelBeanV3<AllPairsBean.PairListWithCount?> -> ErrorUtils.filterError(v) }
            .map { response: BaseModelBeanV3<AllPairsBean.PairListWithCount> -> response.getResult() }
            .subscribe(
                {
                    // Memory and preferences are updated before the callback, so later
                    // getAreaPairList calls can serve this list as the cached copy.
                    mAreaPairListMap[id] = it.rows!!
                    //持久化状态到SharedPreferences中
                    SharedPreferenceUtils.putString(
                        MARKET_AREA_PAIR_LIST_MAP_DATA,
                        GsonUtils.getGson().toJson(mAreaPairListMap)
                    )
                    if (callback != null) {
                        callback!!.callback(it.rows!!)
                    }
                },
                Throwable::printStackTrace
            )
    }

    /**
     * 获取持仓币的所有交易对
     */
    @SuppressLint("CheckResult")
    fun requestHoldCoinPairList(callback: BaseCallback<AllPairsBean.PairList>? = null) {
        // Disposing the earlier subscription means that when calls overlap, only the latest
        // caller's callback gets the result.
        RxJavaUtils.dispose(mHoldCoinDisposable)
        val observable = RxHttpV3.publicPost(
            "pair/holdCoinPairs", Collections.emptyMap<String, Any>(),
            AllPairsBean.PairListWithCount::class.java, null
        )
        mHoldCoinDisposable = observable
            .retryWhen { errors -> RetryStrategy.frequently(errors) }
            .filter { v: BaseModelBeanV3<AllPairsBean.PairListWithCount?> -> ErrorUtils.filterError(v) }
            .map { v: BaseModelBeanV3<AllPairsBean.PairListWithCount> -> v.result.rows!! }
            .subscribe(
                {
                    mHoldCoinPairList = it
                    //持久化状态到SharedPreferences中
                    SharedPreferenceUtils.putString(
                        HOLD_COIN_PAIR_LIST_DATA,
                        GsonUtils.getGson().toJson(it)
                    )
                    callback?.callback(it)
                },
                Throwable::printStackTrace
            )
    }

    /**
     * 获取交易所市场分区树
     * [isRetry] 为 false 时请求失败不重试。
     */
    @SuppressLint("CheckResult")
    fun requestMarketTree(
        isRetry: Boolean = true,
        successCallback: BaseCallback<Map<String, MarketAreaNode>>? = null,
        doFinallyCallback: BaseCallback<Any>? = null,
    ): Disposable? {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // The language is captured before the request so the response is saved under, and checked
        // against, the language it was fetched for.
        val langForJson = LanguageUtils.getLangForJson()
        params["lang"] = langForJson
        val rxObject = RxHttpV3.publicPostV3("pairArea/getPairArea", params)

        // Polling passes isRetry false, so each tick makes one attempt and the next tick acts as
        // the retry. doFinally runs whether the request ends by success, error or dispose.
        return rxObject.retryWhen { errors ->
            if (isRetry) {
                RetryStrategy.frequently(errors)
            } else {
                RetryStrategy.no(errors)
            }
        }.map { json ->
            GsonUtils.getGson().fromJson<BaseModelBeanV3<List<MarketAreaNode>>>(
                json, object : TypeToken<BaseModelBeanV3<List<MarketAreaNode?>?>?>() {}.type
            )
        }.filter { v: BaseModelBeanV3<List<MarketAreaNode>> -> v.isSucc }
            .map { v: BaseModelBeanV3<List<MarketAreaNode>> -> v.getResult() }
            .doFinally { doFinallyCallback?.callback(null) }
            .subscribe(
                { areaNodeList ->
                    val areaNodeMap = areaNodeListToRootAreaNodeMap(areaNodeList)
                    //持久化状态到SharedPreferences中
                    SharedPreferenceUtils.putString(
                        MARKET_ROOT_AREA_NODE_MAP_DATA+langForJson,
                        GsonUtils.getGson().toJson(areaNodeMap)
                    )
                    //只有请求时的语言仍是当前语言才更新内存数据
                    if (LanguageUtils.getLangForJson() == langForJson) {
                        // The preference entry is written for any language, but memory, the flag
                        // and the callback change only if the language did not switch meanwhile.
                        // Otherwise the tree waits on disk until reloadAreaPairListMapCache runs
                        // for that language.
                        mRootAreaNodeMap = areaNodeMap
                        mIsFetchedMarketTree = true
                        successCallback?.callback(areaNodeMap)
                        // A success from any caller, including getMarketTree, ends polling.
                        stopIntervalCheck()
                    }
                },
                Throwable::printStackTrace
            )
    }

    /**
     * 从 SharedPreferences 中读取当前语言的市场分区树缓存
     */
    fun reloadAreaPairListMapCache() {
        // Clearing first means that a language with no cached tree leaves the map empty, so
        // isGotMarketTree then depends only on the fetched flag.
        mRootAreaNodeMap.clear()
        val rootAreaNodeMapString = SharedPreferenceUtils.getString(MARKET_ROOT_AREA_NODE_MAP_DATA+LanguageUtils.getLangForJson(), "")
        if (!TextUtils.isEmpty(rootAreaNodeMapString)) {
            mRootAreaNodeMap = GsonUtils.getGson().fromJson(
                rootAreaNodeMapString,
                object : TypeToken<Map<String, MarketAreaNode>>() {}.type
            )
        }
    }

    /**
     * Runs once, on first access to the object, so the first calls can already answer from data
     * loaded from disk.
     */
    init {
        reloadAreaPairListMapCache()

        SharedPreferenceUtils.getString(MARKET_AREA_PAIR_LIST_MAP_DATA, "").let {
            if (!TextUtils.isEmpty(it)) {
                mAreaPairListMap = GsonUtils.getGson().fromJson(
                    it,
                    object : TypeToken<Map<String, AllPairsBean.PairList>>() {}.type
                )
            }
        }
        SharedPreferenceUtils.getString(HOLD_COIN_PAIR_LIST_DATA, "").let {
            if (!TextUtils.isEmpty(it)) {
                mHoldCoinPairList = GsonUtils.getGson().fromJson(
                    it,
                    object : TypeToken<AllPairsBean.PairList>() {}.type
                )
            }
        }
    }

    /**
     * 停止计时器
     */
    private fun stopIntervalCheck() {
        RxJavaUtils.dispose(mIntervalDisposable)
        RxJavaUtils.dispose(mIntervalRequestMarketTreeDisposable)
    }

    /**
     * 每五秒鐘请求一次交易所市场分区的接口
     */
    fun startIntervalCheck() {
        // Cancels any earlier timer first, so repeated calls never leave two timers running.
        stopIntervalCheck()
        if (mIsFetchedMarketTree) {
            return
        }
        // The first tick comes after five seconds. onBackpressureLatest drops piled-up ticks, and
        // observing on the main thread keeps the flag checks and disposable swaps on one thread.
        val observable: Flowable<Long> =
            Flowable.interval(5, 5, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())

        mIntervalDisposable = observable
            .map {
                // The flag is checked again on each tick because a request started elsewhere may
                // already have succeeded.
                if (mIsFetchedMarketTree) {
                    stopIntervalCheck()
                } else {
                    RxJavaUtils.dispose(mIntervalRequestMarketTreeDisposable)
                    // The finally callback stops the timer as soon as this request ends with the
                    // flag set, without waiting for the next tick.
                    mIntervalRequestMarketTreeDisposable = requestMarketTree(
                        isRetry = false,
                        successCallback = null,
                        doFinallyCallback = BaseCallback { if (mIsFetchedMarketTree) stopIntervalCheck() }
                    )
                }
            }
            .subscribe()
    }

    /**
     * 重新请求
     */
    fun restartIntervalCheck() {
        // The flag must be reset first, because startIntervalCheck returns at once while it is
        // true.
        mIsFetchedMarketTree = false
        stopIntervalCheck()
        startIntervalCheck()
    }

    /**
     * 是否有交易所市场分区的数据
     */
    fun isGotMarketTree(): Boolean {
        return mIsFetchedMarketTree || mRootAreaNodeMap.isNotEmpty()
    }

    fun clearHoldCoinPairCache() {
        SharedPreferenceUtils.putString(HOLD_COIN_PAIR_LIST_DATA, "")
        // Because the stored text is empty, the init block skips this entry on the next start and
        // the list stays empty.
        mHoldCoinPairList = AllPairsBean.PairList()
    }

    /**
     * 分区节点
     */
    class MarketAreaNode {
        //分区ID
        var id = 0

        //是否激活
        var is_active = 0

        //是否一级路径
        var symbol: String? = null

        //分区名称
        var name: String? = null

        //所属层级
        var level = 0

        //父分区ID
        var father_area_id = 0

        //权重比对
        var weight = 0

        //分区描述
        var comment: String? = null

        //分区的icon名字
        var icon_url: String? = null

        //层级路径
        var path: String? = null

        //创建时间
        var createdAt: String? = null

        //修改时间
        var updatedAt: String? = null

        //层级英文路径
        var route_name: String? = null

        //子分区路径
        var childAreaNodeMap: MutableMap<String, MarketAreaNode> = LinkedHashMap()

        override fun toString(): String {
            return "AreaNode(childAreaNodeMap=$childAreaNodeMap, id=$id, is_active=$is_active, " +
                    "symbol=$symbol, name=$name, level=$level, father_area_id=$father_area_id, " +
                    "weight=$weight, comment=$comment, icon_url=$icon_url, path=$path, " +
                    "createdAt=$createdAt, updatedAt=$updatedAt, route_name=$route_name)"
        }
    }

    /**
     * 交易所交易对的类型
     */
    enum class MarketPairType {
        //全部
        ALL,

        //币币
        SPOT,

        //杠杆
        MARGIN,

        //固定杠杆
        MARGIN_FIXED,

        //全仓杠杆
        MARGIN_CROSS,

        //合约
        CONTRACT
    }

    /**
     * 交易所交易对的分区类型
     */
    enum class MarketAreaType {
        UNKNOWN, PLATE, ALL_COINS, NEWEST_COINS
    }
}
