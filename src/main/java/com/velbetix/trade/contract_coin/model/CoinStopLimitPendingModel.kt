/*
 * Drives a paged list screen of coin-contract stop-profit/stop-loss plan orders on top of
 * CPendModel, which supplies mPageBean, coinPair, onlyCurrent, the progress dialog and callback().
 * initData makes each row's click cancel that order. loadData replaces mPageBean.mData from one
 * server call and sets a success or fail status. callback(data) merges single-order updates by id.
 * onlyCurrent decides whether loading and merged updates are limited to coinPair, and every path
 * ends in callback() so the owner redraws.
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
import com.velbetix.trade.contract.widget.CoinStopLimitPendDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

class CoinStopLimitPendingModel(mContext: Context) : CPendModel<CoinPlanPendingBean>(mContext, mContext.getString(R.string.btr_stop_profit_loss), 1) {


    init {
        pendType = 40
        mAccount = TradeEnumType.AccountType.CONTRACT_COIN
    }

    /**
     * Registers one row delegate whose click cancels the clicked order by id; clicks on other item
     * types do nothing.
     */
    override fun initData(adapter: MultiItemTypeAdapter<Any>) {

        val stopLimitItemDelegate = CoinStopLimitPendDelegate(mContext)
        stopLimitItemDelegate.setOnClickListener({ _, itemBean ->
            if (itemBean is CoinPlanPendingBean) {
                cancelTrade(itemBean.id)
            }
        })
        adapter.addItemViewDelegate(stopLimitItemDelegate)
    }

    /**
     * The cast requires an XRecyclerView; with pull refresh and load more switched off, the list
     * changes through registChanel, merged updates and cancels.
     */
    override fun setRecycler(coin_recycler: RecyclerView) {
        super.setRecycler(coin_recycler)
        val recyclerView = coin_recycler as XRecyclerView
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadingMoreEnabled(false)
    }

    override fun onLoadMore() {
        loadData(mPageBean.page + 1)
    }

    override fun onRefresh() {
        loadData(1)
    }

    /**
     * With onlyCurrent a new pair needs a refetch filtered by it; otherwise the loaded list does
     * not depend on the pair, so only a redraw is requested.
     */
    fun registChanel(pair: String) {
        coinPair = pair
        if (onlyCurrent) {
            onRefresh()
        } else {
            callback()
        }
    }

    private fun loadData(num: Int) {

        val params: MutableMap<String, Any> = HashMap()
        params["profit_type"] = 1
        params["pair"] = if (onlyCurrent) coinPair else ""
        NetworkUtils.getRequestService("33060")
                .baseCoinPlanContractList(params)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { dimissmProgressDialog() }
                .subscribe({
                    // Rows are replaced only on success; a failure keeps the previous rows but
                    // marks the page as failed.
                    if (it.isSucc()) {
                        mPageBean.mData.clear()
                        mPageBean.mData.addAll(it.result)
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

    override fun callback(data: Any?) {
        // Expects a CoinPlanPendingBean; any other type fails this cast.
        val bean = data as CoinPlanPendingBean
        if (!bean.isStopLimit) return
        if (mPageBean.mData == null) {
            return
        }

        // When onlyCurrent is set, updates for other pairs are dropped, e.g. coinPair A ignores an
        // update for pair B.
        if (onlyCurrent && bean.pair != coinPair) return

        var found = false
        // Matching is by id, as in CoinStopLimitListModel: a remove flag deletes the stored row,
        // otherwise copyToBean updates it in place, and break stops iteration right after any
        // removal.
        for (it in mPageBean.mData) {
            val storedBean = it as CoinPlanPendingBean
            if (storedBean.id != bean.id) {
                continue
            }
            //说明已存在
            if (bean.isStopLimitRemove) {
                mPageBean.mData.remove(it)
            } else {
                bean.copyToBean(storedBean)
            }
            found = true
            break
        }
        if (!found && !bean.isStopLimitRemove)
            // New orders go to the top of the page.
            mPageBean.mData.add(0, bean)

        callback()
    }

    /**
     * 取消止盈止损
     */
    val parmsCancelTrade: HashMap<String, Any> = hashMapOf()
    /**
     * Uses the shared parmsCancelTrade map, overwriting id. On failure the page is marked failed
     * and redrawn, while the stored rows stay.
     */
    private fun cancelTrade(orderId: String) {
        orderIdCancel = orderId
        parmsCancelTrade["id"] = orderId
        showProgressDialog()
        NetworkUtils.getRequestService("33060")
                .baseCoinPlanContractCancelOrder(parmsCancelTrade)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { dimissmProgressDialog() }
                .doOnError { ToastUtils.show(R.string.bcm_server_busy) }
                .subscribe {
                    if (it.isSucc) {
                        ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                        // The id is the one this request was made for.
                        updateList(orderId)
                    } else {
                        ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_failure))
                        mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                        callback()
                    }
                }
    }

    private var orderIdCancel: String = ""

    /**
     * Only the first row with this id is removed; if no row matches, no redraw is triggered.
     */
    private fun updateList(orerId: String?) {
        for (data in this@CoinStopLimitPendingModel.mPageBean.mData) {
            val bean = (data as? CoinPlanPendingBean) ?: continue
            if (orerId != bean.id) {
                continue
            }
            this@CoinStopLimitPendingModel.mPageBean.mData.remove(bean)

            callback()
            break
        }
    }

}
