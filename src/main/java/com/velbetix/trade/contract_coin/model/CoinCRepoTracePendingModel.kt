/*
 * Keeps the list of open orders for the coin-margined contract account in mPageBean.mData, filled
 * by the trace-contract list request and patched by single beans passed to callback(data).
 * loadData replaces the whole list, callback(data) merges one CTraceBean matched by id and pair,
 * and cancelTrade, started from a row click, removes the row through updateList once the server
 * accepts. Every change ends with the no-argument callback() to report the new state. registChanel
 * sets the pair and refetches only when the list is limited to the current pair.
 */
package com.velbetix.trade.contract_coin.model

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.CTraceBean
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.widget.CoinTracePendDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

class CoinCRepoTracePendingModel(mContext: Context) :
    CPendModel<CTraceBean>(mContext, mContext.getString(R.string.btr_track_order), 4) {

    init {
        pendType = 30
        mAccount = TradeEnumType.AccountType.CONTRACT_COIN
    }

    /**
     * Reused for every cancel; each call overwrites the "pair" and "id" keys, so the map holds
     * only the latest cancel's values.
     */
    val parmsCancelTrade: HashMap<String, Any> = HashMap()
    private var orderIdCancel = ""

    /**
     * 取消委托
     *
     * @param pair
     * @param orderId
     */
    private fun cancelTrade(pair: String, orderId: String) {
        orderIdCancel = orderId
        parmsCancelTrade["pair"] = pair
        parmsCancelTrade["id"] = orderId
        showProgressDialog()
        // Work runs on the RxJava scheduler and results arrive on the main thread, so mData is
        // changed on the UI thread; doFinally hides the dialog after success or error.
        NetworkUtils.getRequestService("33060")
            .baseCoinTraceContractCancelOrder(parmsCancelTrade)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
            .doOnError { ToastUtils.show(R.string.bcm_server_busy) }
            .subscribe({
                // On success the row is dropped locally instead of refetching; network errors only
                // show the busy toast, and the empty error consumer keeps RxJava from reporting
                // them as unhandled.
                if (it.isSucc) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                    updateList(pair, orderId)
                } else {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_failure))
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    callback()
                }
            }, { })
    }


    /**
     * The page argument is not sent; every call asks for page 1 with size 100 and replaces the
     * list with that result.
     */
    private fun loadData(page: Int) {
        val param: MutableMap<String, Any?> = java.util.HashMap()
        param["page"] = 1
        param["size"] = 100
        // The pair filter is sent only when onlyCurrent is set.
        param["pair"] = if (onlyCurrent) coinPair else ""
        param["is_open"] = 1

        NetworkUtils.getRequestService("33060")
            .baseCoinTraceContractList(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
            .subscribe({
                if (it.isSucc) {
                    // Clear then addAll, so a successful response replaces the list wholesale; the
                    // cast throws if result is not a CommPageBean.
                    mPageBean.mData.clear()
                    mPageBean.mData.addAll((it.result as CommPageBean<CTraceBean>).items)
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
     * Merges one pushed bean: a match needs equal id and pair. Example: list holds id 7 on pair A;
     * an incoming id 7, pair A with isRemove deletes it, without isRemove updates it, and id 8 is
     * inserted at the top.
     */
    override fun callback(data: Any?) {
        // The cast runs before the null check below, so data that is not a CTraceBean throws here.
        val mBean = data as CTraceBean
        if (mPageBean.mData == null)
            return
        if (onlyCurrent && mBean.pair != coinPair) {
            return
        }
        val iterator = mPageBean.mData.iterator()
        var found = false
        while (iterator.hasNext()) {
            val bean = iterator.next()
            (bean as CTraceBean)
            if (bean.id == mBean.id && TextUtils.equals(bean.pair, mBean.pair)) {
                found = true
                if (mBean.isRemove)
                    // The loop breaks right after remove, so the iterator is never advanced after
                    // the list was changed.
                    mPageBean.mData.remove(bean)
                else {
                    // The existing object stays in its slot, so the row keeps its position.
                    mBean.copyToBean(bean)
                }
                break
            }

        }
        // Only insert beans that are not already in the list
        if (!found && !mBean.isRemove) {
            // New orders go to index 0, newest first.
            mPageBean.mData.add(0, mBean)
        }
        callback()
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {

        // A click reported by the delegate on a CTraceBean row cancels that order by its pair and
        // id.
        adapter.addItemViewDelegate(CoinTracePendDelegate(mContext).apply {
            setOnClickListener { _, t ->
                if (t is CTraceBean) {
                    cancelTrade(t.pair, t.id)
                }
            }
        })

    }


    override fun onLoadMore() {
        // Uses the same loadData as refresh, which always fetches the first 100.
        loadData(mPageBean.page + 1)
    }

    override fun onRefresh() {
        loadData(1)
    }

    /**
     * 数据刷新
     */
    fun registChanel(pair: String) {
        // With onlyCurrent a filtered refetch is needed; otherwise the list already spans all
        // pairs and is only redrawn.
        this.coinPair = pair
        if (onlyCurrent) {
            onRefresh()
        } else {
            callback()
        }
    }

    /**
     * Pull-to-refresh and load-more are turned off, so updates come from loadData and
     * callback(data); the cast throws for any other RecyclerView.
     */
    override fun setRecycler(coin_recycler: RecyclerView) {
        super.setRecycler(coin_recycler)
        (coin_recycler as XRecyclerView).apply {
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(false)
        }
    }

    /**
     * Removes the first row matching both id and pair and breaks at once after the removal.
     */
    private fun updateList(coinPair: String?, orerId: String?) {
        val iterator = mPageBean.mData.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean !is CTraceBean) continue
            if (orerId == bean.id && TextUtils.equals(coinPair, bean.pair)) {
                mPageBean.mData.remove(bean)
                callback()
                break
            }
        }

    }


}
