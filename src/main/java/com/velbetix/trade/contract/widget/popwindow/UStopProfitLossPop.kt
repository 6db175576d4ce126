/*
 * Places stop-profit and stop-loss plan orders for a U-margined position, filling in the hooks of
 * CStopProfitLossPop for two parallel input groups. The unsuffixed members serve the first group
 * and the "2" members the second. The second group's rate is negated before it becomes an expected
 * price. Amounts go through UContractUnit for checking and converting. buildRequestParams
 * completes the map, and createRequesterInner turns it into a Flowable delivered on the main
 * thread. The preview methods read mData.tag as a BaseCoinReposBean, so the tag must be of that
 * type.
 */
package com.velbetix.trade.contract.widget.popwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.RequestParms
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.rxutils.getProfitSign
import com.velbetix.lib.utils.rxutils.getTextUpColor
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.ContractUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal

/**
 * 止盈止损下单弹窗
 */
class UStopProfitLossPop(context: Context) : CStopProfitLossPop(context) {

    /**
     * Only builds the stream: work runs on the RxJava executor and results arrive on the main
     * thread, and the caller subscribes.
     */
    override fun createRequesterInner(params: Map<String, Any>): Flowable<BaseModelBeanV3<String>> {
        return NetworkUtils.getRequestService("33186")
            .baseUStopProfit(params)
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())

    }


    override fun checkAmount(amount: String): Boolean {
        // Validates against this group's displayed total and request total; the first group passes
        // 1 and the second passes 2 as the last argument.
        return UContractUnit.checkNum2(amount, mEditNumPercentView.allNum.toPlainString(),
            requestAllNum, mData.origin_pair, 1)
    }


    override fun checkAmount2(amount: String): Boolean {
        return UContractUnit.checkNum2(amount, mEditNumPercentView2.allNum.toPlainString(),
            requestAllNum2, mData.origin_pair, 2)
    }


    /**
     * 获取请求数量
     */
    override fun getRequestNum(): String {
        // With "all" selected, the request total is sent as is. Otherwise the typed number, the
        // displayed total and the request total go to getRequestValue2 with the pair's digit
        // count.
        return if (mEditNumPercentView.isAllNum()) {
            requestAllNum
        } else {
            //下单时输入的币数量
            val digit = mProduct.getDigits(mData.origin_pair, 2)
            val uContractUnit = UContractUnit
            val num = mEditNumPercentView.getNum()
            val allNum = mEditNumPercentView.allNum.toPlainString()
            val requestAllNum = getRequestAllNum()
            uContractUnit.getRequestValue2(
                num, allNum,
                requestAllNum, digit, mData.origin_pair
            )
        }
    }

    /**
     * 获取请求数量
     */
    override fun getRequestNum2(): String {
        // Mirrors getRequestNum for the second group, using its own view and getRequestAllNum2.
        return if (mEditNumPercentView2.isAllNum()) {
            requestAllNum2
        } else {
            //下单时输入的币数量
            val digit = mProduct.getDigits(mData.origin_pair, 2)
            val uContractUnit = UContractUnit
            val num = mEditNumPercentView2.getNum()
            val allNum = mEditNumPercentView2.allNum.toPlainString()
            val requestAllNum = getRequestAllNum2()
            uContractUnit.getRequestValue2(
                num, allNum,
                requestAllNum, digit, mData.origin_pair
            )
        }
    }

    override fun showBottom(v: View?, data: CustomRepoBean, currentPrice: String?) {
        super.showBottom(v, data, currentPrice)
        // Set after super.showBottom, so both number inputs use the unit digits of the pair just
        // shown.
        mEditNumPercentView.setDigit(UContractUnit.getUnitDigit(data.origin_pair))
        mEditNumPercentView2.setDigit(UContractUnit.getUnitDigit(data.origin_pair))
    }

    /**
     * 构建请求参数
     */
    override fun buildRequestParams(params: MutableMap<String, Any>, isStopProfitOrLoss: Boolean) {
        params["pair"] = mData.origin_pair
        params["side"] = mData.order_side
        // The cast throws NullPointerException if price_trigger is absent, so the caller must have
        // put it in the map.
        params["trigger_price"] = params["price_trigger"] as Any
        params["position_id"] = mData.id
        // The flag selects plan_type 1 when true and 2 when false, and it also decides which
        // group's market checkbox is read.
        params["plan_type"] = if (isStopProfitOrLoss) 1 else 2
        //1.市价 2.限价
        if (if (isStopProfitOrLoss) mCPopPriceInputCheckView.mIsChecked else mCPopPriceInputCheckView2.mIsChecked) {
            params["price"] = "0"
            params["book_type"] = 1
        } else {
            params["book_type"] = 2
        }

        // Runs last, after every key has been set.
        RequestParms.dealMapV3(params)
    }



    /**
     * 更新收益预估View
     */
    override fun updateExpectProfitsView() {
        //预计盈亏
        val tag = mData.tag as BaseCoinReposBean
        // Profit comes from the entered value, entry price, current price and direction, then is
        // truncated toward zero to volDigit places.
        var profits = ContractUtils.calUnProfitUSDT(
            percentValue,
            tag.price, currentPrice, mData.isBuy
        )
        profits = profits.setScale(volDigit, BigDecimal.ROUND_DOWN)

        //预计收益率
        var rateForm = mData.margin

        var profitRateStr = ContractUtils.getProfixRateForm(profits.toPlainString(), rateForm)

        val result = "${profitRateStr}%"
        // Only a negative result shows the loss label, so zero counts as profit. The amount is
        // shown unsigned, and the sign and color come from the rate string.
        if (profits.compareTo(BigDecimal.ZERO) == -1) {
            lab_expect_profit.setText(R.string.btr_expected_loss)
        } else {
            lab_expect_profit.setText(mContext.getString(R.string.btr_expected_profits))
        }
        tv_expect_profit.text = "${profits.abs().toPlainString()}${mData.marginCoin} ${getProfitSign(result)}"

        tv_expect_profit.setTextColor(getTextUpColor(result, mContext))
    }

    /**
     * 更新收益预估View
     */
    override fun updateExpectProfitsView2() {
        //预计盈亏
        val tag = mData.tag as BaseCoinReposBean
        // Same computation as the first group, using percentValue2 and currentPrice2.
        var profits = ContractUtils.calUnProfitUSDT(
            percentValue2,
            tag.price, currentPrice2, mData.isBuy
        )
        profits = profits.setScale(volDigit, BigDecimal.ROUND_DOWN)

        //预计收益率
        var rateForm = mData.margin

        var profitRateStr = ContractUtils.getProfixRateForm(profits.toPlainString(), rateForm)

        val result = "${profitRateStr}%"
        // Same label, sign and color rules as the first group, applied to the second group's
        // views.
        if (profits.compareTo(BigDecimal.ZERO) == -1) {
            lab_expect_profit2.setText(R.string.btr_expected_loss)
        } else {
            lab_expect_profit2.setText(mContext.getString(R.string.btr_expected_profits))
        }
        tv_expect_profit2.text = "${profits.abs().toPlainString()}${mData.marginCoin} ${getProfitSign(result)}"

        tv_expect_profit2.setTextColor(getTextUpColor(result, mContext))
    }

    /**
     * 计算预期价格
     */
    override fun updateExpectRateView(rate: String?): Unit {
        // An empty rate clears expectPrice and blanks the view instead of computing.
        if (TextUtils.isEmpty(rate)) {
            expectPrice = null
            updateExpectView("")
            return
        }
        val tag = mData.tag as BaseCoinReposBean
        val margin = mData.bigMargin
        val value = BigDecimalUtils.getBigDecimalSafe(rate)
        // The rate is divided by 100 in two truncating steps at 12 places and then scaled by
        // margin, e.g. rate "25" with margin 200 gives 0.25 × 200 = 50. That amount, with the
        // contract value, entry price and direction, yields a price truncated to priceDigit.
        var rvalue = value.divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN).divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN)
        rvalue = rvalue.multiply(margin)
        expectPrice = ContractUtils.calDealPrice(tag.contractValue,
            tag.price, rvalue, mData.isBuy)
        expectPrice = expectPrice.setScale(priceDigit, BigDecimal.ROUND_DOWN)
        updateExpectView(expectPrice.toPlainString())
    }

    /**
     * 计算预期价格
     */
    override fun updateExpectRateView2(rate: String?): Unit {
        // An empty rate clears expectPrice2 and blanks the second view.
        if (TextUtils.isEmpty(rate)) {
            expectPrice2 = null
            updateExpectView2("")
            return
        }
        val tag = mData.tag as BaseCoinReposBean
        val margin = mData.bigMargin
        val value = BigDecimalUtils.getBigDecimalSafe(rate)
        var rvalue = value.divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN).divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN)
        // Unlike the first group the fraction is negated, e.g. rate "25" with margin 200 gives
        // -0.25 × 200 = -50 before calDealPrice.
        rvalue = rvalue.negate().multiply(margin)
        expectPrice2 = ContractUtils.calDealPrice(tag.contractValue,
            tag.price, rvalue, mData.isBuy)
        expectPrice2 = expectPrice2.setScale(priceDigit, BigDecimal.ROUND_DOWN)

        updateExpectView2(expectPrice2.toPlainString())

    }

}
