/*
 * Keeps the list of open plan orders for the coin-margined contract account in mPageBean.mData,
 * loaded by the plan-contract list request and patched by beans passed to callback(data). loadData
 * replaces the list, callback(data) merges one CoinPlanPendingBean matched by id alone and skips
 * stop-limit beans, and cancelTrade, started from a row click, removes the row through updateList
 * after a successful reply. Each change ends with the no-argument callback(). registChanel
 * refetches only when the list is limited to the current pair.
 */
package com.velbetix.trade.contract_coin.model

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.CoinPlanPendingBean
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.widget.CoinPlanPendDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

class CoinPlanPendingModel(mContext: Context, title: String) :
    CPendModel<CoinPlanPendingBean>(mContext, title, 3) {
    init {
        pendType = 10
        mAccount = TradeEnumType.AccountType.CONTRACT_COIN
    }

    /**
     * Shared across cancels; only the "id" key is written, replaced on each call.
     */
    val parmsCancelTrade: HashMap<String, Any> = HashMap()
    private var orderIdCancel = ""

    /**
     * 取消委托
     *
     * @param id
     */
    private fun cancelTrade(id: String) {
        orderIdCancel = id
        parmsCancelTrade["id"] = id
        showProgressDialog()
        // Results are handled on the main thread; doFinally hides the progress dialog after
        // success or error.
        NetworkUtils.getRequestService("33060")
            .baseCoinPlanContractCancelOrder(parmsCancelTrade)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
            .doOnError { ToastUtils.show(R.string.bcm_server_busy) }
            .subscribe({
                // Success removes the row locally; errors only show the busy toast, and the empty
                // consumer keeps them from going unhandled.
                if (it.isSucc) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                    updateList(id)
                } else {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_failure))
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    callback()
                }
            }, { })
    }


    /**
     * The page argument is unused; the request carries only the pair filter and the response
     * replaces the whole list.
     */
    private fun loadData(page: Int) {
        val param: MutableMap<String, Any?> = java.util.HashMap()
        param["pair"] = if (onlyCurrent) coinPair else ""
        NetworkUtils.getRequestService("33060")
            .baseCoinPlanContractList(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
            .subscribe({
                if (it.isSucc) {
                    mPageBean.mData.clear()
                    // The result is cast straight to a collection, with no paging wrapper as in
                    // the trace list.
                    mPageBean.mData.addAll(it.result as Collection<CoinPlanPendingBean>)
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
                    callback()
                } else {
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    callback()
                }
            }, {
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                callback()
            })

    }


    /**
     * Merges a pushed bean by id: with isRemove the match is deleted, otherwise updated in place,
     * and an unmatched bean goes to index 0.
     */
    override fun callback(data: Any?) {
        val mBean = data as CoinPlanPendingBean
        // Stop-limit beans never enter or change this list.
        if (mBean.isStopLimit)
            return
        if (mPageBean.mData == null)
            return
        if (onlyCurrent && mBean.pair != coinPair) {
            return
        }
        val iterator = mPageBean.mData.iterator()
        var found = false
        while (iterator.hasNext()) {
            val bean = iterator.next()
            (bean as CoinPlanPendingBean)
            if (bean.id == mBean.id) {
                found = true
                if (mBean.isRemove)
                    // Breaking right after remove keeps the iterator from being advanced on the
                    // changed list.
                    mPageBean.mData.remove(bean)
                else
                    mBean.copyToBean(bean)
                break
            }
        }
        // Only insert beans that are not already in the list
        if (!found && !mBean.isRemove) {
            mPageBean.mData.add(0, mBean)
        }
        callback()
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        // A click reported by the delegate on a CoinPlanPendingBean row cancels that order by id
        // only.
        adapter.addItemViewDelegate(CoinPlanPendDelegate(mContext).apply {
            setOnClickListener { _, t ->
                if (t is CoinPlanPendingBean) {
                    cancelTrade(t.id)
                }
            }
        })
    }

    override fun onLoadMore() {
        loadData(mPageBean.page + 1)
    }

    override fun onRefresh() {
        loadData(1)
    }

    /**
     * 数据刷新
     */
    fun registChanel(pair: String) {
        this.coinPair = pair
        // A filtered list must be refetched for the new pair; an unfiltered one is only redrawn.
        if (onlyCurrent) {
            onRefresh()
        } else {
            callback()
        }
    }

    /**
     * Pull-to-refresh and load-more are disabled; the cast requires an XRecyclerView.
     */
    override fun setRecycler(coin_recycler: RecyclerView) {
        super.setRecycler(coin_recycler)
        (coin_recycler as XRecyclerView).apply {
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(false)
        }
    }

    /**
     * Removes the first row with the given id, then stops.
     */
    private fun updateList(id: String?) {
        val iterator = mPageBean.mData.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean !is CoinPlanPendingBean) continue
            if (id == bean.id) {
                mPageBean.mData.remove(bean)
                callback()
                break
            }
        }
    }
}
