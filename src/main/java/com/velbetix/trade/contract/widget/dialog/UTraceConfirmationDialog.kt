/*
 * Fills a trailing-stop ("track") order confirmation dialog from an order parameter map, then
 * shows it. show reads symbol, amount, price, order_side and trigger_price from the map and turns
 * trigger_price into a drawdown ratio. It fills the pair, side, lever, margin mode and mark price
 * texts, resets the confirm checkbox, and passes the values to the inherited setEstimateForcePrice
 * before calling show().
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
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import java.math.BigDecimal
import java.math.RoundingMode

class UTraceConfirmationDialog(context: Context) :
    UConfirmationDialog(context, context.getString(R.string.btr_track_order)) {

    @SuppressLint("SetTextI18n")
    override fun show(
        map: Map<String, Any>,
        model: Int,
        lever: String,
        marginMoney: String,
        markPrice: String
    ) {
        // The hard casts throw if symbol, amount, order_side or trigger_price is missing or of
        // another type; price uses a safe cast, so it may be null.
        val pair = map["symbol"] as String
        val split = pair.replace("4", "").split("_")
        val baseCoin = split[0]
        val quoteCoin = split[1]
        val dealValue = map["amount"] as String
        val price = map["price"] as? String
        val orderSide = map["order_side"] as Int
        val triggerPercent = BigDecimalUtils.getBigDecimalSafe(map["trigger_price"] as String)
        // trigger_price is scaled down by 10000 to four places, rounding down; for example "150"
        // gives 0.0150, and stripping zeros leaves 0.015.
        val pricePercent = triggerPercent.divide(BigDecimal("10000"), 4, RoundingMode.DOWN).stripTrailingZeros()
        tv_real_title.text = "${context.getString(R.string.btr_order_confirm)}-${name}"

        val pReward = NumberFormatUtils.percent(pricePercent, 2)
        tvPendPrice.text = pReward
        tv_lab_pend_price.text = context.getString(R.string.btr_drawdown_ratio)
        lab_trigger_price.text = context.getString(R.string.btr_activate_price)
        ll_triger_price.visibility = View.VISIBLE
        // With no price, the activation price shows the default placeholder instead of a value.
        tv_trigger_price.text = if (TextUtils.isEmpty(price)) ValueConstant.DEFAULT_VALUE else "$price $quoteCoin"
        val priceValue = BigDecimalUtils.getBigDecimalSafe(price)
        val tcFallColor = KResManager.tcFallColor
        val tcRiseColor = KResManager.tcRiseColor
        val splitCoin = AliasManager.getAliasSymbol(baseCoin)
        tv_pair.text = "$splitCoin$quoteCoin"
        tv_margin_mode.text = getModelText(context, model)
        tv_lever.text = "${lever}X"
        val orderSideText = CoinCurrentPendAdapter.getSideText(orderSide)
        tvPendNum.text = "$dealValue $splitCoin"

        tv_trade_side.text = orderSideText
        // Buy uses the rise colour and alpha background, and sell uses the fall ones.
        if (BaseCoinContractUtils.isBuy(orderSide)) {
            tv_trade_side.setTextColor(tcRiseColor)
            KResManager.setBackgroundAlphaRiseColor(tv_trade_side)
        } else {
            tv_trade_side.setTextColor(tcFallColor)
            KResManager.setBackgroundAlphaFallColor(tv_trade_side)
        }
        tv_mark_price.text = if (TextUtils.isEmpty(markPrice)) ValueConstant.DEFAULT_VALUE else markPrice
        // Each show starts with the checkbox cleared, whatever state the dialog was left in.
        cbIgnor.isChecked = false
        // Unlike the reverse dialog, this passes the raw model int rather than a cross flag.
        setEstimateForcePrice(model, pair, orderSide, dealValue, priceValue, lever)

        show()
    }
}
