/*
 * Drives the U-contract current-order list: five order-type tabs, a position-mode filter, pair
 * normalisation and batch cancel. batchCancel sends the selected order ids on a background
 * scheduler and handles the reply on the main thread. On success it shows a toast, asks the asset
 * manager for a delayed update and reloads through onRefres. canBatchCancel refills
 * cancelOrderList, which batchCancelNum reports, so the count is only current after that call.
 * setmPair stores pairs as "4" + coin + "_" + currency. showBatchCancel creates its confirm dialog
 * once and reuses it afterwards.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.activity.OrderHistoryListActivity
import com.velbetix.trade.activity.pend.BasePendModel.FilterBean
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.activity.pend.current.BaseCurrentPendModel
import com.velbetix.trade.activity.pend.current.UContractCurrentPendModel
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean
import com.velbetix.trade.activity.pend.weiget.BatchConfirmTipDialog
import com.velbetix.trade.activity.pend.weiget.UContractBatchConfirmTipDialog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

open class UContractCurrentPendPresenter(mContext: Context, baseView: IPendHistoryView, accountType: TradeEnumType.AccountType) :
    AbsContractPendPresenter(mContext, baseView, accountType) {

    /**
     * 合约当前委托 全仓 逐仓 筛选
     */
    private val mPositionModeFilterList: List<FilterBean> by lazy {
        initPositionModeFilterList()
    }

    /**
     * Created on first use and shown only while a batch-cancel request is running.
     */
    val mProgressDialog: ProgressDialog by lazy { ProgressDialog(mContext) }
    private var mBatchConfirmTipDialog: BatchConfirmTipDialog? = null


    val parmCancel: HashMap<String, Any> by lazy { HashMap() }
    /**
     * The same map is reused on every batch cancel, and "order_ids" is overwritten each time.
     */
    val parmBatchCancel: HashMap<String, Any> by lazy { HashMap() }


    override fun initPendType(): List<BaseCurrentPendModel> {
        val list: MutableList<BaseCurrentPendModel> = ArrayList()
        // Tabs in order: all, limit/market (type given as the literal 5), plan, track, and stop
        // profit/loss.
        list.add(UContractCurrentPendModel(mContext, mContext.getString(R.string.bcm_all), PendType.all))
        list.add(
            UContractCurrentPendModel(
                mContext,
                mContext.getString(R.string.btr_limit_or_market_price),
                5
            )
        )
        list.add(UContractCurrentPendModel(mContext, mContext.getString(R.string.btr_plan_order), PendType.plan))
        list.add(UContractCurrentPendModel(mContext, mContext.getString(R.string.btr_track_order), PendType.track))
        list.add(UContractCurrentPendModel(mContext, mContext.getString(R.string.btr_stop_profit_loss), PendType.stop_profit_loss))
        return list
    }

    /**
     * Cleared and refilled by canBatchCancel; batchCancelNum returns its size.
     */
    var cancelOrderList = mutableListOf<String>()
    override fun batchCancel(v: BatchConfirmTipDialog.BatchBean?) {
        // Only current-order models can list cancellable orders; any other model makes this a
        // no-op.
        if (mBasePendModel !is BaseCurrentPendModel) {
            return
        }
        val batchCancelOrders = (mBasePendModel as BaseCurrentPendModel).getBatchCancelOrders()
        // A null or empty selection returns before the dialog is shown, so no request is sent.
        if (CollectionUtils.isEmpty(batchCancelOrders)) return
        mProgressDialog.show()
        parmBatchCancel["order_ids"] = batchCancelOrders
        val body = RequestParms.build_V3(parmBatchCancel)
        val observable = NetworkUtils.getRequestService("33186").UCoinOrdersCancelBatch(body)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mProgressDialog.dismiss() }
        observable.subscribe({
            if (it.isSucc()) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                // Asset manager 1 gets a delayed update, then the list reloads to drop the
                // cancelled orders.
                Router.getFundService().getAssetsManager(1)?.updateDelay()
                onRefres()
            } else ErrPath.handle(mContext, it, null)
        }, {
            // Network errors only close the progress dialog, which doFinally handles.
        })
    }

    /**
     * 可以批量撤单的数量
     */
    override fun batchCancelNum(): Int {
        // Reflects the last canBatchCancel call and may be stale until it runs again.
        return cancelOrderList.size
    }

    /**
     * 是否支持批量撤单
     * 小于等于1条不可点击
     */
    override fun canBatchCancel(): Boolean {
        cancelOrderList.clear()
        // Only a model whose type is -1 permits batch cancel. Otherwise the list stays empty, so
        // batchCancelNum returns 0.
        if (mBasePendModel.type != -1) return false
        val batchCancelOrders = (mBasePendModel as BaseCurrentPendModel).getBatchCancelOrders()
        if (CollectionUtils.isEmpty(batchCancelOrders)) return false
        cancelOrderList.addAll(batchCancelOrders)
        // A single order is still stored in cancelOrderList, but this returns false, so at least
        // two orders are needed.
        return batchCancelOrders.size > 1
    }

    override fun clickMenu() {
        OrderHistoryListActivity.newInstance(mContext, getmPair(), mAccountType)
    }

    override fun getShowPair(): String {
        // Unlike the token presenter, no separator is added: "AAA" and "BBB" give "AAABBB".
        return if (TextUtils.isEmpty(getmCurrency()) && TextUtils.isEmpty(getmCoin()))
            showCoin
        else showCoin + showCurrency
    }

    override fun getmPair(): String {
        return super.getmPair()
    }

    override fun initSideFilterList(): List<FilterBean> {
        val sideFilterList: MutableList<FilterBean> = ArrayList()
        sideFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all), 0))
        sideFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_buy), 1))
        sideFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.btr_sell), -1))
        return sideFilterList
    }

    private fun initPositionModeFilterList(): List<FilterBean> {
        val positionModeFilterList: MutableList<FilterBean> = ArrayList()
        positionModeFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all), 0))
        // Position-mode numbers: all 0, cross margin 2, fixed margin 1.
        positionModeFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_cross_margin), 2))
        positionModeFilterList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_fixed_margin), 1))
        return positionModeFilterList
    }

    private var positionModeFilterBean: FilterBean
        get() = mPendRequestParamBean.positionModeFilterBean
        set(filterBean) {
            mPendRequestParamBean.positionModeFilterBean = filterBean
        }

    override fun setOtherFilterBeans() {
        // Resets the position mode to the first entry, "all".
        mPendRequestParamBean.positionModeFilterBean = mPositionModeFilterList[0]
    }

    override fun setmPair(pair: String?) {
        if (TextUtils.isEmpty(pair)) {
            // An empty or null pair clears coin and currency before the base presenter stores it.
            setmCoin("")
            setmCurrency("")
            super.setmPair(pair)
            return
        }
        // A "_" form has a leading "4" removed and "_" turned into "/", then it is rebuilt as "4" +
        // coin + "_" + currency. For example, "4AAA_BBB" becomes coin AAA, currency BBB, and pair
        // "4AAA_BBB".
        val newPair = if (pair!!.contains("_"))
            pair.replace("_", "/").removePrefix("4")
        else pair
        // A slash-form input such as "AAA/BBB" skips the replace step but is also stored as
        // "4AAA_BBB".
        val coins = newPair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (coins.size > 1) {
            setmCoin(coins[0])
            setmCurrency(coins[1])
            super.setmPair("4" + coins[0] + "_" + coins[1])
        } else {
            setmCoin("")
            setmCurrency("")
            // Without a separator there is no currency part to build the contract pair from
            super.setmPair(pair)
        }
    }

    override fun showFilterView(v: View, mark: View) {
        // This popup hides the time filter and the hidden-filter section, then receives the
        // position-mode options and the current choice.
        mPendParamBean.filterTime = false
        mPendParamBean.hasFilterHide = false
        mPendParamBean.setPositionMode(mPositionModeFilterList, positionModeFilterBean)
        super.showFilterView(v, mark)
    }

    override fun init(adapter: MultiItemTypeAdapter<Any>, pendType: Int, pair: String) {
        for (pendModel in mPendTypeList) {
            pendModel.init(adapter)
        }
        super.init(adapter, pendType, pair)
    }

    override fun showBatchCancel(v: View?) {
        // Built once. Its onConfirm does the same asset update and reload as a successful
        // batchCancel.
        if (mBatchConfirmTipDialog == null) {
            mBatchConfirmTipDialog = UContractBatchConfirmTipDialog(mContext)
            mBatchConfirmTipDialog!!.onConfirm = {
                Router.getFundService().getAssetsManager(1)?.updateDelay()
                onRefres()
            }
        }
        // An empty pair is passed as null, together with the current order-side filter.
        val pair = if (TextUtils.isEmpty(getmPair())) null else getmPair()
        mBatchConfirmTipDialog!!.checkShow(pair, mPendRequestParamBean.orderSide, true)
    }

    override fun update(bean: PendParamBean) {
        // positionModeBean must be non-null, or !! throws. It is stored before super.update
        // applies the other filters.
        this.positionModeFilterBean = bean.positionModeBean!!
        super.update(bean)
    }
}
