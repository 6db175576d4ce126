/*
 * Places close orders against an existing position from a popup. openOrder validates the price and
 * amount, asks for confirmation, fills the shared mParams map with a closing order and hands it to
 * query, which posts it and reports the outcome. Before each request the position's tag is
 * registered with UPositionsManager, and it is removed again on a network error or a non-success
 * reply. Non-success replies go to ErrPath.handle, whose callback merges the returned parameters
 * into the request map and resends it. getRequestNum turns the typed amount into the quantity
 * sent, converting a USDT-unit input into a share of the closable position.
 */
package com.velbetix.trade.widget.popup

import android.app.Activity

import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.product.ContractProduct
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract_coin.model.UPositionsManager
import com.velbetix.trade.utils.PlaceOrderException

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.util.HashMap

class UCoinAddSubSpacePop(activity: Activity) : CoinAddSubSpacePop(activity) {

    /**
     * After the base setup, the amount and price digits are replaced with the pair's unit digit
     * and price digit. When the price input is in type 2, it is prefilled with tickerPrice; other
     * types keep what the base setup left.
     */
    override fun setData(current_price: String, data: CustomRepoBean) {
        super.setData(current_price, data)
        volDigit = UContractUnit.getUnitDigit(data.origin_pair)
        mEditNumPercentView.setDigit(volDigit)
        priceDigit = PairsInfoManager.getInstance().getPriceDigit(data.origin_pair)
        mPriceLM.setDigit(priceDigit)
        if (mPriceLM.getPriceType() == 2) {
            mPriceLM.setText(tickerPrice)
        }
        mPriceLM.setUnit(data.currency)
    }

    override fun setProfit(sellPrice: String, isBull: Boolean) {
        setProfitU(sellPrice, isBull)
    }

    override fun getUnit(data: CustomRepoBean): String {
        return UContractUnit.getUnit(data.symbol, data.currency)
    }

    /**
     * Validation is delegated to UContractUnit.checkNum2, using the view's full amount and the
     * position's closable quantity. A false result stops openOrder before the confirmation step.
     */
    override fun checkAmount(amount: String): Boolean {
        return UContractUnit.checkNum2(amount, mEditNumPercentView.allNum.toPlainString(), mData.tag.canClose, mData.origin_pair, 3)
    }

    override fun query(param: HashMap<String, Any>) {
        // The tag is registered before the request goes out, and each failure path below removes
        // it again.
        UPositionsManager.addPair(mData.tag)
        showProgressDialog()
        NetworkUtils.getNoRetryService("33186")
            .UContractOrder(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after both success and error, so the dialog closes either way.
                mProDialog?.let{ it.dismiss() }
            }
            .doOnError{ t ->
                UPositionsManager.removePair(mData.tag)
                ToastUtils.show(R.string.bcm_server_busy)
                // The crash report carries the full request map along with the error.
                CrashReportManager.report(PlaceOrderException("/api/v1/order", param, t))
            }
            .subscribe({ bean->
                if (bean.isSucc()) {
                    // If the host activity is gone or finishing, the listener is not notified and
                    // no toast is shown.
                    if (activity == null || requireActivity().isFinishing) {
                        return@subscribe
                    }
                    mListener?.changed()
                    dismiss()
                    if (bean.isSomeDeal()) {
                        // The coin name comes from the symbol in the request map, not from mData.
                        val coin = ContractTokenPairUtils.getUContractCoin(param["symbol"] as? String)
                        ToastUtils.showShort(bean.getDealToast(coin))
                    } else {
                        ToastUtils.showShort(R.string.btr_place_order_success)
                    }
                } else {
                    // For these two states the listener is still notified and the popup closes
                    // before the error is handled.
                    if (bean.state == 3239 ||
                        bean.state == 3237
                    ) {
                        mListener?.changed()
                        dismiss()
                    }
                    UPositionsManager.removePair(mData.tag)
                    // Without a context the error is dropped. The retry callback overwrites
                    // matching keys in mParams and calls query again, which registers the tag
                    // anew.
                    ErrPath.handle(context ?: return@subscribe, bean) { toParams ->
                        for (entry in toParams.entries) {
                            mParams[entry.key] = entry.value
                        }
                        query(mParams)
                    }
                }
            }, { })
    }

