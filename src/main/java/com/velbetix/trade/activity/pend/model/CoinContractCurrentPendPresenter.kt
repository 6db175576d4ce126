/*
 * Presenter for current (open) orders on coin-margined contracts, reusing the U-contract presenter
 * with the CONTRACT_COIN account type. It offers a single order list whose model is built with
 * type -1. showBatchCancel opens a confirmation dialog for the current pair and side. batchCancel
 * posts the selected order ids, and on success it shows a toast, calls updateDelay on assets
 * manager 1 and refreshes. setmPair normalises incoming pairs and triggers filterChange.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.IPendHistoryView
import com.velbetix.trade.activity.pend.current.BaseCurrentPendModel
import com.velbetix.trade.activity.pend.current.CoinContractCurrentPendModel
import com.velbetix.trade.activity.pend.weiget.BatchConfirmTipDialog
import com.velbetix.trade.activity.pend.weiget.CoinContractBatchConfirmTipDialog

import io.reactivex.android.schedulers.AndroidSchedulers

class CoinContractCurrentPendPresenter(context: Context, baseView: IPendHistoryView) :
    UContractCurrentPendPresenter(context, baseView, TradeEnumType.AccountType.CONTRACT_COIN) {


    /**
     * Created once and reused; its onConfirm handler is attached only on that first creation.
     */
    var mBatchConfirmTipDialog: BatchConfirmTipDialog? = null



    override fun initPendType(): MutableList<BaseCurrentPendModel> {
        val pend = ArrayList<BaseCurrentPendModel>()
        var name = mContext.getString(R.string.btr_current_order_pending)
        pend.add(CoinContractCurrentPendModel(mContext, name, -1))
        return pend
    }

    override fun showBatchCancel(v: View?) {
        if(mBatchConfirmTipDialog == null){
            mBatchConfirmTipDialog = CoinContractBatchConfirmTipDialog(mContext)
            mBatchConfirmTipDialog!!.onConfirm = {
                Router.getFundService().getAssetsManager(1)
                    ?.updateDelay()
                onRefres()
            }
        }
        // An empty pair is passed as null.
        val pair: String? = if(TextUtils.isEmpty(getmPair())) null else getmPair()
        mBatchConfirmTipDialog?.checkShow(pair, mPendRequestParamBean.orderSide,true)
    }

    override fun batchCancel(v: BatchConfirmTipDialog.BatchBean?) {
        val model = mBasePendModel
        // Returns silently when the current model is not a BaseCurrentPendModel or has no orders
        // selected, so no progress dialog appears.
        if (model !is BaseCurrentPendModel) return
        val cancelOrders: ArrayList<String>? = model.getBatchCancelOrders()
        if (CollectionUtils.isEmpty(cancelOrders)) {
            return
        }
        // doFinally below dismisses this on both success and error.
        mProgressDialog.show()
        // parmBatchCancel is reused across calls; order_ids is overwritten each time.
        parmBatchCancel.put("order_ids",cancelOrders!!)
        val body = RequestParms.build_V3(parmBatchCancel)
        val port = "33186"

        val cancelRequest = NetworkUtils.getRequestService(port)
            .CoinOrdersCancelBatch(body)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mProgressDialog.dismiss()
            }
        // The error consumer is empty, so a network error only dismisses the progress dialog and
        // shows no message.
        cancelRequest.subscribe({ bean ->
            if(bean.isSucc){
                ToastUtils.showShort(mContext,mContext.getString(R.string.btr_cancel_order_success))
                Router.getFundService().getAssetsManager(1)
                    ?.updateDelay()
                onRefres()
            }else{
                ErrPath.handle(mContext,bean,null)
            }
        }, { })



    }

    // Accepts "COIN/CURRENCY" or the prefixed "5COIN_CURRENCY" form and stores the prefixed form
    override fun setmPair(pair: String?) {
        if(TextUtils.isEmpty(pair)){
            super.setmPair(pair)
            return
        }
        var slashPair = pair
        // "5ABC_XYZ" becomes "5ABC/XYZ" and then "ABC/XYZ"; a pair already in "ABC/XYZ" form skips
        // this step.
        if(slashPair!!.contains("_"))
            slashPair = slashPair.replace("_", "/").removePrefix("5")
        val coins  = Regex("/").split(slashPair, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        // "ABC/XYZ" splits into coin ABC and currency XYZ, and parts past the second are ignored;
        // a single part such as "ABC" clears both values and stores an empty pair.
        if (coins.size > 1) {
            setmCoin(coins[0])
            setmCurrency(coins[1])
        } else {
            setmCoin("")
            setmCurrency("")
        }
        val newPair = if (coins.size > 1) "5" + coins[0] + "_" + coins[1] else ""
        mPendRequestParamBean.setmPair(newPair)
        // Runs after the coin, currency and request pair are all stored.
        filterChange()
    }

}
