/*
 * Builds Rx streams for main-screen data: a question payload for open contracts, account asset
 * totals, hot pairs and trading-pair rankings. Requests go through RxHttpV3, and any response that
 * ErrorUtils.filterError rejects is dropped instead of emitted. Question payloads and rankings are
 * written to CacheManager under keys built from their parameters. Rankings can also be replayed
 * from that cache ahead of the live request.
 */
package com.velbetix.lib.base

import android.annotation.SuppressLint
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.model.AllPairsBean.PairList
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.cache.CacheManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.Sort
import com.velbetix.lib.config.ValueConstant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
object MainPresenter {
    /**
     * Yields an empty stream when there is no entry or its JSON does not parse, so the concat in
     * getRankList moves straight on to the network call.
     */
    private fun getRankListFromCache(sort: String, order: String): Observable<PairList> {
        // The key must match the one saved in getRankList: sort "vol" with order "desc" gives
        // "top/pairsvoldesc".
        val cacheBean = CacheManager.readCache("top/pairs" + sort + order)
        if (cacheBean == null) {
            return Observable.empty()
        }
        val bean: PairList = GsonUtils.toBean(cacheBean.json, PairList::class.java) ?: return Observable.empty()
        return Observable.just(bean).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun queryFuturesExams(): Observable<String> {
        val lang = LanguageUtils.getLangForCookie2()
        val cacheKey = "question/openContracts$lang"
        val cacheBean = CacheManager.readCache(cacheKey)
        // Only a valid entry skips the request. The key includes the language, so each language is
        // cached separately.
        if (cacheBean != null && cacheBean.isCacheValid) {
            return Observable.just(cacheBean.json).observeOn(AndroidSchedulers.mainThread())
        }
        val params: MutableMap<String, Any> = HashMap()
        params["lang"] = lang
        return RxHttpV3.bettorPostV3("question/openContracts", params)
            .map { o ->
                // Cached for one day
                CacheManager.saveCache(cacheKey, o.toString(), ValueConstant.ONE_DAY)
                o.toString()
            }
    }

    fun totalAssets(
        baseView: IBaseView? = null,
        assetsManagerType: Int = -1,
        showFilterErrorMsg: Boolean = true
    ): Observable<AccountAssetsBean> {
        // baseView goes only to transPost, and showFilterErrorMsg only to filterError.
        return RxHttpV3.transPost("accounts", emptyMap(), AccountAssetsBean::class.java, baseView)
            .filter { bean -> ErrorUtils.filterError(bean, showFilterErrorMsg) }
            .map { bean -> bean.result as AccountAssetsBean }
            .doOnNext { bean ->
                val walletAssetsManager = Router.getFundService().getAssetsManager(2)
                val tradeAssetsManager = Router.getFundService().getAssetsManager(8)
                // Both managers receive the whole bean whatever assetsManagerType is. Only the
                // calls to updateExternally depend on it.
                walletAssetsManager.accountAssetsBean = bean
                tradeAssetsManager.accountAssetsBean = bean
                // The type names the manager that is skipped. 2 updates only the manager fetched
                // with 8, and 8 updates only the one fetched with 2. The default -1, or any other
                // value, updates both.
                when (assetsManagerType) {
                    2 -> {
                        tradeAssetsManager.updateExternally(bean.tradeAssetsData)
                    }
                    8 -> {
                        walletAssetsManager.updateExternally(bean.walletAssetsData)
                    }
                    else -> {
                        walletAssetsManager.updateExternally(bean.walletAssetsData)
                        tradeAssetsManager.updateExternally(bean.tradeAssetsData)
                    }
                }
            }
    }

    /**
     * Get hot pairs
     */
    fun getHotPairList(baseView: IBaseView?): Observable<PairList> {
        return RxHttpV3.publicPost("hotPair/list", emptyMap(), PairList::class.java, baseView)
                .filter { bean: BaseModelBeanV3<PairList> ->ErrorUtils.filterError(bean)  }
                .map { bean: BaseModelBeanV3<PairList> -> bean.result as PairList }

    }

    /**
     * Get trading pair rankings
     */
    fun getRankList(sort: String, order: String, baseView: IBaseView?, isUseCache: Boolean): Observable<PairList> {
        return if (isUseCache) {
            // concat subscribes to the request only after the cache stream completes. A cached
            // list is therefore emitted first and followed by the fresh one, while a cache miss
            // emits only the network result.
            Observable.concat(getRankListFromCache(sort, order), getRankList(sort, order, baseView))
        } else {
            getRankList(sort, order, baseView)
        }
    }

    /**
     * Get the list of trading pair rankings
     * @param sort 排序字段
     * @param order by desc asc
     * @return PairList
     */
    fun getRankList(sort: String, order: String, baseView: IBaseView?): Observable<PairList> {
        val sendData: MutableMap<String, Any> = HashMap()
        sendData["sort_by"] = sort
        sendData["order_by"] = order
        sendData["level"] = "10"
        return RxHttpV3.publicPost("top/pairs", sendData, PairList::class.java, baseView)
            .retryWhen { throwable -> RetryStrategy.frequently(throwable) }
            .filter { bean -> ErrorUtils.filterError(bean) }
            .map { bean ->
                CacheManager.saveCache("top/pairs" + sort + order, GsonUtils.getGson().toJson(bean.result), if (Sort.NEW_COIN.by == sort) CacheManager.HOUR_4 else CacheManager.SECOND_10)
                bean.result as PairList
            }
    }
}
