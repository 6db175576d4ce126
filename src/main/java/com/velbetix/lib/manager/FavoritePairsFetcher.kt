/*
 * Keeps the local favorite pairs in step with the server through one shared instance. fetchData
 * picks the path: logged out, it marks favorites as fetched and reloads local data; logged in, it
 * downloads the full list, clears local favorites, stores each pair with its position, then
 * reloads. isFetchedFavoritePairs and isFetching let other code see whether a server list has
 * arrived and whether a download is running.
 */
package com.velbetix.lib.manager

import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.AllPairsBean
import com.velbetix.lib.model.FavoriteListBean
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FavoritePairsFetcher private constructor() {
    companion object{
        /** The instance, for callers that ask for it by getInstance(). */
        @JvmName("theInstance")
        fun getInstance() = instance

        val instance = FavoritePairsFetcher()
    }
    @Volatile
    var isFetchedFavoritePairs: Boolean = false
    private var disposable: Disposable? = null
    var isFetching: Boolean = false

    private fun fetchDataFromServer(isNewUser: Boolean) {
        // Clearing the flag means the reload in doFinally happens only after this user's own list
        // has arrived.
        if (isNewUser) {
            FavoritePairsFetcher.instance.isFetchedFavoritePairs = false
        }
        isFetching = true
        // The request is built and started inside the callback given to reportSort.
        FavoriteLocalUtils.getInstance().reportSort {
            val params = mutableMapOf<String, Any>()
            // sort position of each favorite pair, starting at 1
            var index = 1
            // Drops any earlier request before the new one is assigned to disposable.
            RxJavaUtils.dispose(disposable)
            disposable = NetworkUtils.getRequestService("33026").postV3(
                "/api/v1/pu/favorite/listAll",
                params
            ).retryWhen(RetryStrategy::frequently)
                .map { jsonObject -> GsonUtils.getGson().fromJson(jsonObject.toString(),FavoriteListBean::class.java) }
                .filter { it.isSucc() }
                .flatMap {
                    // Set on any successful response, even one with an empty list.
                    isFetchedFavoritePairs = true
                    // Local favorites are cleared in both branches, so an empty server list leaves
                    // none locally.
                    if (CollectionUtils.isEmpty(it.result)) {
                        FavoriteLocalUtils.getInstance().cancelAllFavoriteCoin()
                        return@flatMap Observable.fromIterable(listOf<AllPairsBean.Pair>())
                    } else {
                        FavoriteLocalUtils.getInstance().cancelAllFavoriteCoin()
                        return@flatMap Observable.fromIterable(it.result)
                    }
                }
                .map {
                    FavoriteLocalUtils.getInstance().addFavoriteOnlyUpdateDB(it.pair, index++)
                }
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after completion, error or disposal; the reload happens whenever a list
                    // has been fetched, by this or an earlier request.
                    isFetching = false
                    if (isFetchedFavoritePairs) {
                        FavoriteLocalUtils.getInstance().reloadFavoriteCoinData()
                    }
                }
                .subscribe()
        }

    }

    fun dispose() {
        RxJavaUtils.dispose(disposable)
    }

    fun fetchData(isNewUser: Boolean = false) {
        if (AccountManager.getInstance().isLogin) {
            fetchDataFromServer(isNewUser)
        } else {
            // With no login there is nothing to download, so local favorites count as fetched.
            isFetchedFavoritePairs = true
            FavoriteLocalUtils.getInstance().reloadFavoriteCoinData()
        }
    }
}
