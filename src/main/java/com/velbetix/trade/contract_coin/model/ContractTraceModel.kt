/*
 * Drives the trailing-stop order form: the ContractTraceWidgetView supplies the inputs,
 * checkCommit validates them, getParam turns them into the request map, and query sends it. The
 * confirmation dialog calls query with mParam, so mParam must already hold the built map when the
 * user confirms. While a request is in flight, isRequestTrade blocks further sends, and a failed
 * reply may add values to mParam and resend it.
 */
package com.velbetix.trade.contract_coin.model

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.StringRes

import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.CoinConfirmationDialog
import com.velbetix.trade.contract.widget.dialog.CoinTraceConfirmationDialog
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy
import com.velbetix.trade.contract_coin.widget.ContractTraceWidgetView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

/**
 * desc   : 跟踪单
 */
open class ContractTraceModel @JvmOverloads constructor(context: Context,
                                                        name: String,
                                                        // 6: 跟踪
                                                        type: Int = 6) : CCoinTradeOperationModel(context,
                                                                                                  name,
                                                                                                  type) {

    /**
     * Created on first access and then reused, so getOperationView, setsKeyboardShowListener and
     * the success path in query all act on one view.
     */
    open val tradeView: ContractTraceWidgetView by lazy { ContractTraceWidgetView(mContext) }
    override fun getOperationView(): ContractBaseStrategy {
        return tradeView
    }

    // 帮助图片
    override fun getHelpImgRes(): Int = R.drawable.btr_ic_track_order

    // 帮助内容
    override fun getHelpTextRes1(): Int = R.string.btr_track_order_desc

    override fun getHelpTextRes2(): Int = 0


    override fun isShowHelpExampleTitle() : Boolean {
        return false
    }


    override fun isNotShowHelpSeeMore(): Boolean {
        return false
    }

    /**
     * Shows the toast of the first failing check and returns false; it returns true only when the
     * trigger price, ratio and quantity all pass.
     */
    override fun checkCommit(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): Boolean {
        if (baseStrategyView !is ContractTraceWidgetView) {
            return false
        }
        val view = baseStrategyView

        val triggerPrice = view.getTriggerPrice()
        // A lone decimal point counts as empty, since the parse in the next check would fail on
        // it.
        if (triggerPrice.isNullOrEmpty()||"."==triggerPrice) {
            showToast(R.string.btr_input_trigger_price)
            return false
        }
        // The check uses the parsed value, so inputs such as "0.00" are rejected too.
        if (triggerPrice.toFloat() == 0F){
            showToast(R.string.btr_price_0_notice)
            return false
        }
        val triggerValue = view.getTriggerValue()

        // Both bounds are inclusive: 0.1 and 5 pass, while 0.09 and 5.1 fail. compareTo ignores
        // scale, so "5.00" also passes.
        if (triggerValue.compareTo(BigDecimal("0.1")) == -1 || triggerValue.compareTo(BigDecimal("5")) == 1) {
            showToast(R.string.btr_drawdown_ratio_range)
            return false
        }
        val reqNum = getRequestValue(presenter, baseStrategyView)

        if (reqNum.isNullOrEmpty()) {
            showToast(R.string.btr_num_price_null_notice)
            return false
        }

        // A quantity below 1, such as "0.5", is refused, while exactly 1 passes.
        if (reqNum.toDouble()<1){
            showToast(R.string.btr_min_order_size_1_usd)
            return false
        }

        return true
    }

    /**
     * Returns an empty map for any other view. Otherwise one quantity string fills both quantity
     * and amount, and the map goes through RequestParms.dealMapV3 before it is returned.
     */
    override fun getParam(presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        if (baseStrategyView !is ContractTraceWidgetView) {
            return params
        }
        val view = baseStrategyView
        val triggerPrice = view.getTriggerPrice()
        params["price"] = triggerPrice
        // The ratio is sent multiplied by 100 with trailing zeros removed, e.g. 0.5 becomes "50"
        // and 1.25 becomes "125".
        params["trigger_price"] =
            view.getTriggerValue().multiply(BigDecimal("100")).stripTrailingZeros().toPlainString()
        val side: Int = presenter.mContractModel.orderSide
        params["order_side"] = side
        params["symbol"] = presenter.mContractModel.flagPair
        var reqNum = getRequestValue(presenter, baseStrategyView)
        // Sides 1 and 4 send the quantity as it is, and any other side adds a minus sign, e.g.
        // side 2 with "10" sends "-10".
        params["quantity"] =
            if (side == 1 || side == 4) reqNum else "-$reqNum"
        params["amount"] = reqNum
        params["type"] = "trailing-stop"
        params["market"] = "lpc"
        // Sides 1 and 3 map to long, and every other side maps to short.
        params["positionMerge"] =
            if (side == 1 || side == 3) "long" else "short"
        params["marginMethod"] =
            if (presenter.mContractModel.isCross) "cross" else "isolate"
        params["leverage"] = presenter.mContractModel.getLeverage()
            .toString()
        params["close"] = !presenter.mContractModel.isOpen

        return RequestParms.dealMapV3(params) as HashMap<String, Any>
    }

    // 获取数量大小
    override fun getRequestValue(num: String, presenter: ContractRootPresenter, baseStrategyView: ContractBaseStrategy): String {
        return BcContractUnit.getReqeustValue(num, baseStrategyView.getTriggerPrice())
    }

    @SuppressLint("CheckResult")
    override fun query(param: HashMap<String, Any>) {
        // A second submit is dropped while one is pending, and doFinally clears the flag once the
        // request ends either way.
        if (isRequestTrade) {
            return
        }
        isRequestTrade = true
        mProgressDialog?.show()
        // The call runs on the RxJava executor scheduler, and its result is handled on the main
        // thread, where the dialog and toasts are touched.
        NetworkUtils.getRequestService("33060")
            .baseCoinTraceContract(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mProgressDialog?.dismiss()
                isRequestTrade = false
            }
            .doOnError{ ToastUtils.show(R.string.bcm_server_busy) }.subscribe({ baseModelBeanV3: BaseModelBeanV3<*>? ->
                mOnSucCallback?.callback(baseModelBeanV3)
                if (baseModelBeanV3!!.isSucc) {
                    ToastUtils.showShort(R.string.btr_place_order_success)
                    getOperationView().orderOnSuc()
                } else {
                    // If hanelErr treats the state as handled, nothing more happens. Otherwise
                    // ErrPath.handle gets the reply and may pass back extra key/value pairs.
                    if (hanelErr(baseModelBeanV3.state.toString())){
                        return@subscribe
                    }
                    ErrPath.handle(mContext, baseModelBeanV3
                    ) { result ->
                        for ((key, value) in result) {
                            // Returned pairs overwrite or extend the stored mParam, which is then
                            // resent through query and passes its guard again.
                            mParam!![key] = value
                        }
                        query(mParam!!)
                    }
                }
            }, { _: Throwable -> })
    }

    override val mConfirmationDialog: CoinConfirmationDialog by lazy {
        CoinTraceConfirmationDialog(mContext).apply { onConfirm = { query(mParam!!) } }
    }

    fun setsKeyboardShowListener(keyl: KeyboardShowListener) {
        tradeView.setsKeyboardShowListener(keyl)
    }

    fun showToast(@StringRes msg: Int) {
        ToastUtils.showShort(msg)
    }
}