    /**
     * 快速平仓
     */
    override fun queryQuick(param: HashMap<String, Any>) {
        // Unlike query, no progress dialog is shown here, but doFinally still dismisses one if it
        // exists.
        UPositionsManager.addPair(mData.tag)
        NetworkUtils.getNoRetryService("33060")
            .baseUContractQuick(param)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mProDialog?.let { it.dismiss() }
            }
            .doOnError { t ->
                UPositionsManager.removePair(mData.tag)
                ToastUtils.show(R.string.bcm_server_busy)
            }
            .subscribe({ v->
                if (v.isSucc) {
                    if (activity == null || requireActivity().isFinishing) {
                        return@subscribe
                    }
                    mListener?.changed()
                    dismiss()
                    ToastUtils.showShort(
                        BaseApplication.getInstance(),
                        BaseApplication.getInstance().getString(R.string.btr_commit_succeed))
                } else {
                    UPositionsManager.removePair(mData.tag)
                    // Here the retry merges into the passed param map rather than mParams.
                    ErrPath.handle(context ?: return@subscribe, v) { toParams ->
                        for (entry in toParams.entries) {
                            param[entry.key] = entry.value
                        }
                        queryQuick(param)
                    }
                }
            }, { })
    }

    /**
     * Checks run in this order: price, amount, then checkAmount; the event is logged even if
     * checkAmount later fails.
     */
    override fun openOrder() {
        if (!isAvailablePrice(mPriceLM.getText())) {
            return
        }
        val num = mEditNumPercentView.getNum()
        if (!isAvailableAmount(num)) {
            return
        }
        UmengUtils.OnEvent("ymtj_contract_close_space")
        if (!checkAmount(num)) {
            return
        }
        judgeShowConfirmPop {
            val requestNum = getRequestNum()
            // mParams is shared with the retry path in query, so it is cleared to drop keys left
            // by an earlier order.
            mParams.clear()
            // Price type 1 sends a market order with price "0"; every other type sends a limit
            // order at the entered price.
            val isLimit = mPriceLM.getPriceType() != 1
            val orderType = orderSide
            mParams["symbol"] = pair
            // The quantity is negated for every side except 4. For example, requestNum "1.5" with
            // side 2 is sent as "-1.5".
            mParams["quantity"] = if (orderType != 4) "-$requestNum" else requestNum
            mParams["price"] = if (isLimit) mPriceLM.getText() else "0"
            mParams["type"] = if (isLimit) "limit" else "market"
            mParams["market"] = "lpc"
            mParams["positionMerge"] = if (mData.isBuy) "long" else "short"
            mParams["marginMethod"] = if (mData.isCross) "cross" else "isolate"
            mParams["leverage"] = mData.leverage_real
            mParams["close"] = true
            query(mParams)
            // Tracking is sent right after query starts, without waiting for its reply.
            ShenCeUtils.trackFuture(activity, mData.origin_pair.toString(), "仓位平仓", isLimit, mData.getLever(activity), mData.id)
        }
    }

    /**
     * There are three cases: the all option sends canClose unchanged, a non-USDT unit sends the
     * typed number as it is, and USDT input is scaled to the closable position. For example,
     * allNum 100, input 25 and canClose 8 give 25/100 × 8 = 2, set to the pair's digits (default
     * 2) as 2.00, then passed through calMaxAmountAdvail.
     */
    override fun getRequestNum(): String {
            val customRepoBean = mData
            val repos = customRepoBean.tag
            val vol: String
            if (mEditNumPercentView.isAllNum()) {
                vol = repos.canClose
            } else {
                if (!UContractUnit.isUSDTUnit()) {
                    return mEditNumPercentView.getNum()
                } else {
                    val allUnit = mEditNumPercentView.allNum
                    // A zero total returns "0" before the division below can run.
                    if (allUnit.compareTo(BigDecimal.ZERO) == 0) {
                        return "0"
                    }
                    val inputTotal = BigDecimalUtils.getBigDecimalSafe(
                        mEditNumPercentView.getNum())  //x usdt
                    val canClose = BigDecimalUtils.getBigDecimalSafe(
                        repos.canClose) //可平仓位
                    // Input equal to the total returns canClose exactly, so no rounding is lost.
                    if (inputTotal.compareTo(allUnit) == 0) {
                        return repos.canClose
                    }
                    val rawAmount =
                        inputTotal.divide(allUnit, 12, BigDecimal.ROUND_DOWN).multiply(canClose)
                    val wellVal = rawAmount.setScale(
                        ContractProduct.getDigits(pair, 2),
                        BigDecimal.ROUND_DOWN) //将用户输入的放到平仓面值
                    //如果用户输入的超出可平仓面值，取可平仓面值
                    if (wellVal > canClose) {
                        return canClose.toPlainString()
                    }
                    vol = UContractUnit.calMaxAmountAdvail(pair,
                        wellVal).toPlainString()
                }
            }
            return vol
        }
}
