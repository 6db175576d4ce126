/*
 * Handles USDT-margined order history. It replaces the shared request with its own paged call to
 * the "fills" endpoint, sending getParams output plus a cursor and a limit of 20. Pairs are stored
 * in display form and sent "4"-prefixed and underscore-joined. Each response is error-filtered,
 * mapped to its result list, then replaces or extends mData. The last item's lastUpdateId becomes
 * the next page's cursor. Completion clears isRequesting and notifies mCallBck after success or
 * failure.
 */
package com.velbetix.trade.contract.orders.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.trade.contract.orders.adapter.BaseUCOrderListDelegate
import com.velbetix.trade.contract.orders.bean.CoinContractOrderHistoryBeanList
import com.velbetix.trade.contract.orders.bean.ContractOrderHistoryBean.ResultBeanX.ResultBean.ItemsBean
import com.velbetix.trade.model.contractOrderHistoryList
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class UsdtCOrderDealPresenter(mContext: Context) :
    COrderDealPresenter<ItemsBean>(mContext) {

    // Turns a request symbol back into the display pair
    override var mPair: String = ""
        set(value) {
            field = if (!TextUtils.isEmpty(value)) {
                // For example "4BTC_USDT" is stored as "BTC/USDT".
                value.replace("_", "/").replace("4", "")
            } else {
                value
            }
        }

    /**
     * Does not call the base version, so only this delegate is registered, not the base row
     * delegate.
     */
    override fun initAdapter(adapter: MultiItemTypeAdapter<Any>) {
        adapter.addItemViewDelegate(BaseUCOrderListDelegate(mContext))
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        return contractOrderHistoryList.build(
            mContext,
            object : TypeToken<CommPageBean<ItemsBean>>() {}.type
        )
    }

    override fun getRequestPair(): String {
        if (TextUtils.isEmpty(mPair)) {
            return mPair
        }
        // "BTC/USDT" is sent as "4BTC_USDT"; an empty pair stays empty so no symbol is sent.
        return "4" + mPair.replace("/", "_")
    }

    @SuppressLint("CheckResult")
    override fun request(request_page: Int) {
        isRequesting = true
        requestTime = System.currentTimeMillis()
        val map = HashMap<String, Any>()
        // Page 1 sends no cursor and starts from the top. Later pages pass the lastUpdateId saved
        // from the previous page's last item.
        if (request_page > 1) {
            map["before"] = lastUpdateId
        }
        map["limit"] = 20

        val bindLifecycle = bindLifecycle()
        // Drops any request still running before starting a new one, so a late response from an
        // older page cannot write into mData.
        RxJavaUtils.dispose(disposable)
        disposable = RxHttpV3.v1Get(
            "fills",
            getParams(map),
            CoinContractOrderHistoryBeanList::class.java,
            // Hands the presenter's lifecycle binding to the request
            object : IBaseView {
                override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                    return bindLifecycle as LifecycleTransformer<T>
                }
            }
        )
            .filter {
                val suc = ErrorUtils.filterError(it)
                if (!suc) {
                    status = status_fail
                }
                return@filter suc
            }
            .map {
                return@map it.getResult()
            }
            .doFinally {
                isRequesting = false
                mCallBck?.invoke(this)
            }
            .subscribe({
                // page only advances on a successful response, so after a failure the previous
                // page number stays in place.
                page = request_page
                if (request_page <= 1) {
                    mData.clear()
                }
                if (CollectionUtils.isNotEmpty(it)) {
                    mData.addAll(it)
                    // A full page means more may follow: 20 rows sets hasMore_ true, while 13 rows
                    // sets it false and ends paging.
                    hasMore_ = it.size >= 20
                    lastUpdateId = mData.last().lastUpdateId
                } else {
                    hasMore_ = false
                }
                status = status_suc
            }, {
                status = status_fail
            })
    }

    override fun selectCoin(view: View?) {
        mChooseContractPairDialog.show(mPair)
    }

}
