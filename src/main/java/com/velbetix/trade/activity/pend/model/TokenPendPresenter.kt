/*
 * Drives the token account's current-order list: a single pending-order model, order-status and
 * buy/sell filters, and splitting a trading pair into coin and currency. The chosen order status
 * is kept in mPendRequestParamBean, shared with the base presenter. setOtherFilterBeans resets it
 * to the first entry. showFilterView copies the options and current choice into mPendParamBean
 * before the popup opens, and update writes the user's pick back before the base presenter applies
 * the rest. init hands the list adapter to every model before the base init runs.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.activity.OrderHistoryListActivity
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.activity.pend.BasePendModel.FilterBean
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * token 当前委托
 */
class TokenPendPresenter(mContext: Context?, baseView: IPendHistoryView?, accountType: TradeEnumType.AccountType?) :
    AbsTokenPendPresenter(mContext!!, baseView!!, accountType!!) {

    /**
     * Reads and writes go straight to mPendRequestParamBean, so the status choice travels with the
     * other request filters instead of living in this presenter.
     */
    private var orderStatusFilterBean: FilterBean
        get() = this.mPendRequestParamBean.orderStatusFilterBean
        set(filterBean) {
            this.mPendRequestParamBean.orderStatusFilterBean = filterBean
        }
    override fun initPendType(): List<BasePendModel> {
        val list: MutableList<BasePendModel> = ArrayList()
        // Only one tab exists here, built with the number 0.
        list.add(SpotHistoryPendModel(this.mContext, this.mContext.getString(R.string.btr_current_order_pending), 0))
        return list
    }


    /**
     * Built on first access and then reused, so the same FilterBean instances are offered in the
     * popup and chosen by setOtherFilterBeans.
     */
    private val mOrderStatusFilterList: List<FilterBean> by lazy {
        initOrderStatusFilterList()
    }

    /**
     * 初始化订单状态
     */
    private fun initOrderStatusFilterList(): List<FilterBean> {
        val orderStatusFilterList: MutableList<FilterBean> = ArrayList()
        // Status numbers: all 0, filled 3, rejected 1, canceled 2. The list order differs from the
        // numeric order.
        orderStatusFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all), 0))
        orderStatusFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_filled), 3))
        orderStatusFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_rejected), 1))
        orderStatusFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_canceled), 2))
        return orderStatusFilterList
    }

    override fun setOtherFilterBeans() {
        orderStatusFilterBean = mOrderStatusFilterList[0]
    }

    override fun clickMenu() {
        OrderHistoryListActivity.newInstance(mContext, getmPair(), mAccountType)
    }

    override fun getShowPair(): String {
        // When both coin and currency are empty only showCoin is shown. Otherwise they are joined
        // with a slash, e.g. "AAA" and "BBB" give "AAA/BBB".
        return if (TextUtils.isEmpty(getmCurrency()) && TextUtils.isEmpty(getmCoin())) {
            showCoin
        } else showCoin + "/" + showCurrency
    }

    override fun setmPair(pair: String) {
        if (TextUtils.isEmpty(pair)) {
            super.setmPair(pair)
            return
        }
        // "AAA/BBB" sets coin AAA and currency BBB. A pair without "/" clears both, but the raw
        // pair is still passed to super.
        val coins = pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (coins.size > 1) {
            setmCoin(pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            setmCurrency(pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
        } else {
            setmCoin("")
            setmCurrency("")
        }
        super.setmPair(pair)
    }

    override fun initSideFilterList(): List<FilterBean> {
        val sideFilterList: MutableList<FilterBean> = ArrayList()
        sideFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all), 0))
        sideFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_buy), 1))
        // Side numbers: all 0, buy 1, sell -1.
        sideFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_sell), -1))
        return sideFilterList
    }

    override fun showFilterView(v: View, mark: View) {
        // The popup receives the full status list and the current selection so it can mark the
        // chosen entry.
        mPendParamBean.setOrderStatus(mOrderStatusFilterList, orderStatusFilterBean)
        super.showFilterView(v, mark)
    }

    override fun init(adapter: MultiItemTypeAdapter<*>?, pendType: Int, pair: String) {
        for (pendModel in mPendTypeList) {
            pendModel.init(adapter)
        }
        super.init(adapter, pendType, pair)
    }

    override fun update(bean: PendParamBean) {
        // orderStatusBean must be non-null here, or !! throws. It is stored before super.update so
        // the base refresh sees the new status.
        this.orderStatusFilterBean = bean.orderStatusBean!!
        super.update(bean)
    }

}
