/*
 * Fills the inherited confirmation dialog for a contract order and sends its liquidation estimates
 * to CalcUSDTContractEstimateForcePriceUtil. show reads the order map and shows or hides the
 * take-profit, stop-loss and trigger rows. It then picks one price to display and one to compute
 * with, and writes the pair, margin mode, leverage, side and mark price. Both calc overrides only
 * turn the BigDecimal price into a string; the cross one also passes the base dialog's
 * currentOrderFrozenMargin and takes no leverage.
 */
package com.velbetix.trade.contract.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.util.CalcForcePriceException
import com.velbetix.trade.contract.util.CalcUSDTContractEstimateForcePriceUtil
import com.velbetix.trade.contract.util.ContractMergedPositionsProvider
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import java.math.BigDecimal

open class UConfirmationDialog(context: Context, name: String) : CoinConfirmationDialog(context, name) {

    @Throws(CalcForcePriceException::class)
    override fun calcCrossEstimateForcePrice(pair: String, orderSide: Int, value: String, price: BigDecimal): String {
        val price = price.toString()
        return CalcUSDTContractEstimateForcePriceUtil.calcCrossForcePrice(pair, orderSide, value, price, currentOrderFrozenMargin)
    }

    @Throws(CalcForcePriceException::class)
    override fun calcFixedEstimateForcePrice(pair: String, orderSide: Int, value: String, price: BigDecimal, lever: String): String {
        val price = price.toString()
        return CalcUSDTContractEstimateForcePriceUtil.calcFixedForcePrice(pair, orderSide, value, price, lever)
    }

    @SuppressLint("SetTextI18n")
    override fun show(map: Map<String, Any>, model: Int, lever: String, marginMoney: String, markPrice: String) {
        // Here the pair comes from the symbol key and each '4' is stripped before the split. A
        // missing symbol, amount or order_side makes a cast throw, and a pair without '_' makes
        // get(1) throw.
        val pair = map.get("symbol") as String
        val split = pair.replace("4", "").split("_")
        val baseCoin = split.get(0)
        val quoteCoin = split.get(1)
        val amount = map.get("amount") as String
        val type = map.get("type") as? String
        // price stays untyped and is turned into text with toString, both for display and for
        // parsing.
        val price = map.get("price")
        val trigger_price = map.get("trigger_price") as? String
        val order_side = map.get("order_side") as Int
        tv_real_title.text = context.getString(R.string.btr_order_confirm) + "-" + name


        val profit_price = map.get("profit_price") as? String
        // Each stop row is shown only for a non-empty price, suffixed with the quote coin;
        // otherwise both its label and value are hidden. The stop-loss block below follows the
        // same rule.
        if (TextUtils.isEmpty(profit_price)) {
            lab_stop_profit.visibility = View.GONE
            tv_stop_profit.visibility = View.GONE
        } else {
            lab_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.text = profit_price + " " + quoteCoin
        }
        val loss_price = map.get("loss_price") as? String
        if (TextUtils.isEmpty(loss_price)) {
            lab_stop_loss.visibility = View.GONE
            tv_stop_loss.visibility = View.GONE
        } else {
            lab_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.text = loss_price + " " + quoteCoin
        }


        // mayTransferMoney is the price used for the value and liquidation math; it starts as the
        // order price.
        var mayTransferMoney = BigDecimalUtils.getBigDecimalSafe(price.toString())
        if (!TextUtils.isEmpty(trigger_price)) {
            ll_triger_price.visibility = View.VISIBLE
            tv_trigger_price.text = trigger_price + " " + quoteCoin
            // 无委托价格时按触发价计算
            if (mayTransferMoney.compareTo(BigDecimal.ZERO) == 0) {
                // Reached only for a zero order price. Example: price "0" with trigger_price
                // "25000" shows the market label and computes with 25000, while price "24900"
                // displays 24900 with the quote coin and keeps 24900.
                tvPendPrice.text = context.getString(R.string.btr_market_price)
                mayTransferMoney = BigDecimalUtils.getBigDecimalSafe(trigger_price)
            } else {
                tvPendPrice.text = price.toString() + " " + quoteCoin
            }
        } else {
            ll_triger_price.visibility = View.GONE
            tvPendPrice.text = price.toString() + " " + quoteCoin
        }
        var isMarketPrice = false
        val price_type = map.get("price_type") as? String
        // Any non-empty price_type, or a type of "market", overwrites the price text above with
        // the market label, even for trigger orders.
        if (!TextUtils.isEmpty(price_type) || "market" == type) {
            tvPendPrice.text = context.getString(R.string.btr_market_price)
            isMarketPrice = true
        }

        // 合约价值
        val value = BigDecimalUtils.getBigDecimalSafe(amount).multiply(
                if (isMarketPrice && mayTransferMoney.compareTo(BigDecimal.ZERO) == 0) BigDecimalUtils.getBigDecimalSafe(ContractMergedPositionsProvider.getUSDTContractTickerPrice(pair)) else mayTransferMoney)
        // The alias replaces the raw base coin in both the pair text and the amount text.
        val aliasSymbol = AliasManager.getAliasSymbol(baseCoin)
        tv_pair.text = aliasSymbol + quoteCoin
        tv_margin_mode.text = getModelText(context, model)
        tv_lever.text = lever + "X"
        val tcFallColor = KResManager.getTcFallColor()
        val tcRiseColor = KResManager.getTcRiseColor()
        val side = CoinCurrentPendAdapter.getSideText(order_side)
        // value is amount times mayTransferMoney, falling back to the pair's ticker price only for
        // a market order whose price and trigger price left it at zero. For example, amount 2 at
        // 30000 gives 60000, shown with the quote coin's digit count from DigitUtils.
        tvPendNum.text = amount + " " + aliasSymbol + " (" + NumberFormatUtils.thousandNoZero(value, DigitUtils.digitByCurrency(quoteCoin)) + " " + quoteCoin + ")"
        tv_trade_side.text = side
        // Buy sides get the rise color on both text and tinted background; every other side gets
        // the fall color.
        if (BaseCoinContractUtils.isBuy(order_side)) {
            tv_trade_side.setTextColor(tcRiseColor)
            KResManager.setBackgroundAlphaRiseColor(tv_trade_side)
        } else {
            tv_trade_side.setTextColor(tcFallColor)
            KResManager.setBackgroundAlphaFallColor(tv_trade_side)
        }

        tv_mark_price.text = if (TextUtils.isEmpty(markPrice)) ValueConstant.DEFAULT_VALUE else markPrice
        cbIgnor.isChecked = false

        // 预估强平价
        setEstimateForcePrice(
                model,
                pair,
                order_side,
                amount,
                if (isMarketPrice) BigDecimalUtils.getBigDecimalSafe(ContractMergedPositionsProvider.getUSDTContractTickerPrice(pair)) else mayTransferMoney,
                lever)
        // Displayed last, after setEstimateForcePrice. That call gets the ticker price for any
        // market order, even one with a trigger price, and mayTransferMoney otherwise.
        show()
    }
}
