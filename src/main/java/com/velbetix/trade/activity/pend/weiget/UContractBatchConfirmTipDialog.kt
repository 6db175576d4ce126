/*
 * Cancels open orders in bulk through contract order endpoints, on top of BatchConfirmTipDialog.
 * checkShow stores the pair, sets the notice for the order side and creates mCurrentBatchBean with
 * that side as its type, then shows the dialog. batchCancel turns a bean's type and the stored
 * pair into a delete request. It keeps the progress dialog up until the request ends. The two
 * private helpers post close requests, parse the reply into BatchResultBean and toast it with the
 * bean.
 */
package com.velbetix.trade.activity.pend.weiget

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.trade.R
import io.reactivex.Observable

open class UContractBatchConfirmTipDialog(context: Context):BatchConfirmTipDialog(context) {
    /**
     * Holds the order counts per direction for pair p; each count defaults to zero.
     */
    data class CheckBatchCBUBean(var p :String? = null,
           var open_short_count:Int = 0,
           var open_long_count:Int = 0,
           var close_long_count:Int = 0,
           var close_short_count:Int = 0
    )
    class CheckBatchCBURootBean :BaseModelBeanV3<CheckBatchCBUBean>()

    /**
     * Created empty on first use; addListBean can only match beans already placed here.
     */
    val listSpot by lazy { mutableListOf<BatchBean>() }
    private fun batchCancelAll(bean:BatchBean) {
        val map = hashMapOf<String, Any>()
        if (!TextUtils.isEmpty(mPair)) {
            map["pair"] = mPair!!
        }
        val observable: Observable<JsonObject> =
            RxHttpV3.cbuOrderPostV3("order/closeAll", map)
        // filterError drops error replies before subscribe, and doFinally hides the progress
        // dialog on success and on failure alike.
        observable.map { json: JsonObject ->
            GsonUtils.getGson().fromJson(
                json,
                BatchResultBean::class.java
            )
        }.filter(this::filterError).doFinally { progressDialog?.dismiss() }
            .subscribe(
                { t: BatchResultBean ->
                    showToast(true, t,bean)
                    onConfirm?.invoke()
                },
                { throwable: Throwable? ->
                    showToast(false, "")
                })
    }
    private fun batchCancelSide(bean:BatchBean) {
        val map = hashMapOf<String, Any>()
        // The bean's type is sent as the side to close.
        map["order_side"] = bean.type
        if (!TextUtils.isEmpty(mPair)) {
            map["pair"] = mPair!!
        }
        val observable: Observable<JsonObject> =
            RxHttpV3.cbuOrderPostV3("order/closeSide", map)
        observable.map { json: JsonObject ->
            GsonUtils.getGson().fromJson(
                json,
                BatchResultBean::class.java
            )
        }.filter(this::filterError).doFinally { progressDialog?.dismiss() }
            .subscribe(
                { t: BatchResultBean ->
                    showToast(true, t,bean)
                    onConfirm?.invoke()
                },
                { throwable: Throwable? ->
                    showToast(false, "")
                })
    }
    fun addListBean(type:Int,count:Int,list:MutableList<BatchBean>) {
        // A zero count adds nothing, so sides with no orders get no entry.
        if(count == 0) {
            return;
        }
        // The first template with a matching type is changed in place and added itself, so later
        // calls change the same object. With no match the list stays as it was.
        val bean = listSpot.find { it.type ==  type }
        bean?.count = count
        bean?.let {
            list.add(bean)
        }
    }
    override fun batchCancel(bean:BatchBean) {
        progressDialog.show()
            val map = hashMapOf<String, Any>();
            map["market"] = "lpc"
            // Type 1 sends side "1" and type 2 sends "-1"; any other type leaves side out.
            if(bean.type == 1) {
                map["side"] = "1"
            }else if(bean.type == 2) {
                map["side"] = "-1"
            }
            if (!TextUtils.isEmpty(mPair)) {
                map["symbol"] = mPair!!
            }
             val observable = RxHttpV3.v1Post(
                 "orders/delete",
                 map, JsonElement::class.java, null
             )
             // On success a fixed cancel-success text is shown and onConfirm runs; a failure shows
             // an empty failure toast.
             observable.filter(this::filterError)
                 .doFinally {
                     progressDialog.dismiss()
                 }
                 .subscribe(
                     {
                         showToast(true, mContext.getString(R.string.btr_cancel_order_success))
                         onConfirm?.invoke()
                     },
                     { throwable: Throwable? -> showToast(false, "") }
                 )
    }
    override fun checkShow(pair: String?, orderSide: Int, isFromTradeRecord: Boolean) {
        mPair = pair
        setNotify(isFromTradeRecord,orderSide)
        // Only orderSide is kept, as the type; both strings are left empty.
        mCurrentBatchBean = BatchConfirmTipDialog.BatchBean("",orderSide,"")
        show()
    }
}
