/*
 * Caches a ranked list of hot trading pairs and appends it, behind a title row, to an adapter's
 * item list. getData loads the pairs once and keeps only those that have market details. Later
 * calls answer at once from the cache, so addData has rows to add only after a callback.
 */
package com.velbetix.lib.search

import android.annotation.SuppressLint

import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.AllPairsBean
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager

import java.util.ArrayList

class HotPresenter {
    private val mHotTitleBean by lazy { HotTitleBean() }
    private var mHotCoinList: MutableList<ShowHotCoinBean> = ArrayList<ShowHotCoinBean>()

    /**
     * Adds nothing, not even the title row, while the cache is empty.
     */
    fun addData(list: MutableList<Any>) {
        if (mHotCoinList.isEmpty()) {
            return
        }
        list.add(mHotTitleBean)
        list.addAll(mHotCoinList)
    }

    @SuppressLint("CheckResult")
    fun getData(view: IBaseView, mCallBAck: BaseCallback<Any>) {
        if (CollectionUtils.isNotEmpty(mHotCoinList)) {
            mCallBAck.callback(null)
            return
        }
        MainPresenter.getHotPairList(view)
            .subscribe({ list: AllPairsBean.PairList ->
                if (CollectionUtils.isNotEmpty(mHotCoinList)) {
                    return@subscribe
                }
                // Heaviest first: weights 5, 9, 2 are ordered 9, 5, 2.
                list.sortWith(Comparator<AllPairsBean.Pair> { o, o1 ->
                    o1.weight - o.weight
                })
                for (pair in list) {
                    val marketDetail = PairsMarketManager.getInstance().getMarketDetail(pair.pair!!)
                    if (marketDetail != null) {
                        // Ranks count only the kept pairs, so they stay 1, 2, 3 even when a pair
                        // in between has no market detail.
                        mHotCoinList.add(ShowHotCoinBean(mHotCoinList.size + 1, marketDetail))
                    }
                }
                mCallBAck.callback(null)
            }, { e: Throwable ->
                mCallBAck.callback(null)
                ErrorUtils.onFailure(e)
            })
    }


    class ShowHotCoinBean(index: Int, bean: MarketBean.ResultBean) {
        var index = index
        var bean = bean
    }

    class HotTitleBean {
    }
}
