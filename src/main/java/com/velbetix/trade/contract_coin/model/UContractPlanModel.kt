/*
 * Places U-based plan (trigger) orders. checkCommit checks the strategy view and presenter in a
 * fixed order: trigger price, effective price, numeric amount, minimum size, then step multiple.
 * It stops at the first failure with a toast. The lazily built confirmation dialog sends mParam
 * through query. query posts one order at a time and, when the error handler supplies extra
 * parameters, merges them into mParam and posts again.
 */
package com.velbetix.trade.contract_coin.model

import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.OpenContractModelBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.CoinConfirmationDialog
import com.velbetix.trade.contract.widget.dialog.UConfirmationDialog
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy
import com.velbetix.trade.contract_coin.widget.ContractPlanWidgetView
import com.velbetix.trade.utils.PlaceOrderException
import io.reactivex.android.schedulers.AndroidSchedulers
import org.apache.commons.lang.math.NumberUtils
import java.math.BigDecimal

/**
 * U本位计划委托
 */
class UContractPlanModel(context: Context, name: String) : ContractPlanModel(context, name, 2) {

    override val tradeView: ContractPlanWidgetView by lazy {
        ContractPlanWidgetView(mContext)
    }

    /**
     * Shows one toast and returns false at the first rule that fails; it returns true only when
     * every check passes.
     */
    override fun checkCommit(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): Boolean {
        val view = baseStrategyView
        val triggerPrice = view.getTriggerPrice()
        // A lone decimal point counts as no input.
        if (TextUtils.isEmpty(triggerPrice) || "." == triggerPrice) {
            showToast(R.string.btr_input_trigger_price)
            return false
        }

        // In limit style the order is priced at the presenter's pending price; otherwise the
        // trigger price is also the order price.
        val weightedPrice = if (baseStrategyView.isLimitStyle) presenter.pendPrise else triggerPrice
        // In competitor-price mode an empty price gets its own reselect message before the generic
        // empty-price check below.
        if (baseStrategyView.mIsCompetitors && TextUtils.isEmpty(weightedPrice)) {
            ToastUtils.showShort(R.string.btr_reselect_pending_price)
            return false
        }

        if (TextUtils.isEmpty(weightedPrice)) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }
        // Non-numeric text falls back to 0, so "abc" is rejected by the same zero check as "0".
        val tPrice = weightedPrice.toFloatOrNull() ?: 0f
        if (tPrice == 0f) {
            showToast(R.string.btr_price_0_notice)
            return false
        }
        val requestValue = getRequestValue(presenter, baseStrategyView)
        if (TextUtils.isEmpty(requestValue) || !NumberUtils.isNumber(requestValue)) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }

        // One-element array so the minimum-size lookup can pass a flag back; isDust[0] is read
        // below to pick the USDT minimum.
        val isDust = arrayOf(false)
        val minBigDecimal = BigDecimalUtils.getBigDecimalSafe(PairsInfoManager.instance.getContractMinOrderSizeWithAtLeast(presenter.flagPair, presenter.mContractModel.isOpen, weightedPrice, isDust))
        // In USDT unit the model's dealNum is checked. A flagged case uses the fixed app minimum;
        // otherwise the minimum is minimum size × price rounded up to a whole number, e.g. 0.001 ×
        // 30123.5 = 30.1235 → 31.
        if (UContractUnit.isUSDTUnit()) {
            val oldBigDecimal = BigDecimalUtils.getBigDecimalSafe(presenter.mContractModel.dealNum)
            val weightedAmount = if (isDust[0]) { PairsInfoManager.MIN_ORDER_SIZE_IN_USDT_OF_APP } else { minBigDecimal.multiply(BigDecimalUtils.getBigDecimalSafe(weightedPrice)).setScale(0, BigDecimal.ROUND_UP) }
            // compareTo returning -1 means strictly below the minimum, so an amount equal to it
            // passes.
            if (oldBigDecimal.compareTo(weightedAmount) == -1) {
                ToastUtils.showShort(mContext.getString(R.string.bcm_min_investment) + " " + weightedAmount.stripTrailingZeros().toPlainString() + "USDT")
                return false
            }
        } else {
            // In other units the requested amount is compared directly with the minimum size, and
            // the message ends with the pair's symbol alias.
            val requestAmount = BigDecimalUtils.getBigDecimalSafe(requestValue)
            if (requestAmount.compareTo(minBigDecimal) == -1) {
                ToastUtils.showShort(BaseApplication.instance.getString(R.string.bcm_min_investment) + " " + minBigDecimal.stripTrailingZeros().toPlainString() + AliasManager.getAliasSymbol(PairUtils.getSymbol(presenter.flagPair)))
                return false
            }
        }
        // A positive result means the amount breaks the required multiple; the toast shows that
        // number.
        val addAmount = UContractUnit.calAmountAdvail(presenter.flagPair, requestValue) // 倍数
        if (addAmount > 0) {
            ToastUtils.showShort(mContext.getString(R.string.bcm_num_multiple_notice, addAmount.toString()))
            return false
        }
        return true
    }

    /**
     * Converts the entered amount using the presenter's pending price and the model's digit value
     * and pair.
     */
    override fun getRequestValue(num: String, presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): String {
        return UContractUnit.getRequestValue(num, presenter.pendPrise, presenter.mContractModel.digitValue, presenter.mContractModel.flagPair)
    }

    override val mConfirmationDialog: CoinConfirmationDialog by lazy {
        UConfirmationDialog(mContext, context.getString(R.string.btr_plan_order)).apply { onConfirm = { query(mParam!!) } }
    }

    override fun query(param: HashMap<String, Any>) {
        // Blocks a second submission while one is in flight; doFinally clears the flag after
        // either success or error.
        if (isRequestTrade) return
        isRequestTrade = true
        mProgressDialog?.show()
        // The request runs on the shared Rx scheduler, and results come back on the main thread
        // for the toasts and dialogs.
        NetworkUtils.getNoRetryService("33186").UContractOrder(param)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mProgressDialog?.dismiss()
                    isRequestTrade = false
                }
                .doOnError { t: Throwable? ->
                    ToastUtils.show(R.string.bcm_server_busy)
                    // Transport failures are toasted and reported with the endpoint and
                    // parameters. The empty error consumer in subscribe keeps RxJava from raising
                    // an unhandled-error exception.
                    CrashReportManager.report(PlaceOrderException("/api/v1/order", param, t))
                }
                .subscribe({ bean: OpenContractModelBean<*> ->
                    mOnSucCallback?.callback(bean)
                    // mOnSucCallback has already received the bean, whether or not it succeeded.
                    // Only a successful one tells the operation view the order went through.
                    if (bean.isSucc) {
                        ToastUtils.showShort(R.string.btr_place_order_success)
                        operationView.orderOnSuc()
                        return@subscribe
                    }
                    // If hanelErr handles this state code, the retry path below is skipped.
                    if (hanelErr(bean.state.toString())) return@subscribe

                    // Merge the extra parameters from the error handler and retry
                    ErrPath.handle(mContext, bean) { map ->
                        for ((key, value) in map!!) {
                            // Returned keys overwrite same-named entries in mParam, so the retried
                            // query sends the stored parameters plus the handler's additions.
                            mParam!![key] = value
                        }
                        query(mParam!!)
                    }
                }, { _: Throwable? -> })
    }
}
