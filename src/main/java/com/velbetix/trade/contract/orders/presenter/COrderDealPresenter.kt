/*
 * Serves as the shared base for presenters that list contract order history. It turns filter state
 * set by the UI (order side, date range and pair) into request parameters and adds a row delegate
 * to the adapter. Subclasses provide the request model and may change how the pair is stored and
 * sent by overriding mPair and getRequestPair. getParams reads that state on each call, so
 * setTime, orderSide and mPair must be set before a request. The pair-choice dialog is built
 * lazily and reports the picked pair through coinPairChange.
 */
package com.velbetix.trade.contract.orders.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.trade.activity.pend.BasePendModel.FilterBean
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean.DateBean
import com.velbetix.trade.activity.pend.weiget.ChooseContractPairDialog
import com.velbetix.trade.contract.orders.adapter.CoinCOrderListDelegate
import com.velbetix.trade.spot.pend.ListPresenter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

abstract class COrderDealPresenter<T>(val mContext: Context) : ListPresenter<T>() {

    /**
     * Built on first access only; its callback reads coinPairChange when a pair is picked, so a
     * listener assigned after the dialog exists is still used.
     */
    val mChooseContractPairDialog: ChooseContractPairDialog by lazy {
        ChooseContractPairDialog(mContext){
            coinPairChange?.invoke(it.pair)
        }
    }

    var coinPairChange: ((String) -> Unit)? = null

    override fun initAdapter(adapter: MultiItemTypeAdapter<Any>) {
        adapter.addItemViewDelegate(CoinCOrderListDelegate(mContext))
    }

    open var mPair: String = ""


    var orderSide: FilterBean? = null

    var endTime: DateBean? = null
    var starTime: DateBean? = null

    private val begin_time: String
        get() = starTime?.timeTxt ?: ""

    private val cBegin_time: String
        get() = starTime?.timeUTCTxt ?: ""

    private val end_time: String
        get() = endTime?.timeTxt ?: ""

    private val cEnd_time: String
        get() = endTime?.endTimeUTCTxt ?: ""


    /**
     * Empty when no start date is set, which getParams treats as no date filter.
     */
    private val startTimeInMillis: String
        get() = starTime?.startTimeInMillis ?: ""

    private val endTimeInMillis: String
        get() = endTime?.endTimeInMillis ?: ""

    open fun getRequestPair(): String {
        return mPair
    }

    open fun setTime(
        starTime: DateBean?,
        endTime: DateBean?) {
        this.starTime = starTime
        this.endTime = endTime
    }

    /**
     * Writes into and returns the caller's map, so keys already in it (such as paging keys) are
     * kept unless a key below has the same name.
     */
    override fun getParams(params: HashMap<String, Any>): HashMap<String, Any> {
        // Falls back to 0 when no side filter is chosen.
        params["side"] = orderSide?.type ?: 0

        val startTime: String = startTimeInMillis
        val endTime: String = endTimeInMillis
        // Both bounds must be present; a start date with a null endTime sends neither start_time
        // nor end_time.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            //取毫秒
            params["start_time"] = startTime
            params["end_time"] = endTime
        }

        params["market"] = "lpc"

        // Subclasses may rewrite the stored pair into request form here; an empty result leaves
        // "symbol" out entirely.
        val requestPair = getRequestPair()
        if (!TextUtils.isEmpty(requestPair)) {
            params["symbol"] = requestPair
        }

        return params
    }

    open fun selectCoin(view : View?){

    }

}
