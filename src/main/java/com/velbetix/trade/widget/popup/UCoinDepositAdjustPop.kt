/*
 * Changes the margin on a position from a popup. changeSpace validates the typed amount and sends
 * it with the position id, positive when adding and negative when removing. On success it runs
 * onSucces, closes the popup and shows a toast. setData computes a value from contract value,
 * price and initMargin for the base setup, and calForcePrice recomputes the isolated forced-close
 * price for a proposed margin.
 */
package com.velbetix.trade.widget.popup

import android.app.Activity

import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.ContractUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.util.HashMap

class UCoinDepositAdjustPop(activity: Activity) : CoinDepositAdjustPop(activity) {
    override fun changeSpace() {
        if (!isAvailAmount(mAmountCIV.text)) {
            return
        }
        UmengUtils.OnEvent("ymtj_contract_deposit")

        val params = HashMap<String,Any>()
        // For example, removing "5" sends "-5".
        params["amount"] = if (isAdd) { mAmountCIV.text } else { "-" + mAmountCIV.text }
        params["positionId"] = mData.id
        showProgressDialog()
        NetworkUtils.getRequestService("33186")
            .uCoinChangeMargin(params)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mProDialog?.let { it.dismiss() }
            }
            .subscribe({ v ->
                if (v.isSucc) {
                    // If the activity is gone or finishing, onSucces is not run and the popup
                    // stays open.
                    if (mActivity == null || mActivity!!.isFinishing) {
                        return@subscribe
                    }
                    onSucces?.invoke()
                    dismmis()
                    ToastUtils.showShort(
                        BaseApplication.getInstance(),
                        BaseApplication.getInstance().getString(R.string.btr_adjust_succeed))
                } else {
                    // A null callback means ErrPath gets no retry path for this request.
                    ErrPath.handle(mActivity, v, null)
                }
            }, { _ ->
                // The progress dialog is closed in doFinally.
            })
    }

    override fun setData(data: CustomRepoBean, balance: String?) {
        // mDigit is set first because it fixes the scale of the value computed below.
        mDigit = PairsInfoManager.getInstance().getPriceDigit(data.origin_pair)
        val tag = data.tag
        // For example, contractValue 0.01, price 30000 and initMargin 0.1 give 30, rounded up to
        // mDigit places.
        super.setData(
            data,
            balance,
            BigDecimalUtils.getBigDecimalSafe(tag.contractValue)
                .multiply(BigDecimalUtils.getBigDecimalSafe(tag.price))
                .multiply(BigDecimalUtils.getBigDecimalSafe(tag.initMargin))
                .setScale(mDigit,BigDecimal.ROUND_UP)
        )
        mAmountCIV.setUnitInvalidate(data.currency)
    }

    override fun calForcePrice(newMargin: BigDecimal): String {
        //新的强平价格
        val tag = mData.tag
        // The proposed margin is passed as a plain string together with the position's pair,
        // contract value, price and side.
        return ContractUtils.calcIsolatedForceClosePrice(
            tag.pair,
            tag.contractValue,
            newMargin.toPlainString(),
            tag.price,
            mData.isBuy
        )
    }
}
