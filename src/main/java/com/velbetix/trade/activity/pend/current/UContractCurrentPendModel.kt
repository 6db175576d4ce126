/*
 * Drives the contract "current orders" page, which lists unsettled orders with a cancel button and
 * a link to trade each order's pair. init registers the row delegate and its click handling, and
 * query builds the filter map and fetches orders off the main thread. The result lands in
 * mTradePageBean on the main thread, and mCallback reports it. mTradePageBean.mData is shared
 * state: query replaces it, getBatchCancelOrders reads it, and a successful single cancel removes
 * one row in place through updateList instead of re-querying.
 */
package com.velbetix.trade.activity.pend.current

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.velbetix.trade.R
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.bean.PendRequestParamBean
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.contract_u.item.UCurrentPendAdapter
import com.velbetix.trade.model.get_order_pending
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class UContractCurrentPendModel(
    context: Context,
    name: String, order_type: Int
) : BaseCurrentPendModel(
    context, name,
    TradeEnumType.AccountType.CONTRACT, order_type
) {
    /**
     * Reused for every cancel request, and its "id" is overwritten each time; the success handler
     * reads the id back from this map, not from the orderId argument.
     */
    val parmsCancelTrade: HashMap<String, Any> = HashMap<String, Any>()

    override fun init(adapter: MultiItemTypeAdapter<Any>) {
        val pendAdapter: CoinCurrentPendAdapter = UCurrentPendAdapter(mContext)
        //设置监听
        pendAdapter.setOnClickListener { view, bean ->
            if (view.id == R.id.pending_cancel_tv) {
                if (bean is BaseCoinOrderBean) {
                  cancelTrade(bean.id)
                }
                return@setOnClickListener
            }
            if (view.id == R.id.pending_pair) {
                if (bean is BaseCoinOrderBean) {

                    // Opens the trading screen for this order's pair under the contract account
                    // type.
                    TradeUtils.toTrade(
                        mContext,
                        TradeEnumType.AccountType.CONTRACT,
                       bean.getKPair() ,  true
                    )

                }
            }
        }
        // Registers the delegate on the shared multi-type adapter so pending rows render through
        // UCurrentPendAdapter.
        adapter.addItemViewDelegate(pendAdapter)
    }
    /**
     * 网络请求实体类
     */
    override fun initRequestModel(): BaseRequestModel<*, *> {
        // The TypeToken makes the request model parse a paged list of ItemsBean; query below
        // fetches through a separate service call.
        return get_order_pending.build(
            mContext,
            object : TypeToken<CommPageBean<PendBean.ResultBeanX.ResultBean.ItemsBean?>?>() {}.type
        )
    }

    /**
     * Returns the ids of at most the first ten loaded orders, or an empty list when nothing is
     * loaded; with 15 rows, subList(0, 10) is scanned, and non-BaseCoinOrderBean rows are skipped,
     * so fewer than ten ids can come back.
     */
    override fun getBatchCancelOrders(): ArrayList<String> {
        val orders = ArrayList<String>()
        if (CollectionUtils.isEmpty(mTradePageBean.mData)) {
            return orders
        }
        //最多10个
        val list: List<Any>? = if (mTradePageBean.mData.size > 10) {
            mTradePageBean.mData.subList(0, 10)
        } else {
            mTradePageBean.mData
        }
        if (null != list) {
            for (i in list) {
                  if (i is BaseCoinOrderBean) {
                    orders.add(i.id);

                }
            }
        }
        return orders
    }

    @SuppressLint("CheckResult")
    override fun query(pageNo: Int, paramBean: PendRequestParamBean) {
        val mPendReqMap = HashMap<String, Any?>()

        mPendReqMap["side"] = paramBean.orderSide
        mPendReqMap["margin_method"] = paramBean.positionMode
        mPendReqMap["market"] = "lpc"
        mPendReqMap["status"] = "unsettled"

        // 委托类型由当前页面类型决定
        if (type == 5) {
            mPendReqMap["type"] = "0,1"
        } else if (type == 10) {
            mPendReqMap["type"] = "64,65"
        } else if (type == 30) {
            mPendReqMap["type"] = "48"
        } else if (type == 40) {
            mPendReqMap["type"] = "16,17,32,33"
        }

        //交易对
        if (!TextUtils.isEmpty(paramBean.getmPair())) {
            mPendReqMap["symbol"] = paramBean.getmPair()
        }
        val flowable: Flowable<*> =
            NetworkUtils.getRequestService("33186").UCoinOrderList(mPendReqMap)
        flowable.subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list: Any ->
                if ((list as BaseModelBeanV3<*>).isSucc()) {
                    // Copied into a MutableList so updateList can later remove rows from it.
                    mTradePageBean.mData = (list.getResult() as List<Any>?)!!.toMutableList()
                    mTradePageBean.status = BaseChildFragmengModel.PageBean.status_suc
                    mCallback.callback(mTradePageBean)
                } else {
                    // A failed response still calls back, with status_fail, so the page can leave
                    // its loading state.
                    mTradePageBean.status = BaseChildFragmengModel.PageBean.status_fail
                    mCallback.callback(mTradePageBean)
                }
            }) { throwable: Throwable? ->
                mTradePageBean.status = BaseChildFragmengModel.PageBean.status_fail
                mCallback.callback(mTradePageBean)
            }
    }


      /**
       * Created lazily, so the dialog exists only once a cancel has started.
       */
      internal val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(mContext)
    }
    private fun cancelTrade(orderId: String) {
        showProgressDialog()
        parmsCancelTrade["id"] = orderId
        parmsCancelTrade["market"] = "lpc"
        val flowable: Flowable<*> =
            NetworkUtils.getRequestService("33186")
                .UCoinOrderCancel(parmsCancelTrade)
        flowable.subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dimissmProgressDialog()
            }
            .doOnError {
                // The error toast is shown here, and the empty consumer at the end of subscribe
                // keeps RxJava from routing the error to its global handler.
                ToastUtils.show(R.string.bcm_server_busy)
            }.subscribe({ modelBeanV3: Any ->
                if ((modelBeanV3 as BaseModelBeanV3<*>).isSucc()) {
                    ToastUtils.showShort(
                        mContext,
                        mContext.getString(R.string.btr_cancel_order_success)
                    )
                    // Removes the row locally instead of reloading the list.
                    updateList(parmsCancelTrade["id"]!!.toString())
                } else {
                    // A non-success response goes to ErrPath.handle, and the list is left
                    // unchanged.
                    ErrPath.handle(mContext, modelBeanV3,null)
                }
            }) { }
    }

    /**
     * 本地更新列表
     *
     * @param orderId
     */
    private fun updateList(orderId: String) {
        // Linear search that stops at the first row with a matching id; if no row matches, nothing
        // is removed and no callback fires.
        var bean: Any? = null
        for (current in mTradePageBean.mData) {
            if (current is BaseCoinOrderBean  ) {
                if (orderId == current.id) {
                    bean = current
                    break
                }
            }
        }
        if (null != bean) {
            mTradePageBean.mData.remove(bean)
            mCallback.callback(mTradePageBean)
        }
    }

    fun showProgressDialog() {
        mProgressDialog.show()
    }
    fun dimissmProgressDialog() {
        mProgressDialog.dismiss()
    }
}
