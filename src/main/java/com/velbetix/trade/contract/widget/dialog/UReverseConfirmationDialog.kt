/*
 * Fills a reverse-position confirmation dialog from a position bean, then shows it. show splits
 * the pair into base and quote coins, doubles the position's contract value for the order size,
 * and values it at the given price. It adds the other contract size to get the new position, sets
 * the margin-mode, lever and tip texts, and passes the result to the inherited
 * setEstimateForcePrice before calling show(). The two overrides compute force price estimates for
 * cross and fixed margin, and either may throw CalcForcePriceException.
 */
package com.velbetix.trade.contract.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.util.CalcForcePriceException
import com.velbetix.trade.contract.util.CalcUSDTContractEstimateForcePriceUtil
import java.math.BigDecimal

class UReverseConfirmationDialog(context: Context) : CoinReverseConfirmationDialog(context) {
    /**
     * Cross estimate: lever is accepted for the shared signature but is not passed on; the price
     * goes over as its toString form.
     */
    @Throws(CalcForcePriceException::class)
    override fun calcCrossEstimateForcePrice(
        pairFlag: String, orderSide: Int, value: String,
        price: BigDecimal, lever: String
    ): String {
        return CalcUSDTContractEstimateForcePriceUtil.calcReverseOpenCrossForcePrice(
            pairFlag,
            orderSide,
            value,
            price.toString()
        )
    }

    /**
     * Fixed-margin estimate: unlike the cross one, this passes lever through with the price as a
     * string.
     */
    @Throws(CalcForcePriceException::class)
    override fun calcFixedEstimateForcePrice(
        pairFlag: String, orderSide: Int, value: String,
        price: BigDecimal, lever: String
    ): String {
        return CalcUSDTContractEstimateForcePriceUtil.calcFixedForcePrice(
            pairFlag,
            orderSide, value, price.toString(), lever
        )
    }

    override fun show(bean: BaseCoinReposBean, price: String, otherContract: String, lever: String) {
        this.mData = bean
        // Throws on a null pair; without an underscore in the cleaned pair, split[1] throws
        // IndexOutOfBoundsException.
        val pair = bean.pair!!
        val split = pair.replace("4", "").split("_")
        val baseCoin = split[0]
        val countCoin = split[1]
        val dealValue = bean.contractValue
        val orderSide = bean.order_side

        //止赢设置
        var stopLimitField: String? = null
        if (TextUtils.isEmpty(stopLimitField)) {
            lab_stop_profit.visibility = View.GONE
            tv_stop_profit.visibility = View.GONE
        } else {
            lab_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.text = "$stopLimitField $countCoin"
        }

        //止损设置
        var StopLoss: String? = null
        if (TextUtils.isEmpty(StopLoss)) {
            lab_stop_loss.visibility = View.GONE
            tv_stop_loss.visibility = View.GONE
        } else {
            lab_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.text = "$StopLoss $countCoin"
        }

        var publishPrice = BigDecimalUtils.getBigDecimalSafe(price)
        var triggerPrice: String? = null
        if (!TextUtils.isEmpty(triggerPrice)) {
            ll_triger_price.visibility = View.VISIBLE
            tv_trigger_price.text = "$triggerPrice $countCoin"

            // A zero limit price with a trigger set is labelled as market, and the trigger price
            // becomes the price used for the values below.
            if (publishPrice.compareTo(BigDecimal.ZERO) == 0) {
                tvPendPrice.text = mContext.getString(R.string.btr_market_price)
                publishPrice = BigDecimalUtils.getBigDecimalSafe(triggerPrice)
            } else {
                tvPendPrice.text = "$price $countCoin"
            }
        } else {
            ll_triger_price.visibility = View.GONE
            tvPendPrice.text = "$price $countCoin"
        }
        var isPriceMarket = "1"
        if (!TextUtils.isEmpty(isPriceMarket)) {
            tvPendPrice.text = mContext.getString(R.string.btr_market_price)
        }
        val contractValue = BigDecimalUtils.getBigDecimalSafe(dealValue)

        val reverseMultiple = BigDecimal(2)
        // The order size is twice the position value; for example, a value of 0.5 at price 30000
        // gives a size of 1.0 and a quote value of 30000.
        val totalValue = contractValue.multiply(reverseMultiple)
        val splitCoin = AliasManager.getAliasSymbol(baseCoin)
        val totalSumPrice = totalValue.multiply(publishPrice)

        tvPendNum.text = "${totalValue.toPlainString()} $splitCoin"
        tvPendValue.text = "(" + NumberFormatUtils.thousandNoZero(totalSumPrice,0) + " ${countCoin})"
        val fallColor = KResManager.tcFallColor
        val riseColor = KResManager.tcRiseColor
        val sideText: String = getSideText(orderSide)

        val otherContractValue = BigDecimalUtils.getBigDecimalSafe(otherContract)
        // For example, 0.5 plus an otherContract of 0.3 gives a position of 0.8, valued at 0.8 ×
        // 30000 = 24000 on the next lines.
        val newSize = contractValue.add(otherContractValue)
        tv_position.text = "$sideText ${newSize.toPlainString()} $splitCoin"

        val bHuobitCoinByAdd =
            newSize.multiply(publishPrice)
        tv_position_btc.text = "(" + NumberFormatUtils.thousandNoZero(bHuobitCoinByAdd,0) + " ${countCoin})"
        // A buy side takes the fall colour and a sell side the rise colour, the reverse of the
        // trace dialog's mapping.
        if (BaseCoinContractUtils.isBuy(orderSide)) {
            tv_position.setTextColor(fallColor)
        } else {
            tv_position.setTextColor(riseColor)
        }

        var symbol = bean.model

        val allLevelModelTxt = ContractTokenPairUtils.getLevelModelTxt(mContext, symbol)
        // For example, lever "10" gives the mode text followed by " 10X".
        tvMargin.text = String.format("%s %sX", allLevelModelTxt, lever)
        if (mData.isMergePosition) {
            lab_tip_red.text = mContext.getString(R.string.lab_ureverse_tip)
        } else {
            lab_tip_red.text = mContext.getString(R.string.tip_err_reverse_dialog)
        }

        // Models 1 and 3 count as cross; every other model value is treated as fixed. dealValue!!
        // throws if the bean has no contract value.
        var cross = bean.model == 1 || bean.model == 3
        setEstimateForcePrice(
            cross,
            pair,
            orderSide,
            dealValue!!,
            publishPrice,
            lever
        )

        show()

    }
}
