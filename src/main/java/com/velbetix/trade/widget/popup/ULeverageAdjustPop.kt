/*
 * Shows the leverage adjustment popup for U-margined contracts and sends the chosen leverage and
 * margin mode to the server. The holding-limit text is refreshed through the holdMax setter.
 * setLeverage reads afterChangeIsCross and the seek bar, posts request 33186 off the main thread
 * and handles the result on the main thread. On success it saves the new mode and leverage in
 * UserContractLeverManager, then notifies the listener and closes the popup.
 */
package com.velbetix.trade.widget.popup

import android.annotation.SuppressLint
import android.app.Activity

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.trade.R
import com.velbetix.trade.manager.UserContractLeverManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import org.reactivestreams.Subscription

class ULeverageAdjustPop(context: Activity) : CoinLeverageAdjustPop(context) {
    var afterChangeIsMerge = true
    /**
     * Assigning null is ignored, so the previous value and text stay. A non-null value is stored
     * and shown followed by the alias of the symbol taken from pair.
     */
    override var holdMax: String? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            if (value == null) return
            field = value
            mTvHoldMax.text = field + " " + AliasManager.getAliasSymbol(PairUtils.getSymbol(pair))
        }


    override fun setLeverage() {
        // 33186 修改杠杆接口
        val parameterMap: MutableMap<String, Any> = HashMap()
        parameterMap["product"] = pair
        // afterChangeIsCross true sends "cross" and false sends "isolate", while position_merge is
        // always "longshort".
        parameterMap["position_method"] = if (afterChangeIsCross) "cross" else "isolate"
        parameterMap["position_merge"] = "longshort"
        // Leverage is the seek bar progress read at request time, so progress 20 sends 20.
        parameterMap["leverage"] = mMultipleSeek.progress
        val rxFlowable = NetworkUtils.getRequestService("33186").uCoinChangeModechangeMode(parameterMap)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread())
        // The progress dialog appears on subscribe, and doFinally dismisses it whether the request
        // succeeds or errors.
        rxFlowable.doOnSubscribe(Consumer<Subscription?> { showProgressDialog() }).doFinally(Action { mProDialog?.dismiss() })
            .subscribe(Consumer<BaseModelBeanV3<*>> { v -> if (v.isSucc) {
                // The manager is updated before the activity check, so it records the new mode and
                // leverage even when the UI steps are skipped.
                UserContractLeverManager.instance
                    .setIsCrossModeAndLever(pair, afterChangeIsCross, mMultipleSeek.progress)
                // If the host activity is gone or finishing, the listener, dismissal and toast are
                // skipped.
                if (mActivity == null || mActivity!!.isFinishing) return@Consumer
                changeListener?.invoke(afterChangeIsCross, mMultipleSeek.progress)
                dismmis()
                ToastUtils.showShort(BaseApplication.getInstance(),
                    BaseApplication.getInstance().getString(R.string.btr_adjust_succeed))
            } else ErrPath.handle(context, v, null) }, Consumer<Throwable> { })
    }
}
