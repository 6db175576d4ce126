/*
 * Loads settled contract orders from the "orders" endpoint in pages of 20 and shows each one as a
 * row whose share button and pair label trigger actions. onRefresh and onLoadMore both go through
 * loadData, which builds the query, runs the request off the main thread and writes the outcome
 * into the inherited mPageBean before calling callback() on the main thread. mPageBean holds the
 * page number, the rows and the lastUpdateId cursor across calls, so onLoadMore depends on an
 * earlier successful load.
 */
package com.velbetix.trade.contract_u.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.product.ContractProduct
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.coin_cmodel.ItemDelagateUContractLimit
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBeanList
import com.velbetix.trade.contract.widget.ContractRepositorySharePop
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap

class UContractHistoryPendingModel(mContext: Context, title: String, mOnClickPairCallback: BaseCallback<String>) :
    CPendModel<CoinContractHistoryBean>(mContext, title, 3) {

    /**
     * Kept so that a tap on a row's pair label can pass that row's kPair back to the caller.
     */
    private val mOnClickPairCallback = mOnClickPairCallback

    @SuppressLint("CheckResult")
    private fun loadData(pageNo: Int) {
        val map = HashMap<String, Any>()
        // Paging is by cursor: later pages send the lastUpdateId of the last row of the previous
        // successful page, while page 1 sends no cursor.
        if (pageNo > 1) {
            map["before"] = mPageBean.lastUpdateId
        }
        // This limit must match the 20 used in the hasMore_ check below, or paging will stop early
        // or run on.
        map["limit"] = 20
        map["market"] = "lpc"
        map["status"] = "settled"

        // The symbol filter is added only when onlyCurrent is set; otherwise the query covers
        // every pair.
        if (onlyCurrent) {
            map["symbol"] = if (onlyCurrent) coinPair else ""
        }

        // Any earlier request still in flight is disposed, so a slow response (for example a
        // load-more overtaken by a refresh) cannot write into mPageBean after the newer request.
        RxJavaUtils.dispose(disposable)
        disposable = RxHttpV3.v1Get(
            "orders",
            map,
            CoinContractHistoryBeanList::class.java,
            null
        ).subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { -> dimissmProgressDialog() }
            .subscribe({ result: BaseModelBeanV3<*> ->
                if (result.isSucc) {
                    // The page number advances only on success, so after a failed load-more the
                    // next onLoadMore asks for the same page number again.
                    mPageBean.page = pageNo
                    // A first-page result replaces the list and later pages append to it.
                    if (pageNo <= 1) {
                        mPageBean.mData.clear()
                    }
                    val list = result.result as CoinContractHistoryBeanList
                    if (CollectionUtils.isNotEmpty(list)) {
                        mPageBean.mData.addAll(list)
                        val itemCount = list.size
                        // The last row's lastUpdateId becomes the cursor for the next onLoadMore.
                        mPageBean.lastUpdateId = list[itemCount - 1].lastUpdateId
                        // A full page of exactly 20 counts as "maybe more". If only 20 rows exist,
                        // the next load returns an empty list and the else branch turns hasMore_
                        // off.
                        mPageBean.hasMore_ = itemCount >= 20
                    } else {
                        mPageBean.hasMore_ = false
                    }
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
                    callback()
                } else {
                    // On failure the rows already shown are kept and only the status changes.
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    callback()
                }
            }, { _: Throwable ->
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                callback()
            })
    }

    val parmsCancelTrade = HashMap<String, Any>()
    var disposable: Disposable? = null

    override fun callback(data: Any?) {
    }

    init {
        // 设置账户类型
        mAccount = TradeEnumType.AccountType.CONTRACT
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        // One click handler serves the whole row: the clicked view's tag carries its
        // CoinContractHistoryBean and the view id picks the action.
        adapter.addItemViewDelegate(ItemDelagateUContractLimit(mContext) { view: View ->
            val info = view.tag as CoinContractHistoryBean
            val viewId = view.id
            if (viewId == R.id.bt_share) {
                val pop = ContractRepositorySharePop(mContext as Activity)
                pop.setTextHistory()
                // The digit count is taken from the pair, so the deal price and the open price are
                // formatted the same way.
                val digit = ContractProduct.getDigits(info.pair, 1)
                pop.show(
                    info.profit,
                    info.pair,
                    info.order_side - 2,
                    DataUtils.formatThousandNoZero(info.price_deal, digit, true),
                    DataUtils.formatThousandNoZero(info.price_open, digit, true),
                    info.profitRate,
                    BigDecimalUtils.getBigDecimalSafe(info.leverage).toInt(),
                    false
                )
                return@ItemDelagateUContractLimit
            } else if (viewId == R.id.pending_history_pair_tv) {
                mOnClickPairCallback.callback(info.kPair)
                return@ItemDelagateUContractLimit
            }
        })
    }

    /**
     * The next page number is combined with the lastUpdateId cursor saved by the last successful
     * load.
     */
    override fun onLoadMore() {
        loadData(mPageBean.page + 1)
    }

    override fun onRefresh() {
        loadData(1)
    }

}
