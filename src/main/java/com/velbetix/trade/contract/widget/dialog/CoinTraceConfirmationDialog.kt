/*
 * Reuses the inherited confirmation layout for an order described by a drawdown ratio and an
 * activation price. show reads those values, plus the pair, amount and side, from the map and
 * writes them into the base views. It then passes the activation price to setEstimateForcePrice
 * before displaying the dialog.
 */
package com.velbetix.trade.contract.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter

open class CoinTraceConfirmationDialog(context: Context) : CoinConfirmationDialog(context, context.getString(R.string.btr_track_order)) {

    @SuppressLint("SetTextI18n")
    override fun show(map: Map<String, Any>, model: Int, lever: String, marginMoney: String, markPrice: String) {
        // The hard casts throw if pair, amount, order_side or trigger_value is missing or of
        // another type; only trigger_price may be absent. Each '5' is removed from pair before
        // splitting on '_', and get(1) throws when there is no underscore.
        val pair = map.get("pair") as String
        val split = pair.replace("5", "").split("_")
        val baseCoin = split.get(0)
        val quoteCoin = split.get(1)
        val amount = map.get("amount") as String
        val trigger_price = map.get("trigger_price") as? String
        val order_side = map.get("order_side") as Int
        val trigger_value = map.get("trigger_value") as String

        tv_real_title.text = context.getString(R.string.btr_order_confirm) + "-" + name

        tvPendPrice.text = NumberFormatUtils.percent(trigger_value, 2)
        tv_lab_pend_price.text = context.getString(R.string.btr_drawdown_ratio)
        lab_trigger_price.text = context.getString(R.string.btr_activate_price)

        ll_triger_price.visibility = View.VISIBLE
        // A missing trigger price leaves the row visible but blank rather than showing a bare
        // quote coin.
        tv_trigger_price.text = trigger_price?.let { it + " " + quoteCoin }.orEmpty()
        // The activation price, not an order price, is the price handed to the liquidation
        // estimate below.
        val mayTransferTriggerMoney = BigDecimalUtils.getBigDecimalSafe(trigger_price)

        val sideText = CoinCurrentPendAdapter.getSideText(order_side)
        tvPendNum.text = sideText + " " + amount + " " + quoteCoin
        // Reset on every show so an earlier tick does not carry over to the next order.
        cbIgnor.isChecked = false

        setEstimateForcePrice(
                model,
                pair,
                order_side,
                amount,
                mayTransferTriggerMoney,
                lever)
        show()
    }
}
