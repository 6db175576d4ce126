/*
 * Places U-based trailing (trace) orders. checkCommit accepts only a trace widget view and checks,
 * in order, activation price, drawdown ratio, amount, minimum size and step multiple. It stops at
 * the first failure with a toast. The confirmation dialog sends mParam through query, which
 * submits one order at a time and retries after merging parameters from the error handler. Unlike
 * the plan model, the entered amount is sent unconverted.
 */
package com.velbetix.trade.contract_coin.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.OpenContractModelBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.CoinConfirmationDialog
import com.velbetix.trade.contract.widget.dialog.UTraceConfirmationDialog
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy
import com.velbetix.trade.contract_coin.widget.ContractTraceWidgetView
import com.velbetix.trade.contract_coin.widget.ContractUTraceWidgetView
import com.velbetix.trade.utils.PlaceOrderException
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal

/**
 * U本位 跟踪
 */
class UContractTraceModel(context: Context) : ContractTraceModel(context, context.getString(R.string.btr_track_order)) {

    /**
     * Typed as ContractTraceWidgetView, the type checkCommit requires of its strategy view.
     */
    override val tradeView: ContractTraceWidgetView by lazy {
        ContractUTraceWidgetView(mContext)
    }

    /**
     * Created on first use; confirming resubmits mParam, which must be set by then or the !!
     * throws.
     */
    override val mConfirmationDialog: CoinConfirmationDialog by lazy {
        UTraceConfirmationDialog(mContext).apply { onConfirm = { query(mParam!!) } }
    }

    override fun checkCommit(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): Boolean {
        // Any other strategy view is refused without a toast.
        if (baseStrategyView !is ContractTraceWidgetView) {
            return false
        }
        val view = baseStrategyView
        val triggerPrice = view.getTriggerPrice()
        if (TextUtils.isEmpty(triggerPrice) || "." == triggerPrice) {
            showToast(R.string.btr_input_activate_price)
            return false
        }
        val tPrice = triggerPrice.toFloat()
        // A zero activation price such as "0.00" is rejected.
        if (tPrice == 0f) {
            showToast(R.string.btr_price_0_notice)
            return false
        }
        // The drawdown ratio must lie between 0.1 and 5 inclusive: 0.1 and 5 pass, while 0.09 or
        // 5.01 fail.
        val triggerValue: BigDecimal = view.getTriggerValue()
        if (triggerValue.compareTo(BigDecimal("0.1")) == -1
                || triggerValue.compareTo(BigDecimal("5")) == 1) {
            showToast(R.string.btr_drawdown_ratio_range)
            return false
        }
        // Only emptiness is checked here, not whether the value is numeric.
        val requestValue = getRequestValue(presenter, baseStrategyView)
        if (TextUtils.isEmpty(requestValue)) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }

        val isDust = arrayOf(false)
        // The minimum size is looked up at the model's real price rather than the activation
        // price. The amount is compared with it the same way in every unit.
        val minBigDecimal = BigDecimalUtils.getBigDecimalSafe(PairsInfoManager.instance.getContractMinOrderSizeWithAtLeast(presenter.flagPair, presenter.mContractModel.isOpen, presenter.mContractModel.realPrise, isDust))
        val requestAmount = BigDecimalUtils.getBigDecimalSafe(requestValue)
        if (requestAmount.compareTo(minBigDecimal) == -1) {
            ToastUtils.showShort(BaseApplication.instance.getString(R.string.bcm_min_investment) + " " + minBigDecimal.stripTrailingZeros().toPlainString() + AliasManager.getAliasSymbol(PairUtils.getSymbol(presenter.flagPair)))
            return false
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
     * Trace orders send the entered amount as-is, with no price conversion.
     */
    override fun getRequestValue(num: String, presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): String {
        return num
    }

    @SuppressLint("CheckResult")
    override fun query(param: HashMap<String, Any>) {
        // Prevents overlapping submissions; doFinally resets the flag after success or error.
        if (isRequestTrade) return
        isRequestTrade = true
        mProgressDialog?.show()
        NetworkUtils.getNoRetryService("33186").UContractOrder(param)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mProgressDialog?.dismiss()
                    isRequestTrade = false
                }
                .doOnError { t: Throwable? ->
                    ToastUtils.show(R.string.bcm_server_busy)
                    // Failures are toasted and reported with endpoint and parameters; the empty
                    // consumer below stops RxJava from throwing on the error.
                    CrashReportManager.report(PlaceOrderException("/api/v1/order", param, t))
                }
                .subscribe({ bean: OpenContractModelBean<*> ->
                    mOnSucCallback?.callback(bean)
                    // The callback runs for every response before success is checked.
                    if (bean.isSucc) {
                        ToastUtils.showShort(R.string.btr_place_order_success)
                        operationView.orderOnSuc()
                        return@subscribe
                    }
                    // A state code that hanelErr handles ends processing without a retry.
                    if (hanelErr(bean.state.toString())) return@subscribe

                    // Merge the extra parameters from the error handler and retry
                    ErrPath.handle(mContext, bean) { map ->
                        for ((key, value) in map!!) {
                            // Merged keys replace same-named entries before mParam is resent.
                            mParam!![key] = value
                        }
                        query(mParam!!)
                    }

                }, { })
    }
}
