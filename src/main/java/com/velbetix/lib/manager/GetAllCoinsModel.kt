/*
 * Fetches the main coin list from "coin/listMainCoins", caches its result for four hours under
 * that same path, and can merge the account's asset balances into it. The plain fetch drops
 * responses that ErrorUtils.filterError rejects, caches the result before emitting it, and shows a
 * toast on error. The assets variant zips that fetch with MainPresenter.totalAssets. The
 * cache-aware variant emits a cached list at once and refreshes the cache in the background.
 */
package com.velbetix.lib.manager

import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.cache.CacheManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap

object GetAllCoinsModel {
    fun getAllCoins(baseView: IBaseView?): Observable<MainCoinListBean> {
        // The request sends an empty parameter map.
        return RxHttpV3.publicPost("coin/listMainCoins", LinkedHashMap(), MainCoinListBean::class.java, baseView)
            .filter { baseModelBeanV3: BaseModelBeanV3<*>? ->
                ErrorUtils.filterError(
                    baseModelBeanV3
                )
            }
            .map { baseModelBeanV3: BaseModelBeanV3<MainCoinListBean> ->
                CacheManager.saveCache(
                    "coin/listMainCoins",
                    GsonUtils.toJson(baseModelBeanV3.result),
                    CacheManager.HOUR_4
                )
                // The cache is written only for responses that passed the error filter, and then
                // the bare result is emitted.
                baseModelBeanV3.result
            }
            .doOnError { error: Throwable? -> ErrorUtils.onFailureWithToast(error) }
    }

    /**
     * zipWith emits only after both the assets call and the coin call have emitted, and it pairs
     * their first items.
     */
    fun getAllCoinsWithAssets(baseView: IBaseView?): Observable<MainCoinListBean> {
        // TODO 考虑资产接口不回或向慢的影响
        return MainPresenter.totalAssets(baseView)
            .doOnError { error: Throwable? -> ErrorUtils.onFailureWithToast(error) }
            .zipWith(getAllCoins(baseView)) { assetsData: AccountAssetsBean?, mainCoinList: MainCoinListBean ->
                val coinMap: MutableMap<String?, MainCoinListBean.Coin?> = LinkedHashMap()
                // Asset coins are keyed by symbol, so if a symbol appears twice, the later entry
                // replaces the earlier one.
                for (coin in assetsData!!.main!!) {
                    coinMap[coin.symbol!!] = coin
                }
                // The coins of the fetched list are changed in place, and the same list is
                // emitted.
                for (coin in mainCoinList!!) {
                    val assetCoin = coinMap[coin.symbol]
                    if (assetCoin != null) {
                        coin.totalBalance = assetCoin.totalBalance
                        coin.balance = assetCoin.balance
                        coin.freeze = assetCoin.freeze
                        coin.cnyValue = assetCoin.cnyValue
                        coin.usdValue = assetCoin.usdValue
                        coin.btcValue = assetCoin.btcValue
                    } else {
                        // Coins the account holds no asset for get "0" in all six balance and
                        // value fields.
                        coin.totalBalance = "0"
                        coin.balance = "0"
                        coin.freeze = "0"
                        coin.cnyValue = "0"
                        coin.usdValue = "0"
                        coin.btcValue = "0"
                    }
                }
                mainCoinList
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAllCoins(isUseCache: Boolean): Observable<MainCoinListBean> {
        return getAllCoins(isUseCache, null)
    }

    /**
     * The cache key read here matches the key that getAllCoins(baseView) writes.
     */
    fun getAllCoins(isUseCache: Boolean, baseView: IBaseView?= null): Observable<MainCoinListBean> {
        if (isUseCache) {
            val bean = CacheManager.readCache("coin/listMainCoins")
            if (bean != null) {
                val cache = GsonUtils.toBean(bean.json,MainCoinListBean::class.java)
                if (cache != null) {
                    //获取后 需要进行更新
                    getAllCoins(baseView).subscribe({ }, { })
                    // The cached list is emitted on the main thread, the same thread
                    // getAllCoinsWithAssets observes on.
                    return Observable.just(cache).observeOn(AndroidSchedulers.mainThread())
                }
            }
        }
        // Reached when the cache is off, when no cache entry exists, or when the cached JSON
        // parsed to null.
        return getAllCoins(baseView)
    }
}
