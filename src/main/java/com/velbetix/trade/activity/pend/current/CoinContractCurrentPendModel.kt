/*
 * Loads the contract account's current orders page by page with its own Rx request, and lets the
 * user cancel one order from the list. query sends page, side, a fixed page size of 50 and pair,
 * then replaces or extends mTradePageBean depending on the page the server reports, and pushes it
 * to mCallback. A click in the adapter delegate registered by init calls cancelTrade, which shows
 * the shared progress dialog and posts the order id. On success it removes that order from the
 * local list instead of reloading. Batch cancel uses the ids of at most the first ten loaded
 * orders.
 */
package com.velbetix.trade.activity.pend.current

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.lib.model.BaseCoinOrderPageBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel.PageBean
import com.velbetix.trade.R
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.bean.PendRequestParamBean
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.model.get_order_pending
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CoinContractCurrentPendModel(context: Context, name: String, order_type: Int) : BaseCurrentPendModel(context, name, TradeEnumType.AccountType.CONTRACT,order_type) {
    /**
     * Reused for every cancel; the single order_id key is overwritten on each call.
     */
    val parmsCancelTrade = HashMap<String, Any>()
    internal val mProgressDialog : ProgressDialog by lazy {  ProgressDialog(mContext) }
    private fun cancelTrade(orderId:String)  {
        showProgressDialog()
        parmsCancelTrade.put("order_id", orderId)
        val body = RequestParms.build_V3(parmsCancelTrade)
        // The request runs on the executor's Rx scheduler and results arrive on the main thread,
        // so the dialog, the toasts and the list changes all happen on the UI thread; doFinally
        // closes the dialog after either success or error.
        NetworkUtils.getRequestService("33185").baseCoinOrderCancel(body)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
            .doOnError { ToastUtils.show(R.string.bcm_server_busy) }
            .subscribe({ v ->
                if (v.isSucc()) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                    updateList(orderId)
                } else {
                    ErrPath.handle(mContext, v,null)
                }
            }, { })
    }
    /**
     * Loops over the live list and stops right after removing, because continuing to iterate an
     * ArrayList that was changed inside the loop would throw ConcurrentModificationException.
     */
    private fun updateList(orerId : String){
        for (i in mTradePageBean.mData){
            if(i is BaseCoinOrderBean){
                if(orerId == i.id){
                    mTradePageBean.mData.remove(i)
                    mCallback.callback(mTradePageBean)
                    break;
                }
            }
        }
    }
    fun dimissmProgressDialog() {

        mProgressDialog.dismiss()
    }
    /**
     * Takes at most the first ten entries: with 25 loaded orders it returns the ids of orders 0 to
     * 9, and it skips any entry that is not a BaseCoinOrderBean.
     */
    override fun getBatchCancelOrders(): ArrayList<String> {
        val list = ArrayList<String>()
        if(CollectionUtils.isEmpty(mTradePageBean.mData)){
            return list
        }
        val firstOrders: List<*>
        if(mTradePageBean.mData.size > 10){
            firstOrders = mTradePageBean.mData.subList(0,10)
        }else{
            firstOrders = mTradePageBean.mData
        }

        firstOrders.let {
                for (i in it){
                    if(i is BaseCoinOrderBean){
                        list.add(i.id)
                    }
                }
        }
        return list
    }
    override fun init(adapter: MultiItemTypeAdapter<Any>) {
        val pendAdapter =   CoinCurrentPendAdapter(mContext)
        // The listener receives the row's item, and a BaseCoinOrderBean item starts a cancel of
        // that single order straight away.
        pendAdapter.setOnClickListener { view, s ->
            if(s is BaseCoinOrderBean){
                val id = s.id
                cancelTrade(id)
            }
        }
        pendAdapter.let {
            adapter.addItemViewDelegate(it)
        }
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        return   get_order_pending.build(mContext,object : TypeToken<CommPageBean<PendBean.ResultBeanX.ResultBean.ItemsBean>>() {}.type)
    }

    /**
     * Replaces the base path completely, so mapParam, getParams and mRequst are not used here, and
     * the base onSuc and onFail are not reached from this request.
     */
    override fun query(pageNo: Int, paramBean: PendRequestParamBean) {
        val map = HashMap<String, Any>()

        map["page"] = pageNo
        map["side"] = paramBean.orderSide
        map["page_size"] = 50
        map["pair"] = paramBean.getmPair()
        val body = RequestParms.build_V3(map)

        NetworkUtils.getRequestService("33185").baseCoinOrderList(body)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dimissmProgressDialog() }
            .subscribe(object : Consumer<BaseModelBeanV3<BaseCoinOrderPageBean>> {
                override fun accept(v: BaseModelBeanV3<BaseCoinOrderPageBean>) {
                    if (v.isSucc) {
                        mTradePageBean.tatalPage = v.result.totalPage
                        mTradePageBean.page = v.result.page
                        // The page returned by the server decides the merge: page 1 replaces the
                        // list, as a refresh does, and any later page appends. A load-more for
                        // page 2 after page 1 therefore leaves both pages' items in order.
                        if (mTradePageBean.page == 1) {
                            mTradePageBean.mData.clear()
                            mTradePageBean.mData.addAll(v.result.items)
                        } else {
                            mTradePageBean.mData.addAll(v.result.items)
                        }
                        mTradePageBean.status = PageBean.status_suc
                        mCallback.callback(mTradePageBean)
                    } else {
                        mTradePageBean.status = PageBean.status_fail
                        mCallback.callback(mTradePageBean)
                    }
                }
            }, Consumer<Throwable> {
                // An error thrown by the call leaves the existing rows in place and only marks the
                // status as failed.
                mTradePageBean.status = PageBean.status_fail
                mCallback.callback(mTradePageBean)
            })
    }
    fun showProgressDialog() {
        mProgressDialog.show()
    }

}
