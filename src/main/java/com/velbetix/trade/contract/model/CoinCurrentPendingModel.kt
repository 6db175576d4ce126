/*
 * Current-order list for coin-margined contracts. Pages load from the network, and page 1 replaces
 * the list. Pushed order updates arrive through callback(data) and are merged in. Rows can be
 * cancelled one by one or through a batch dialog. Every callback() then updates the batch-cancel
 * button and rewrites the shared cCoin_Dots price marks from the orders of the selected pair.
 */
package com.velbetix.trade.contract.model

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.datasrc.DataContextApplication
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.lib.model.BaseCoinOrderPageBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.weiget.BatchConfirmTipDialog
import com.velbetix.trade.activity.pend.weiget.CoinContractBatchConfirmTipDialog
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.RequestBody

/**
 * 币本位合约当前委托
 */
class CoinCurrentPendingModel(mContext: Context, title: String) :
    CPendModel<BaseCoinOrderBean>(mContext, title, 2) {

    /**
     * Created on the first batch-cancel tap and reused after that.
     */
    var mBatchConfirmTipDialog: BatchConfirmTipDialog? = null
    var tv_batch_cancel: TextView? = null
    /**
     * Shared between cancels: order_id is overwritten on each call and read back when a cancel
     * succeeds.
     */
    val parmsCancelTrade = HashMap<String, Any?>()

    init {
        // Replaces the CONTRACT default set by the base class.
        mAccount = TradeEnumType.AccountType.CONTRACT_COIN
    }

    private fun canBatchCancel(): Boolean {
        return true
    }

    /**
     * 撤销单个订单
     *
     * @param orderId
     */
    private fun cancelTrade(orderId: String) {
        // doFinally dismisses this on success and on error alike.
        showProgressDialog()
        parmsCancelTrade["order_id"] = orderId
        val parms: RequestBody = RequestParms.build_V3(parmsCancelTrade)
        NetworkUtils.getRequestService("33185")
            .baseCoinOrderCancel(parms)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dimissmProgressDialog()
            }.doOnError { ToastUtils.show(R.string.bcm_server_busy) } //服务器繁忙
            //处理回调
            .subscribe({ bean ->
                if (bean.isSucc()) {
                    ToastUtils.showShort(
                        mContext,
                        mContext.getString(R.string.btr_cancel_order_success)
                    )
                    // Reads the id back from the shared map, not from the orderId parameter.
                    val orderId = parmsCancelTrade["order_id"]!!
                    updateList(orderId.toString())
                } else {
                    ErrPath.handle(mContext, bean, null)
                }
            }, { })
    }

    /**
     * Sends the selected pair only when onlyCurrent is set; otherwise the pair is an empty string.
     */
    private fun loadData(page: Int) {
        val parms: MutableMap<String, Any> = HashMap()
        parms["page"] = page
        parms["order_side"] = 0
        parms["page_size"] = 50
        parms["pair"] = if (onlyCurrent) coinPair else ""
        val body: RequestBody = RequestParms.build_V3(parms)
        NetworkUtils.getRequestService("33185")
            .baseCoinOrderList(body)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dimissmProgressDialog()
            }
            //处理回调
            .subscribe({ bean ->
                if (bean.isSucc) {
                    val data: BaseCoinOrderPageBean = bean.result as BaseCoinOrderPageBean
                    // Page numbers come from the response, so onLoadMore asks for the server's
                    // page plus one.
                    mPageBean.tatalPage = data.totalPage
                    mPageBean.page = data.page
                    if (mPageBean.page == 1) {
                        mPageBean.mData.clear()
                        mPageBean.mData.addAll(data.items)
                    } else {
                        mPageBean.mData.addAll(data.items)
                    }
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_suc
                    callback()
                } else {
                    mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    callback()
                }
            }, {
                // Every outcome ends in callback(), so the button and price marks refresh even on
                // failure.
                mPageBean.status = BaseChildFragmengModel.PageBean.status_fail
                callback()
            })
    }

    private fun showBatchCancel(v: View) {
        if (null == mBatchConfirmTipDialog) {
            mBatchConfirmTipDialog = CoinContractBatchConfirmTipDialog(mContext)
            var model = this
            // After confirming, asset data is refreshed with a delay and the list reloads from
            // page 1.
            mBatchConfirmTipDialog!!.onConfirm = {
                Router.getFundService().getAssetsManager(1)?.updateDelay()
                model.onRefresh()
            }
        }
        mBatchConfirmTipDialog!!.checkShow(if (onlyCurrent) coinPair else "", 0, false)
    }

    private fun updateCacelAll() {
        // The button shows only with two or more orders; before setTopView it is null, and nothing
        // changes.
        if (canBatchCancel() && mPageBean.mData.size > 1) {
            // 显示批撤按钮
            if (tv_batch_cancel != null) {
                tv_batch_cancel!!.visibility = View.VISIBLE
            }
        } else {
            if (tv_batch_cancel != null) {
                tv_batch_cancel!!.visibility = View.GONE
            }
        }
    }

    /**
     * 更新当前委托价格在K线展示
     */
    private fun updateCurrentPend(list: List<Any>) {
        // Cleared first so stale prices never remain. Only orders whose pair equals coinPair are
        // added, even when onlyCurrent is false.
        DataContextApplication.getInstance().cCoin_Dots.clear()
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        for (o in list) {
            if (o is BaseCoinOrderBean) {
                if (TextUtils.equals(coinPair, o.pair)) {
                    DataContextApplication.getInstance().putCCoinPend(o.price, o.isBuy)
                }
            }
        }
    }

    private fun updateList(orerId: String) {
        // Removes the first order with that id and stops at once, so the loop never continues over
        // the changed list.
        for (o in mPageBean.mData) {
            if (o is BaseCoinOrderBean) {
                if (orerId == o.id) {
                    mPageBean.mData.remove(o)
                    callback()
                    break
                }
            }
        }
    }

    /**
     * A non-BaseCoinOrderBean argument throws a cast exception. For example, a push whose id is
     * already in the list and is no longer pending is removed. If it is still pending, its fields
     * are copied into the existing item. An unknown id that is pending is inserted at the top.
     */
    override fun callback(data: Any?) {
        val bean = data as BaseCoinOrderBean
        if (mPageBean.mData == null) {
            return
        }

        //如果开启 只显示当前币
        if (onlyCurrent && bean.pair != coinPair) {
            return
        }
        var found = false
        for (obj in mPageBean.mData) {
            var item = obj as BaseCoinOrderBean
            //如果是当前委托订单列表中的数据 更新或删除
            if (item.id == bean.id) {
                //如果isCurrentOrderPending == false 从列表中删除 否则直接更新
                if (!bean.isCurrentOrderPending()) {
                    mPageBean.mData.remove(obj)
                } else {
                    bean.copyToBean(item)
                }
                found = true
                break
            }
        }


        //判断是否需要在当前委托列表中插入数据
        if (!found && bean.isCurrentOrderPending()) {
            // Inserts a fresh copy, so later pushes never alias the pushed object.
            mPageBean.mData.add(0, bean.copyToBean(BaseCoinOrderBean()))
        }
        callback()
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        val adapterDelegate =
            CoinCurrentPendAdapter(mContext)
        // Tapping any order row sends a cancel right away, with no confirmation.
        adapterDelegate.setOnClickListener { view, t ->
            if (t is BaseCoinOrderBean) {
                var orderId = t.id
                cancelTrade(orderId)
            }
        }
        adapter.addItemViewDelegate(adapterDelegate)
    }

    override fun onLoadMore() {
        loadData(mPageBean.page + 1)
    }

    override fun onRefresh() {
        loadData(1)
    }

    fun registChanel(pair: String) {
        coinPair = pair
        // When onlyCurrent is set, the list is filtered by pair and must be reloaded. Otherwise it
        // already holds every pair, so only the button and price marks are recomputed.
        DataContextApplication.getInstance().cCoin_Dots.clear()
        if (onlyCurrent) {
            onRefresh()
        } else {
            callback()
        }
    }

    override fun setTopView(topParent: FrameLayout) {
        // Old top views are removed first so repeated calls don't stack buttons.
        topParent.removeAllViews()
        val root =
            LayoutInflater.from(mContext).inflate(R.layout.btr_top_batch_cancel, topParent)
        tv_batch_cancel = root.findViewById(R.id.tv_batch_cancel)
        root.layoutParams = (LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        var model = this
        tv_batch_cancel?.setOnClickListener(View.OnClickListener { view -> model.showBatchCancel(view) })
    }

    override fun callback() {
        // The base update runs first; the batch-cancel button and price marks then use the same
        // mData.
        super.callback()
        updateCacelAll()
        updateCurrentPend(mPageBean.mData)
    }
}
