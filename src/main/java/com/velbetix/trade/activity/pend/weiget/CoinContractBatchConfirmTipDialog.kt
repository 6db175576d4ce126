/*
 * Cancels coin-contract orders in bulk after the user confirms. checkShow records the pair and the
 * order side, then shows the dialog. batchCancel shows progress and posts either a close-all or a
 * close-side request, limited to mPair when one is set.
 */
package com.velbetix.trade.activity.pend.weiget

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.network.rx.RxHttpV3

class CoinContractBatchConfirmTipDialog(context: Context) : UContractBatchConfirmTipDialog(context) {

    private fun batchCancelAll(bean: BatchBean) {
        // The pair key is added only when mPair is non-empty, so a null or empty pair sends the
        // request without a pair filter.
        val coinCode = hashMapOf<String, Any>()
        if(!TextUtils.isEmpty(mPair)) {
            coinCode["pair"] = mPair!!
        }
        // Results that filterError drops reach neither callback, and doFinally dismisses the
        // progress dialog once the stream ends or fails.
        RxHttpV3.cbcOrderPostV3("order/closeAll", coinCode).map { json: JsonObject -> GsonUtils.getGson().fromJson(json, BatchResultBean::class.java) }.filter(this::filterError).doFinally { progressDialog?.dismiss() }.subscribe({
            showToast(true, it, bean)
            onConfirm?.invoke()
        }, {
            // A failure only shows a toast; onConfirm is not invoked.
            showToast(false, "")
        })
    }

    private fun batchCancelSide(bean: BatchBean) {
        // order_side carries the non-zero bean.type that batchCancel routes here.
        val coinCode = hashMapOf<String, Any>("order_side" to bean.type)

        if(!TextUtils.isEmpty(mPair)) {
            coinCode["pair"] = mPair!!
        }
        RxHttpV3.cbcOrderPostV3("order/closeSide", coinCode).map { json: JsonObject -> GsonUtils.getGson().fromJson(json, BatchResultBean::class.java) }.filter(this::filterError).doFinally { progressDialog?.dismiss() }.subscribe({
            showToast(true, it, bean)
            onConfirm?.invoke()
        }, {
            showToast(false, "")
        })
    }

    override fun batchCancel(bean: BatchConfirmTipDialog.BatchBean) {
        progressDialog.show()
        // Type 0 cancels every order, any other type cancels one order side
        if (bean.type == 0){
            batchCancelAll(bean)
        } else {
            batchCancelSide(bean)
        }
    }

    override fun checkShow(pair: String?, orderSide: Int, isFromTradeRecord: Boolean) {
        mPair = pair
        setNotify(isFromTradeRecord, orderSide)
        // The side is kept as the bean's type field, with empty text fields.
        mCurrentBatchBean = BatchBean("", orderSide, "")
        show()
    }


}
