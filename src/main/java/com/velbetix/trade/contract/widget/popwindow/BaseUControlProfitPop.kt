/*
 * Sets take-profit and stop-loss orders that close a U-based contract position, converting and
 * checking amounts through UContractUnit. request fills mParam from the position in mData and the
 * popup inputs, then posts the order. On success it notifies mOrderCallback and dismisses. On an
 * error result, fields supplied by ErrPath are merged into mParam and tradePlan runs again. The
 * expected profit and the expected trigger price are recalculated from the position tag, the
 * current price and the chosen rate.
 */
package com.velbetix.trade.contract.widget.popwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.PairCorrectUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.model.OpenContractModelBean
import com.velbetix.lib.mvp.ErrPath
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.rxutils.getProfitSign
import com.velbetix.lib.utils.rxutils.getTextUpColor
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.utils.PlaceOrderException
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal

open class BaseUControlProfitPop : BaseCoinControlProfitPop {
    constructor(context: Context) : super(context)

    /**
     * Passes the typed amount, the full amount in display units and in request units, and 1 for
     * take-profit or 2 for stop-loss to UContractUnit.checkNum2.
     */
    override fun checkAmount(amount: String): Boolean {
        return UContractUnit.checkNum2(amount,  mEditNumPercentView.allNum.toPlainString(),getRequestAllNum(),
            mData.origin_pair, (if (mIsStopProfit) 1 else 2))
    }

    override fun getRequestNum(): String {
        // Selecting "all" sends the request-unit total unchanged; other amounts are converted
        // using the pair's digit count.
        return if (mEditNumPercentView.isAllNum()) {
            getRequestAllNum()
        } else {
            val digit = mProduct.getDigits(mData.origin_pair, 2)
            UContractUnit.getRequestValue2(
                mEditNumPercentView.getNum(),  mEditNumPercentView.allNum.toPlainString(),getRequestAllNum(), digit, mData.origin_pair
            )
        }
    }

    override fun request(trigger: String?, num: String?, price: String?) {
        // Blocks a second submission while one is in flight; doFinally clears the flag after both
        // success and error.
        if (isRequesting) {
            return
        }
        isRequesting = true
        val isMarketPrice = mCPopPriceInputCheckView.mIsChecked
        val orderSide = getOrderSide()
        val isClose = true
        val type = if (mIsStopProfit) {
            if (isMarketPrice) "take-profit" else "take-profit-limit"
        } else {
            if (isMarketPrice) "stop" else "stop-limit"
        }
        mParam["symbol"] = PairCorrectUtils.correctRequestContractPair(mData.origin_pair)
        // Every side except 4 sends a negated quantity, so num "10" on side 1 becomes "-10".
        mParam["quantity"] = if (orderSide != 4) "-$num" else num
        // Market orders send price "0" and rely on trigger_price alone.
        mParam["price"] = if (isMarketPrice) "0" else price
        mParam["type"] = type
        mParam["market"] = "lpc"
        mParam["positionMerge"] = if (mData.isBuy) "long" else "short"
        mParam["marginMethod"] = if (mData.isCross) "cross" else "isolate"
        mParam["leverage"] = mData.leverage_real
        // close is always true, marking the order as closing the position given by positionId.
        mParam["close"] = isClose
        mParam["positionId"] = mData.id
        mParam["trigger_price"] = trigger
        val pop = this
        mProgressDialog.show()
        // doOnError shows the toast and the crash report; the empty error consumer only stops the
        // error from going unhandled.
        NetworkUtils.getRequestService("33186")
            .UContractOrder(mParam)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                pop.isRequesting = false
                mProgressDialog.dismiss()
            }
            .doOnError { e: Throwable? ->
                ToastUtils.show(R.string.bcm_server_busy)
                CrashReportManager.report(PlaceOrderException("/api/v1/order", pop.mParam, e))
            }
            .subscribe({ bean1: OpenContractModelBean<*> ->
                if (bean1.isSucc) {
                    ToastUtils.showShort(R.string.btr_place_order_success)
                    pop.mOrderCallback.callback(true)
                    pop.dismiss()
                    return@subscribe
                }
                // Keys from ErrPath overwrite matching mParam entries before tradePlan retries
                // with the amended parameters.
                ErrPath.handle(pop.mContext, bean1) {
                    for (s in it.keys) {
                        pop.mParam[s] = it[s]!!
                    }
                    pop.tradePlan()
                }
            }, { })
    }

    override fun showBottom(v: View?, data: CustomRepoBean, currentPrice: String?) {
        super.showBottom(v, data, currentPrice)
        // The unit precision is applied after super.showBottom has bound the new position.
        mEditNumPercentView.setDigit(UContractUnit.getUnitDigit(data.origin_pair))
    }

    override fun updateExpectProfitsView() {
        val tag = mData.tag as BaseCoinReposBean
        // Unrealized PnL at the current price for the selected portion, truncated to volDigit
        // decimals.
        val profixUsdt =
            ContractUtils.calUnProfitUSDT(getPercentValue(tag), tag.price, getmCurrentPrice(), mData.isBuy).setScale(volDigit, BigDecimal.ROUND_DOWN)
        // 收益率
        val profixRate = ContractUtils.getProfixRateForm(profixUsdt.toPlainString(), mData.margin) + "%"

        // A negative value switches the label to expected loss; the text shows the absolute value
        // and the rate supplies the sign.
        if(profixUsdt.compareTo(BigDecimal.ZERO)==-1){
            lab_expect_profit.setText(R.string.btr_expected_loss)
        }else{
            lab_expect_profit.setText(mContext.getString(R.string.btr_expected_profits))
        }
        tv_expect_profit.text = profixUsdt.abs().toPlainString() + mData.marginCoin + " " + getProfitSign(profixRate)
        tv_expect_profit.setTextColor(getTextUpColor(profixRate, mContext))
    }

    override fun updateExpectRateView(rate: String?) {
        // An empty rate clears the expected-price view and expectPrice.
        if (TextUtils.isEmpty(rate)) {
            expectPrice = null
            updateExpectView("")
            return
        }
        val tag = mData.tag as BaseCoinReposBean
        val margin = mData!!.bigMargin
        // Converts the percent to a fraction in two steps at 12 decimals, so "25" becomes 0.25.
        val rate = BigDecimalUtils.getBigDecimalSafe(rate)
            .divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN)
            .divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN)
        // radioButton1 keeps the rate positive and the other button negates it. Multiplying by the
        // margin gives a target PnL, for example 0.25 × 200 = 50, which calDealPrice turns into a
        // price truncated to priceDigit.
        val exprestPrice = ContractUtils.calDealPrice(
            tag.contractValue, tag.price,
            (if (radioGroup.checkedRadioButtonId == R.id.radioButton1) rate else rate.negate()).multiply(margin), mData.isBuy
        ).setScale(priceDigit, BigDecimal.ROUND_DOWN)
        expectPrice = exprestPrice
        updateExpectView(exprestPrice.toPlainString())
    }
}
