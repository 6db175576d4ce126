/*
 * Pages through settled spot orders for the pending-order history list. refresh asks for page 1
 * and onLoadMore for the stored page plus one, and both go through query, which builds the request
 * map and sends it. Results accumulate in one TradePageBean that is handed to mCallback after
 * every response, success or failure. Each new query disposes the previous in-flight request, so
 * only the latest response updates the shared page state.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.ListItemBean
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.bean.PendHistoryBean
import com.velbetix.trade.bean.PendRequestParamBean
import com.velbetix.trade.bean.TradePageBean
import com.velbetix.trade.model.get_order_pending
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import io.reactivex.disposables.Disposable

open class BaseSpotHistoryPendModel<T : ListItemBean?>(context: Context, name: String, var order_type:Int=0) :
    BasePendModel(context, name, order_type) {
    /**
     * Shared paging state: current page, the lastUpdateId cursor, hasMore_, status and the
     * accumulated rows.
     */
    private val mTradePageBean: TradePageBean<ListItemBean> =TradePageBean()

    /**
     * Built lazily with a TypeToken of Any?; query re-sets its context before every request.
     */
    open val mRequestModel: BaseRequestModel<*, *> by lazy {
        get_order_pending.build(context, object : TypeToken<Any?>() {}.type)
    }

    var disposable: Disposable? = null

    /**
     * Tapping an order row opens the trade screen for that row's pair on the TOKEN account; clicks
     * on any other data type do nothing.
     */
    override fun init(adapter: MultiItemTypeAdapter<Any?>) {
        val mContext = this.mContext
        val listener = PendingOnClickListener { v: View?, data: Any? ->
            if (data is PendHistoryBean.ResultBeanX.ResultBean.ItemsBean) {
                TradeUtils.toTrade(
                    this.mContext,
                    TradeEnumType.AccountType.TOKEN,
                    data.getKPair(),
                    true
                )
            }
        }
        adapter.addItemViewDelegate(ItemDelagateTokenLimit(mContext, listener))
    }

    /**
     * page only changes in onSuc, so a failed load-more asks for the same page again; after page 2
     * succeeds this requests 3.
     */
    override fun onLoadMore(paramBean: PendRequestParamBean) {
        query(mTradePageBean!!.page + 1,paramBean)
    }


    fun query(pageNo:Int,paramBean: PendRequestParamBean) {
        val param: MutableMap<String, Any> = HashMap()
        param["side"] = paramBean.getOrderSide()
        param["order_status"] = paramBean.getOrderStatus()
        // Page 1 sends no cursor. Later pages send the last row's lastUpdateId as "before", so the
        // server pages by that cursor and pageNo itself is never sent.
        if (pageNo>1) {
            param["before"] = mTradePageBean!!.lastUpdateId
        }
        // Must match the 20 used for hasMore_ in onSuc.
        param["limit"] = 20
        param["market"] = "spot"
        param["status"] = "settled"
        // The symbol is sent only when both parts are set, e.g. coin "ABC" and currency "XYZ" give
        // "ABC_XYZ"; otherwise all symbols are queried.
        if (!TextUtils.isEmpty(paramBean.getmCoin()) && !TextUtils.isEmpty(paramBean.getmCurrency())) {
            param["symbol"] = paramBean.getmCoin() + "_" + paramBean.getmCurrency()
        }
        val startTimeInMillis = paramBean.getStartTimeInMillis()
        val endTimeInMillis = paramBean.getEndTimeInMillis()
        // Both bounds are required; a start without an end, or the reverse, sends no time filter
        // at all.
        if (!TextUtils.isEmpty(startTimeInMillis)  && !TextUtils.isEmpty(endTimeInMillis) ) {
            param["start_time"] = startTimeInMillis
            param["end_time"] = endTimeInMillis
        }

        mRequestModel.setmContext(this.mContext)
        RxJavaUtils.dispose(disposable)
        disposable = mRequestModel.request(param, object : NetCallbackSimple<ArrayList<ListItemBean>> {
            override fun bindLifecycle(): LifecycleTransformer<*> {
                return mLifecycleTransformer
            }

            override fun onFail(err: ResponseError?): Boolean {
                // Error code -30001 is reported as a success status, not a failure. The page
                // checked below is the requested pageNo.
                if ("-30001" == err?.code) {
                    mTradePageBean!!.status = BaseChildFragmengModel.PageBean.status_suc
                } else {
                    mTradePageBean!!.status = BaseChildFragmengModel.PageBean.status_fail
                }
                // A failed first page empties the list, while a failed later page keeps the rows
                // already shown.
                if (pageNo == 1) {
                    mTradePageBean!!.mData.clear()
                }
                mCallback.callback(mTradePageBean)
                return true
            }

            override fun onSuc(r: BaseModelBeanV1.ResultBeanX<ArrayList<ListItemBean>>) {
                // Stored before the clear check, so a successful page 1 always replaces the old
                // rows.
                mTradePageBean!!.page=pageNo
                if(mTradePageBean!!.page<=1){
                    mTradePageBean.mData.clear()
                }
                val result: ArrayList<ListItemBean>? = r.result
                if (CollectionUtils.isNotEmpty(result)) {
                    mTradePageBean!!.mData.addAll(result!!)
                    val size = result.size
                    // The last row of this page becomes the cursor for the next request.
                    mTradePageBean.lastUpdateId = result[size - 1].lastUpdateId
                    // 20 rows set hasMore_ true and 19 set it false; a final page of exactly 20
                    // costs one extra request, which returns empty and clears hasMore_.
                    mTradePageBean.hasMore_ = size >= 20
                } else {
                    mTradePageBean.hasMore_ = false
                }
                mTradePageBean.status = BaseChildFragmengModel.PageBean.status_suc
                mCallback.callback(mTradePageBean)
            }
        })
    }

    override fun refresh(paramBean: PendRequestParamBean) {
        query(1, paramBean)
    }


}
