/*
 * Presenter for U-contract order history, built on the coin-contract presenter. It adds an
 * order-status filter: All, Filled, Rejected and Canceled, with codes 0, 3, 1 and 2. It also
 * builds order-type tabs with codes -1, 5, 10, 30 and 40. The selected status lives only in
 * mPendRequestParamBean. setOtherFilterBeans resets it to All, showFilterView hands the list and
 * current choice to the popup, and update writes the popup's choice back before the parent update
 * runs. setmPair turns "4X_Y" pairs into coin and currency before storing them.
 */
package com.velbetix.trade.activity.pend.coin_u

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.velbetix.lib.base.BaseApplication
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.activity.pend.BasePendModel.FilterBean
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.coin_cmodel.CoinContractPendPresenter
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean

class UContractPendPresenter(mContext: Context, baseView: IPendHistoryView) :
    CoinContractPendPresenter(mContext, baseView) {

    /**
     * Lazy, so the strings are read from the application instance on first use.
     */
    private val mOrderStatusFilterList by lazy { initOrderStatusFilterList() }

    /**
     * Has no storage of its own; it always reads the current selection from the request params.
     */
    private val orderStatusFilterBean: FilterBean
        get() = mPendRequestParamBean.orderStatusFilterBean

    /**
     * Codes are not in display order, so the list index is not the status code.
     */
    private fun initOrderStatusFilterList(): List<FilterBean> {
        val list: MutableList<FilterBean> = ArrayList()
        list.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all), 0))
        list.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_filled), 3))
        list.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_rejected), 1))
        list.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_canceled), 2))
        return list
    }

    private fun setOrderStatusFilterBean(orderStatusFilterBean: FilterBean) {
        mPendRequestParamBean.orderStatusFilterBean = orderStatusFilterBean
    }

    override fun initPendType(): MutableList<BasePendModel> {
        val list: MutableList<BasePendModel> = arrayListOf()
        // -1 is the type code for the All tab.
        list.add(UContractHistoryPendModelImp(mContext, mContext.getString(R.string.bcm_all), -1))
        list.add(
            UContractHistoryPendModelImp(
                mContext,
                mContext.getString(R.string.btr_limit_or_market_price), 5
            )
        )
        list.add(
            UContractHistoryPendModelImp(
                mContext,
                mContext.getString(R.string.btr_plan_order),
                10
            )
        )
        list.add(
            UContractHistoryPendModelImp(
                mContext,
                mContext.getString(R.string.btr_track_order),
                30
            )
        )
        list.add(
            UContractHistoryPendModelImp(
                mContext,
                mContext.getString(R.string.btr_stop_profit_loss),
                40
            )
        )

        return list
    }

    override fun setOtherFilterBeans() {
        // Index 0 is the All entry, code 0.
        mPendRequestParamBean.orderStatusFilterBean = mOrderStatusFilterList[0]
    }

    override fun setmPair(cpair: String?) {
        // Both null and empty input clear coin and currency and hand the value to the parent.
        if (TextUtils.isEmpty(cpair)) {
            setmCoin("")
            setmCurrency("")
            super.setmPair(cpair)
            return
        }
        // Only a smart-cast guard; null has already returned above.
        if (cpair == null) return
        var pair = cpair
        if (cpair.contains("_")) {
            // "4X_Y" becomes "X/Y", giving coin X and currency Y. A pair without a second part
            // clears both but is still stored.
            pair = cpair.replace("_", "/").removePrefix("4")
        }

        // "BTC/USDT" splits into ["BTC", "USDT"]. "BTC" gives one element and takes the clearing
        // branch.
        val coins = pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (coins.size > 1) {
            setmCoin(coins[0])
            setmCurrency(coins[1])
        } else {
            setmCoin("")
            setmCurrency("")
        }
        // Stores the converted "X/Y" form directly in the request params rather than through
        // super.setmPair.
        mPendRequestParamBean.setmPair(pair)
    }

    override fun showFilterView(v: View, mark: View) {
        // Fills the status list before the parent shows the popup.
        mPendParamBean.setOrderStatus(mOrderStatusFilterList, orderStatusFilterBean)
        super.showFilterView(v, mark)
    }

    override fun update(bean: PendParamBean) {
        // Throws if the popup bean carries no status. The choice is saved before super.update
        // runs.
        setOrderStatusFilterBean(bean.orderStatusBean!!)
        super.update(bean)
    }

}
