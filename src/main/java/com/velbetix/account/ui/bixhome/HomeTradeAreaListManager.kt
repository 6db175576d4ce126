/*
 * Keeps one shared, lazily created set of trade-area lists for the home screen. initData asks the
 * server for the list in the current language and, on success, copies its entries into
 * tradeAreaListData and noNewTradeAreaList and their names into noNewTitles. setDefaultList fills
 * the same lists with fixed entries and fills titleList with their string resource ids. The titles
 * getter builds defaults only when titleList is empty, while tradeAreaList builds them on every
 * read.
 */
package com.velbetix.account.ui.bixhome

import com.velbetix.account.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.TradeAreaListBean
import com.velbetix.lib.mvp.child.TradeAreaListModel
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.utils.LanguageUtils
import com.trello.rxlifecycle3.LifecycleTransformer

//交易区列表管理类（单例）
class HomeTradeAreaListManager private constructor() : BasePresenter() {
    /**
     * Null until the first initList or setDefaultList call, and read with !! after that.
     */
    private var tradeAreaListData: MutableList<TradeAreaListBean.ResultBean>? = null
    /**
     * Holds string resource ids and is filled only by setDefaultList; initList clears it, so the
     * next titles read falls back to the defaults.
     */
    private val titleList: MutableList<Int> = ArrayList()
    private val noNewTradeAreaList: MutableList<TradeAreaListBean.ResultBean> = ArrayList()
    private val noNewTitles: MutableList<String> = ArrayList()

    /**
     * Replaces the contents of all four lists with the server result, keeping its order; an empty
     * result leaves every list empty.
     */
    private fun initList(bean: TradeAreaListBean) {
        if (tradeAreaListData == null) tradeAreaListData = ArrayList()
        tradeAreaListData!!.clear()
        titleList.clear()
        noNewTradeAreaList.clear()
        noNewTitles.clear()
        for (i in bean.result.indices) {
            tradeAreaListData!!.add(bean.result[i])
            noNewTradeAreaList.add(bean.result[i])
            noNewTitles.add(bean.result[i].name)
        }
    }

    /**
     * Adds six fixed entries with ids 6 to 11 in this order; their names are looked up in the
     * application's current string resources on each call.
     */
    private fun setDefaultList(){
        if (tradeAreaListData == null) {
            tradeAreaListData = ArrayList()
        } else {
            tradeAreaListData!!.clear()
             titleList.clear()
            noNewTitles.clear()
            noNewTradeAreaList.clear()
        }
        var instance = BaseApplication.getInstance()
        val resultBean_0 = TradeAreaListBean.ResultBean()
        resultBean_0.id = 6
        resultBean_0.name =instance.getString(R.string.bac_collections)
        tradeAreaListData!!.add(resultBean_0)
        noNewTradeAreaList.add(resultBean_0)
        titleList.add(R.string.bac_collections)
        noNewTitles.add(resultBean_0.name)

        val resultBean_00 = TradeAreaListBean.ResultBean()
        resultBean_00.id = 7
        resultBean_00.name =instance.getString(R.string.bac_hold_coin)
        tradeAreaListData!!.add(resultBean_00)
        noNewTradeAreaList.add(resultBean_00)
        titleList.add(R.string.bac_hold_coin)
        noNewTitles.add(resultBean_00.name)

        val resultBean_01 = TradeAreaListBean.ResultBean()
        resultBean_01.id = 8
        resultBean_01.name =instance.getString(R.string.bac_new_coin)
        tradeAreaListData!!.add(resultBean_01)
        noNewTradeAreaList.add(resultBean_01)
        titleList.add(R.string.bac_new_coin)
        noNewTitles.add(resultBean_01.name)

        val resultBean_02 = TradeAreaListBean.ResultBean()
        resultBean_02.id = 9
        resultBean_02.name = instance.getString(R.string.bac_hot_rank_list)
        tradeAreaListData!!.add(resultBean_02)
        noNewTradeAreaList.add(resultBean_02)
        titleList.add(R.string.bac_hot_rank_list)
        noNewTitles.add(resultBean_02.name)

        val resultBean_03 = TradeAreaListBean.ResultBean()
        resultBean_03.id = 10
        resultBean_03.name = instance.getString(R.string.bac_rise_rank_list)
        tradeAreaListData!!.add(resultBean_03)
        noNewTradeAreaList.add(resultBean_03)
        titleList.add(R.string.bac_rise_rank_list)
        noNewTitles.add(resultBean_03.name)

        val leadToolRecommended = TradeAreaListBean.ResultBean()
        leadToolRecommended.id = 11
        leadToolRecommended.name = instance.getString(R.string.bac_fall_rank_list)
        tradeAreaListData!!.add(leadToolRecommended)
        noNewTradeAreaList.add(leadToolRecommended)
        titleList.add(R.string.bac_fall_rank_list)
        noNewTitles.add(leadToolRecommended.name)
    }

    /**
     * After the defaults are built, later reads return the same list. For example, the first read
     * on an empty titleList yields the six resource ids.
     */
    val titles: List<Int>
        get() {
            if (CollectionUtils.isNotEmpty(titleList)) {
                return titleList
            } else {
                setDefaultList()
                return titleList
            }
        }

    /**
     * Calls setDefaultList on every read, so it always returns the six default entries and
     * replaces anything initList stored.
     */
    val tradeAreaList: List<TradeAreaListBean.ResultBean>
        get() {
            setDefaultList()
            return tradeAreaListData!!
        }

    fun initData() {
        val param: MutableMap<String, Any> = HashMap()
        // Chinese maps to zh, English to en, and every other language to kr.
        param["lang"] = if (LanguageUtils.isLangCn()) "zh" else if (LanguageUtils.isLangEn()) "en" else "kr"
        val tradeAreaListModel = TradeAreaListModel()
        tradeAreaListModel.getData(param, object : PModeCallBack<TradeAreaListBean?>() {
            // The singleton holds no view, so no lifecycle transformer is supplied.
            override fun <T> bindLifecycle(): LifecycleTransformer<T>? {
                return null
            }

            override fun dataSuc(bean: TradeAreaListBean?) {
                // 获取交易区列表成功
                initList(bean!!)
            }




            // On failure, the lists already held stay unchanged.
            override fun dataFailed(error: BaseModelBean.Error) {
                // 获取交易区列表失败
            }
        })
    }

    companion object {
        private var mInstance: HomeTradeAreaListManager? = null
        /**
         * Double-checked locking: the lock is taken only while no instance exists. The inner check
         * stops two threads that both passed the outer check from each creating an instance.
         */
        val instance: HomeTradeAreaListManager
            get() {
                if (mInstance == null) {
                    synchronized(HomeTradeAreaListManager::class.java) {
                        if (mInstance == null) {
                            mInstance = HomeTradeAreaListManager()
                        }
                    }
                }
                return mInstance!!
            }
    }
}
