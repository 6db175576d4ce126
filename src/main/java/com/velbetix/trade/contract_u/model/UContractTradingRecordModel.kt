/*
 * Loads contract fill records from the "fills" endpoint in pages of 20 and shows them with
 * BaseUCOrderListDelegate, with no click handling. onRefresh and onLoadMore both call loadData,
 * which queries off the main thread and, on the main thread, updates the inherited mPageBean
 * (page, rows, cursor, hasMore_, status) before calling callback(). The paging state lives in
 * mPageBean between calls, so onLoadMore relies on the cursor from an earlier successful load.
 */
package com.velbetix.trade.contract_u.model

import android.annotation.SuppressLint
import android.content.Context
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.orders.adapter.BaseUCOrderListDelegate
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean
import com.velbetix.trade.contract.orders.bean.CoinContractOrderHistoryBeanList
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap

/**
 * U本位合约交易记录
 */
class UContractTradingRecordModel(mContext: Context, title: String) :
    CPendModel<CoinContractHistoryBean>(mContext, title, 4) {

    @SuppressLint("CheckResult")
    private fun loadData(pageNo: Int) {
        val map = HashMap<String, Any>()
        // Pages after the first send the lastUpdateId of the last row received, and page 1 sends
        // no cursor.
        if (pageNo > 1) {
            map["before"] = mPageBean.lastUpdateId
        }
        // The limit of 20 is the same number the hasMore_ check compares against.
        map["limit"] = 20
        map["market"] = "lpc"
        if (onlyCurrent) {
            map["symbol"] = if (onlyCurrent) coinPair else ""
        }

        // The previous request is disposed first, so only the newest request can update mPageBean.
        RxJavaUtils.dispose(disposable)
        disposable = RxHttpV3.v1Get(
            "fills",
            map,
            CoinContractOrderHistoryBeanList::class.java,
            null
        ).subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { -> dimissmProgressDialog() }
            .subscribe({ result: BaseModelBeanV3<*> ->
                if (result.isSucc) {
                    // Because the page number is set only on success, a failed load-more repeats
                    // the same page number.
                    mPageBean.page = pageNo
                    if (pageNo <= 1) {
                        mPageBean.mData.clear()
                    }
                    val list = result.result as CoinContractOrderHistoryBeanList
                    if (CollectionUtils.isNotEmpty(list)) {
                        mPageBean.mData.addAll(list)
                        val itemCount = list.size
                        // This cursor feeds the "before" parameter of the next load-more.
                        mPageBean.lastUpdateId = list[itemCount - 1].lastUpdateId
                        // Exactly 20 rows keeps hasMore_ true; an empty next page then sets it
                        // false.
                        mPageBean.hasMore_ = itemCount >= 20
                    } else {
                        mPageBean.hasMore_ = false
                    }
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
                    callback()
                } else {
                    // Failure leaves the current rows in place and marks only the status.
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    callback()
                }
            }, { e ->
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                callback()
            })
    }

    val parmsCancelTrade = HashMap<String, Any>()
    var disposable: Disposable? = null

    override fun callback(data: Any?) {
    }

    init {
        // 设置账户类型和空数据提示
        mAccount = TradeEnumType.AccountType.CONTRACT
        // This text is set in the constructor, before any load runs, so it is in place for an
        // empty first result.
        mPageBean.emptyHint = mContext.getString(R.string.bcm_no_data)
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        adapter.addItemViewDelegate(BaseUCOrderListDelegate(mContext))
    }

    override fun onLoadMore() {
        loadData(mPageBean.page + 1)
    }

    override fun onRefresh() {
        loadData(1)
    }

}
