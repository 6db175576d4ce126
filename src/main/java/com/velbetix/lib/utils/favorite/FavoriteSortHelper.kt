/*
 * Reorders favorite pairs and saves the new order. pinToTop builds the reordered list for one
 * market type and hands it to sort. sort applies the same move to the full favorites list and
 * writes 1-based sort values for the affected range into CoinModel records. It then marks the sort
 * as changed, reloads local favorite data and posts FavoriteDataChangedEvent.
 */
package com.velbetix.lib.utils.favorite

import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import org.greenrobot.eventbus.EventBus

object FavoriteSortHelper {
    /**
     * 收藏列表置顶
     */
    fun pinToTop(marketPairType: MarketTreeManager.MarketPairType, movedCoinModel: ResultBean) {
        val typedFavoritePairs = ArrayList(
            PairsMarketManager.getInstance().getFavoritePairsByType(marketPairType)
        )
        // Reads index 0 before the list changes, so the typed list must not be empty. The current
        // first pair marks the slot the moved pair takes in the full list.
        val replacedCoinModel = typedFavoritePairs[0]
        typedFavoritePairs.remove(movedCoinModel)
        typedFavoritePairs.add(0, movedCoinModel)
        sort(typedFavoritePairs, movedCoinModel, replacedCoinModel)
    }

    /**
     * 收藏列表排序
     */
    fun sort(
        typedFavoritePairs: List<ResultBean>, movedCoinModel: ResultBean, replacedCoinModel: ResultBean
    ) {
        //先取消未完成的task
        FavoritePairsFetcher.getInstance().dispose()
        val pairs = ArrayList(
            PairsMarketManager.getInstance()
                .getFavoritePairsByType(MarketTreeManager.MarketPairType.ALL)
        )
        //将 movedCoinModel 移到 replacedCoinModel 在 pairs 中的位置
        val indexOfCurrent = pairs.indexOf(replacedCoinModel)
        pairs.remove(movedCoinModel)
        // Example: pairs [A,B,C,D], moving D into B's slot. indexOfCurrent=1, removing D gives
        // [A,B,C], and inserting at 1 gives [A,D,B,C].
        pairs.add(indexOfCurrent, movedCoinModel)
        //找到对应的CoinModel并更新其sort属性
        val firstCoinModel = typedFavoritePairs.first()
        val lastCoinModel = typedFavoritePairs.last()
        val startIndex = pairs.indexOf(firstCoinModel)
        val endIndex = pairs.indexOf(lastCoinModel)
        // Only entries from the typed list's first pair to its last pair in the full list are
        // rewritten. The stored sort is index+1, so index 0 stores 1. If startIndex is greater
        // than endIndex, the range is empty and nothing is saved.
        for (i in startIndex..endIndex) {
            //pairs中的新的顺序
            val favoritePair = pairs[i]
            val current = CoinModel.getCoinModel(
                favoritePair.coin_symbol, favoritePair.currency_symbol
            )
            // Pairs with no stored CoinModel keep no sort value. The later indices still count
            // them.
            if (current != null) {
                current.sort = i + 1
                current.update(current.id.toLong())
            }
        }
        FavoriteLocalUtils.getInstance().setSortChanged()
        FavoriteLocalUtils.getInstance().reloadFavoriteCoinData()
        EventBus.getDefault().post(FavoriteDataChangedEvent())
    }
}
