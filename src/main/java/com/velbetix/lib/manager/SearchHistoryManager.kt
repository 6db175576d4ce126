/*
 * Keeps search history rows in LitePal, with sortId 0 for the newest coin and 1 upward for older
 * ones, and rewrites the table whenever a different coin is added. getList reads the rows in
 * sorted order, maps each to a CoinModel and returns at most eight.
 */
package com.velbetix.lib.manager

import android.os.Handler
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.db.SearchHistoryDB
import com.velbetix.lib.service.CoinModelService
import org.litepal.LitePal

object SearchHistoryManager {


    //插入搜索历史记录
    @Synchronized
    fun addHistory(handler: Handler, coin: String, currency: String , coinId:String) {
        var tempAll = LitePal.findAll(SearchHistoryDB::class.java)
        if (CollectionUtils.isEmpty(tempAll)) {
            SearchHistoryDB(0, coin, currency, coinId = coinId).save()
        } else {
            // Adding the coin already in the first row changes nothing; otherwise the table is
            // wiped and rewritten.
            if (tempAll[0].coinId != coinId) {
                LitePal.deleteAll(SearchHistoryDB::class.java).run {
                    SearchHistoryDB(0, coin, currency, coinId = coinId).save()

                    // Example: with rows A(0), B(1), C(2), adding B saves B(0) and drops the old
                    // B, then A is renumbered 1 and C is renumbered 2.
                    tempAll = tempAll.filter {
                        //过滤一样的
                        it.coinId != coinId
                    }
                        .filter {
                            //超过8条的不缓存
                            it.sortId < 9
                        }
                    //重新排序
                    resortHistory(tempAll)
                }
            }
        }
    }

    //重新排序并保存
    private fun resortHistory(tempAll: List<SearchHistoryDB>) {
        tempAll.forEachIndexed { index, searchHistoryDB ->
            tempAll[index].sortId = index + 1
            // The table has just been emptied, so clearing the saved state makes save() insert
            // each row again.
            tempAll[index].clearSavedState()
            tempAll[index].save()
        }

    }

    //获取展示搜索记录
    fun getList(): List<CoinModel> {
        val dest = ArrayList<CoinModel>()
        val temp = LitePal.findAll(SearchHistoryDB::class.java)
        if (CollectionUtils.isEmpty(temp)) return dest
        temp.sort()
        for (e in temp) {
            // Rows whose coinId has no CoinModel are skipped.
            dest.add(CoinModelService.findById(e.coinId)?:continue)
        }
        return dest.subList(0, if (dest.size <= 8) dest.size else 8)
    }

    //删除所有缓存
    fun removeAll() {
        LitePal.deleteAll(SearchHistoryDB::class.java)
    }

}
