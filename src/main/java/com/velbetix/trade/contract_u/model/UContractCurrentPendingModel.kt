/*
 * Keeps the list of unsettled orders for the "lpc" market, loaded from request service "33186",
 * and shows it under a tab whose title carries the order count. A full reload replaces the stored
 * page data, while pushed order updates patch it in place. Every change funnels through
 * callback(), which runs the base refresh, the batch-cancel button state and the per-pair price
 * marks kept in DataContextApplication. Order types are picked through pendType and applied by the
 * filter callback. Single cancels come from row clicks, and batch cancels come from the bound
 * filter widget through a confirm dialog.
 */
package com.velbetix.trade.contract_u.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.datasrc.DataContextApplication
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.weiget.BatchConfirmTipDialog
import com.velbetix.trade.activity.pend.weiget.UContractBatchConfirmTipDialog
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.contract_u.item.UCurrentPendAdapter
import com.velbetix.trade.widget.TradeFilterWidgetView
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Comparator
import java.util.HashMap

//U Contract Current Pending Model

class UContractCurrentPendingModel : CPendModel<BaseCoinOrderBean> {
    var mTradeFilterWidgetView: TradeFilterWidgetView? = null
    var mBatchConfirmTipDialog: BatchConfirmTipDialog? = null
    private val mOnClickPairCallback: BaseCallback<String>

    constructor(mContext: Context, title: String, mOnClickPairCallback: BaseCallback<String>) : super(
        mContext,
        title,
        2
    ) {
        //all pending

        pendType = -1
        // pendType -1 means no type filter, so every pending order is listed until
        // setCurrentOrderPendingType picks a type.
        mAccount = TradeEnumType.AccountType.CONTRACT

        // Filters by pendType: 5 keeps common, 10 plan, 30 track and 40 stop-profit/loss orders.
        // Any other value except -1 leaves the list empty.
        mDataListFilterCallback = object : BaseChildFragmengModel.DataListFilterCallback {

            @SuppressLint("SetTextI18n")
            override fun filterDataList(dataList: List<Any>): List<Any> {

                if (pendType == -1) {

                    // Everything from the first "(" on is replaced by the new count, so
                    // "Orders(3)" with 5 items becomes "Orders(5)". If tab is null, the title is
                    // left as it is.
                    tab?.text = (tab?.text.toString().split("(")[0] + "(" + dataList.size + ")")

                    return dataList
                } else {
                    val filteredList: MutableList<BaseCoinOrderBean> = ArrayList()

                    for (item in dataList) {
                        var flag: Boolean = false
                        item as BaseCoinOrderBean

                        if ((pendType == 5 && item.isCommonOrder())
                            || (pendType == 10 && item.isPlanOrder())
                            || (pendType == 30 && item.isTrackOrder())
                            || (pendType == 40 && item.isStopProfitLossOrder())
                        )
                            flag = true

                        if (flag) filteredList.add(item)
                    }
                    tab?.text = (tab?.text.toString().split("(")[0] + "(" + filteredList.size + ")")

                    return filteredList
                }
            }
        }
        this.mOnClickPairCallback = mOnClickPairCallback
    }


    /**
     * Running callback() makes the new type take effect on the data already held, with no network
     * reload.
     */
    override fun setCurrentOrderPendingType(pendType: Int) {
        super.setCurrentOrderPendingType(pendType)
        callback()
    }



