/*
 * Keeps a local list of pending stop-profit and stop-loss orders and keeps it in step with the
 * server. request() loads the unsettled list newest first, callback(data) merges pushed order
 * updates into it, and cancelTrade drops an order once the server confirms the cancel. The two
 * getPositionList overloads filter that list by position id, or by pair, side and margin mode.
 * Every change ends with the no-argument callback() or mCallBck, and all list changes run in
 * main-thread subscribers or callbacks.
 */
package com.velbetix.trade.contract_coin.model

import android.text.TextUtils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.lib.model.BaseUStopProfitBean
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

class UCoinStopLimitListModel : CoinStopLimitListModel() {
    /**
     * Sorted newest first after request(); pending orders that arrive later are inserted at index
     * 0.
     */
    private val mData: MutableList<BaseUStopProfitBean> = ArrayList()

    /**
     * Removes the first entry whose id equals orerId and then notifies; if no id matches, the list
     * is unchanged and nothing is sent.
     */
    private fun updateList(orerId: String?) {
        for (data in mData) {
            if (data !is BaseUStopProfitBean) continue
            if (orerId == data.getId()) {
                // The loop breaks right after removing, so iteration never continues over the
                // changed list.
                mData.remove(data)
                callback()
                break
            }
        }
    }

    /**
     * Merges one pushed order: an entry with the same id is removed when the order is no longer
     * pending, otherwise it is passed to copyToBean and keeps its place. An unknown id is added at
     * the top only when pending.
     */
    override fun callback(data: Any?) {
        val orderListBean: BaseCoinOrderBean? = data as? BaseCoinOrderBean
        // Non-order data and orders that are not stop-profit/loss orders leave the list alone and
        // send no notification.
        if (orderListBean == null || !orderListBean.isStopProfitLossOrder()) {
            return
        }
        val baseUStopProfitBean = BaseUStopProfitBean.createFromBaseCoinOrderBean(orderListBean)
        var isHas = false
        for (data in mData) {
            if (data.getId() != baseUStopProfitBean.getId()) continue
            if (!baseUStopProfitBean.isCurrentOrderPending()) {
                mData.remove(data)
            } else {
                baseUStopProfitBean.copyToBean(data)
            }
            isHas = true
            break
        }
        if (!isHas) {
            if (baseUStopProfitBean.isCurrentOrderPending()) {
                mData.add(0, baseUStopProfitBean)
            }
        }
        // Notifies even when the update changed nothing, for example when a non-pending order with
        // an unknown id arrives.
        callback()
    }

    override fun cancelTrade(orderId: String) {
        // parmsCancelTrade is shared across calls; each cancel overwrites its id.
        parmsCancelTrade["id"] = orderId
        parmsCancelTrade["market"] = "lpc"
        mProgress?.show()
        NetworkUtils.getRequestService("33186")
            .UCoinOrderCancel(parmsCancelTrade)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mProgress?.dismiss()
            }
            .doOnError {
                ToastUtils.show(R.string.bcm_server_busy)
            }
            .subscribe({ v ->
                if (v.isSucc) {
                    ToastUtils.showShort(
                        mContext,
                        mContext.getString(R.string.btr_cancel_order_success)
                    )
                    // On success the order is removed locally instead of reloading the whole list.
                    updateList(orderId)
                } else {
                    ToastUtils.showShort(
                        mContext,
                        mContext.getString(R.string.btr_cancel_order_failure)
                    )
                    // A refused cancel still notifies, so the view redraws from the unchanged
                    // list.
                    callback()
                }
            }, {})
    }


    override fun getPositionList(id: String?): List<Any> {
        val datas: MutableList<Any> = ArrayList()
        for (data in mData) {
            // TextUtils.equals treats two nulls as equal, so a null id matches entries with no
            // position id.
            if (TextUtils.equals(data.getmPositionId(), id)) {
                datas.add(data)
            }
        }
        return datas
    }


    override fun request() {
        val map = HashMap<String, Any>()
        map["market"] = "lpc"
        map["status"] = "unsettled"
        map["type"] = "16,17,32,33"
        NetworkUtils.getRequestService("33186")
            .baseUStopProfitList(map)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ v ->
                if (v.isSucc) {
                    // The list is cleared only on success; a failed or errored request keeps the
                    // old list but still invokes mCallBck.
                    mData.clear()
                    val temp = v.result!!
                    if (temp.size > 1) {
                        // Sorts by getCreatedAt descending, so the newest order comes first.
                        temp.sortByDescending { it.getCreatedAt() }
                    }
                    mData.addAll(temp)
                }
                mCallBck?.invoke(this)
            }, {
                mCallBck?.invoke(this)
            })
    }

    override fun getPositionList(pair: String?, side: Int, isCross: Boolean): List<Any> {
        val datas: MutableList<Any> = ArrayList()
        for (data in mData) {
            // An entry matches when its pair equals pair, its isCross() equals isCross, and
            // isPositionLimit accepts the given side with the order's side.
            if (TextUtils.equals(
                    data.getPair(),
                    pair
                ) && data.isCross() == isCross && CoinCurrentPendAdapter.isPositionLimit(
                    side.toInt(),
                    data.getOrder_side()
                )
            ) {
                datas.add(data)
            }
        }
        return datas
    }

}
