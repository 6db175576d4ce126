/*
 * Keeps an in-memory list of coin-contract stop-profit/stop-loss plan orders and tells one
 * listener, mCallBck, whenever the list changes. request() replaces the list with a server fetch
 * sorted newest first. callback(data) merges single-order updates by id. cancelTrade and
 * cancelAllTrade remove entries only after the server confirms. getPositionList reads filtered
 * copies of the list, and setContext must run before any cancel reply arrives because those
 * replies read mContext for toasts.
 */
package com.velbetix.trade.contract_coin.model

import android.content.Context
import android.text.TextUtils

import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.CoinPlanPendingBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.trade.R
import com.velbetix.trade.utils.OrderUtils

import io.reactivex.android.schedulers.AndroidSchedulers

open class CoinStopLimitListModel : IStopLimitList, BaseCallback<Any> {

    /**
     * Assigned only by setContext; reading it earlier throws because the property is lateinit.
     */
    lateinit var mContext: Context
    private val mData: MutableList<CoinPlanPendingBean> = ArrayList()

    /**
     * The listener receives this model so it can call getPositionList; it fires after every list
     * change and also when a fetch fails.
     */
    var mCallBck: ((IStopLimitList) -> (Unit))? = null
    var mProgress: ProgressDialog? = null

    override fun callback(data: Any?) {

        // Any other type, or null, is ignored without notifying.
        val bean = data as? CoinPlanPendingBean ?: return

        if (!bean.isStopLimit) return

        var found = false
        // Matching is by id. Removing inside the loop is followed at once by break, so the
        // iterator never advances over the modified list.
        for (it in mData) {
            if (it.id != bean.id) continue
            if (bean.isStopLimitRemove)
                mData.remove(it)
            else
                bean.copyToBean(it)
            found = true
            break
        }
        // An unseen id is inserted at index 0 to keep newest first; an unseen id flagged for
        // removal is simply dropped.
        if (!found && !bean.isStopLimitRemove)
            mData.add(0, bean)

        callback()
    }


    override fun setProgressDialog(dialog: ProgressDialog?) {
        mProgress = dialog
    }

    override fun request() {
        val params: MutableMap<String, Any> = HashMap()
        params["profit_type"] = 1
        params["pair"] = ""
        NetworkUtils.getRequestService("33060")
            .baseCoinPlanContractList(params)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSucc()) {

                    // The old list is cleared only on success, so a failed fetch keeps the
                    // previous entries.
                    mData.clear()
                    val sData = it.result as MutableList<CoinPlanPendingBean>
                    if (sData.size > 1)
                        // Descending createdAt, e.g. 300, 100, 200 becomes 300, 200, 100, which
                        // matches the index-0 inserts in callback(data).
                        sData.sortByDescending { item -> item.createdAt }

                    this@CoinStopLimitListModel.mData.addAll(sData)

                    mCallBck?.invoke(this@CoinStopLimitListModel)
                } else {
                    mCallBck?.invoke(this@CoinStopLimitListModel)
                }
            }, {
                mCallBck?.invoke(this@CoinStopLimitListModel)
            })
    }


    /**
     * Returns a new list of entries whose pair equals pair exactly (a null pair matches only null
     * pairs) and for which OrderUtils.isPositionLimit(side, order_side) holds.
     */
    override fun getPositionList(pair: String?, side: Int, isCross: Boolean): List<Any> {

        return mutableListOf<CoinPlanPendingBean>().apply {

            for (it in mData) {
                if (pair != it.pair || !OrderUtils.isPositionLimit(side, it.order_side))
                    continue
                add(it)
            }

        }
    }


    /**
     * 取消止盈止损
     */
    val parmsCancelTrade: HashMap<String, Any> = hashMapOf()
    /**
     * The shared parmsCancelTrade map is reused, with id overwritten on each call. doFinally
     * dismisses the progress dialog on success and on error alike. On success the entry is removed
     * locally instead of refetching.
     */
    override fun cancelTrade(orderId: String) {
        parmsCancelTrade["id"] = orderId
        mProgress?.show()
        NetworkUtils.getRequestService("33060")
            .baseCoinPlanContractCancelOrder(parmsCancelTrade)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mProgress?.dismiss() }
            .doOnError { ToastUtils.show(R.string.bcm_server_busy) }
            .subscribe {
                if (it.isSucc) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                    updateList(orderId)
                } else {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_failure))
                    callback()
                }
            }
    }

    /**
     * On success every stored order with this pair is removed, e.g. pairs A, B, A with pair A
     * leaves only B. On failure ErrPath handles the reply and the listener is not called.
     */
    override fun cancelAllTrade(pair: String) {
        val params: HashMap<String, Any> = hashMapOf()
        params["pair"] = pair
        mProgress?.show()
        NetworkUtils.getRequestService("33186")
            .UCoinPlanCancelBatch(RequestParms.build_V3(params))
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mProgress?.dismiss() }
            .doOnError { ToastUtils.show(R.string.bcm_server_busy) }
            .subscribe {
                if (it.isSucc) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_cancel_order_success))
                    mData.removeAll { bean -> bean.pair == pair }
                    callback()
                } else {
                    ErrPath.handle(mContext, it, null)
                }
            }
    }

    /**
     * Removes the first entry with this id and notifies; if no entry matches, the listener is not
     * called.
     */
    private fun updateList(orerId: String?) {
        for (data in this@CoinStopLimitListModel.mData) {
            val bean = (data as? CoinPlanPendingBean) ?: continue
            if (orerId != bean.id) {
                continue
            }
            this@CoinStopLimitListModel.mData.remove(bean)

            callback()
            break
        }
    }

    fun callback() {
        mCallBck?.invoke(this)
    }


    fun clear() {
        mData.clear()
        mCallBck?.invoke(this)
    }


    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches entries whose id is null.
     */
    override fun getPositionList(id: String?): List<Any> {
        val list = mutableListOf<CoinPlanPendingBean>()
        for (h in mData) {
            if (!TextUtils.equals(h.id, id))
                continue
            list.add(h)
        }
        return list
    }



    override fun setContext(context: Context) {
        mContext = context
    }

}