    @SuppressLint("CheckResult")
    override fun onLoadMore() {
        loadData(mPageBean.page+1)
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {

        // A tap on the cancel view cancels that order by id. A tap on the pair view passes the
        // order's kPair to the pair callback given to the constructor.
        val adapterC: CoinCurrentPendAdapter = UCurrentPendAdapter(mContext)
        adapterC.setOnClickListener { v, `object` ->
            if (v.id == R.id.pending_cancel_tv && `object` is BaseCoinOrderBean) {
                cancelTrade(`object`.id)
            } else if (v.id == R.id.pending_pair && `object` is BaseCoinOrderBean) {
                mOnClickPairCallback.callback(
                    `object`.kPair
                )
            }
        }
        adapter.addItemViewDelegate(adapterC)
    }

    override fun onRefresh() {
        loadData(1)
    }

    @SuppressLint("CheckResult")
    private fun loadData(page: Int) {
        val listDatas: Flowable<BaseModelBeanV3<List<BaseCoinOrderBean>>>
        val params: MutableMap<String, Any> = java.util.HashMap<String, Any>()
        params["market"] = "lpc"
        params["status"] = "unsettled"
        // The symbol is sent only when onlyCurrent is set, so then only coinPair's orders are
        // asked for; otherwise orders of all pairs come back.
        if (onlyCurrent) params["symbol"] = if (onlyCurrent) coinPair else ""
        // The request runs on the Rx scheduler and results come back on the main thread because
        // they touch mData and views. doFinally dismisses the dialog on success, error or disposal
        // alike.
        listDatas = NetworkUtils.getRequestService("33186").UCoinOrderList(params)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
        listDatas
            .subscribe({ o: BaseModelBeanV3<List<BaseCoinOrderBean>> ->
                if (o.isSucc) {
                    // The result replaces the held list outright rather than being appended to it.
                    mPageBean.mData.clear()
                    mPageBean.mData.addAll(o.result)

                    mPageBean.status = BaseChildFragmengModel.PageBean.status_suc

                    callback()
                } else {
                    // On a failed response the old list stays, and only the status is marked
                    // failed.
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    callback()
                }

            }, {
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                callback()
            })
    }

    /**
     * The base refresh runs first, then the batch-cancel button, then the price marks, which are
     * rebuilt from the full mData.
     */
    override fun callback() {
        super.callback()
        updateIsShowBatchCancelBtn()
        updateCurrentPend(mPageBean.mData)
    }

    fun bindTradeFilterWidgetView(tradeFilterWidgetView: TradeFilterWidgetView?) {
        mTradeFilterWidgetView = tradeFilterWidgetView
        if (tradeFilterWidgetView != null) {
            // The widget's batch-cancel request opens the confirm dialog for the current scope.
            tradeFilterWidgetView.setOnBatchCancelOrderListener { view ->
                showBatchCancel(view)
            }
        }
    }

    fun bindTab(tab: TabLayout.Tab?) {
        this.tab = tab
    }

    /**
     * 显示提示框
     *
     * @param view
     */
    private fun showBatchCancel(view: View) {

        // The dialog is built once and reused. After a confirmed batch cancel it asks the asset
        // manager to update and reloads the list.
        if (mBatchConfirmTipDialog == null) {

            mBatchConfirmTipDialog =  UContractBatchConfirmTipDialog(mContext)
            mBatchConfirmTipDialog?.onConfirm = {
                val manager = Router.getFundService().getAssetsManager(1)
                manager?.updateDelay()
                onRefresh()
            }
        }
        // With onlyCurrent set, only coinPair is passed; otherwise an empty pair is passed.
        mBatchConfirmTipDialog?.checkShow( if (onlyCurrent)  coinPair else "" , 0, false)
    }

    /**
     * Applies a pushed order update. List payloads are ignored, and any other non-bean payload
     * fails the cast with ClassCastException. Updates for other pairs are dropped when onlyCurrent
     * is set.
     */
    override fun callback(data: Any?) {
        if (data is List<*>)
            return
        val coinOrder = data as BaseCoinOrderBean
        if (null == mPageBean.mData)
            return

        if (onlyCurrent && coinOrder.pair != coinPair) return

        var isNeedAddToList = true
        for (`object` in mPageBean.mData) {
            val orderD = `object` as BaseCoinOrderBean
            // An order matched by id is removed once it is no longer pending, or else updated in
            // place by copying the pushed fields into it.
            if (orderD.id == coinOrder.id) {
                if (!coinOrder.isCurrentOrderPending()) {
                    mPageBean.mData.remove(`object`)
                } else {
                    coinOrder.copyToBean(orderD)
                }
                isNeedAddToList = false
                // The break right after remove stops the loop before it can advance over the
                // modified list.
                break
            }
        }
        if (isNeedAddToList && coinOrder.isCurrentOrderPending()) {
            // A newly pending order goes at the top as a fresh copy, so the list never holds the
            // pushed object itself.
            mPageBean.mData.add(0, coinOrder.copyToBean(BaseCoinOrderBean()))
        }

        callback()
    }

    /**
     * Sorts newer createdAt first.
     */
    val compare =
        Comparator<BaseCoinOrderBean> { o1, o2 -> if (o1.createdAt < o2.createdAt) 1 else -1 }


    /**
     * This map is reused by every cancel.
     */
    val parmsCancelTrade: HashMap<String, Any> = HashMap()
    @SuppressLint("CheckResult")
    private fun cancelTrade(orerId: String) {
        showProgressDialog()
        // Both keys are overwritten on each call, so no value from an earlier cancel is left
        // behind.
        parmsCancelTrade["id"] = orerId
        parmsCancelTrade["market"] = "lpc"
        NetworkUtils.getRequestService("33186").UCoinOrderCancel(parmsCancelTrade)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dimissmProgressDialog()
            }.doOnError {
                // The error path shows a busy toast, and the empty error handler in subscribe
                // keeps the error from going unhandled.
                ToastUtils.show(R.string.bcm_server_busy)
            }
            .subscribe({ o ->
                if (o.isSucc) {
                    ToastUtils.showShort(
                        mContext,
                        mContext.getString(R.string.btr_cancel_order_success)
                    )
                    // On success the order is dropped locally instead of reloading the whole list.
                    updateList(orerId)
                } else ErrPath.handle(mContext, o, null)
            }, { })
    }


    private fun updateList(orerId: String) {
        for (itemBean in mPageBean.mData) {
            if (itemBean is BaseCoinOrderBean) {
                if (orerId == itemBean.id) {
                    // The break after remove ends the loop while it is still safe to do so.
                    mPageBean.mData.remove(itemBean)
                    callback()
                    break
                }
            }
        }
    }

    private fun updateIsShowBatchCancelBtn() {
        if (mTradeFilterWidgetView == null) return
        var isShowBatchCancel = false
        // The button shows only for the all-types view and only with at least two orders: one
        // order hides it, and three show it.
        if (pendType == -1) {
            isShowBatchCancel = mPageBean.mData.size > 1
        }
        mTradeFilterWidgetView?.setIsHaveOrderToBatchCancel(isShowBatchCancel)
    }

    private fun updateCurrentPend(list: List<Any>) {
        // The map is cleared on every call, so an empty list leaves no marks. After that, each
        // order of coinPair adds its price and side.
        DataContextApplication.getInstance().clearPendMapC()
        if (CollectionUtils.isEmpty(list)) return
        for (`object` in list) {
            if (`object` is BaseCoinOrderBean) {
                if (TextUtils.equals(coinPair, `object`.pair) ) {
                    DataContextApplication.getInstance()
                        .putCPend(`object`.price, `object`.isBuy)
                }
            }
        }
    }

    /**
     * Switches the active pair and clears its dots. With onlyCurrent set, the list depends on the
     * pair and is reloaded. Otherwise it already holds all pairs, so only the derived state is
     * recomputed.
     */
    fun registChanel(pair: String) {
        coinPair = pair
        DataContextApplication.getInstance().cCoin_Dots.clear()

        if (onlyCurrent) onRefresh()
        else callback()
    }


}
