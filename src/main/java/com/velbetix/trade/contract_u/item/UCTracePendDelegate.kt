/*
 * Reuses the coin trace-order row and, after the parent binds it, rewrites the pair alias, the
 * amount label with its contract unit, and the amount. The amount is always valued at
 * d_trigger_price, with no market-price branch. It is reformatted with grouping at the product
 * digits only when the unit is not USDT.
 */
package com.velbetix.trade.contract_u.item

import android.content.Context
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.CTraceBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.CoinTracePendDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 跟踪计划委托
 */
class UCTracePendDelegate(context: Context) : CoinTracePendDelegate(context) {
    override fun convert(holder: ViewHolder, itemsBean: Any?, position: Int) {
        // The parent binds first so the values below replace its pair and amount text.
        super.convert(holder, itemsBean, position)
        val pending = itemsBean as CTraceBean
        // The pair must contain an underscore once the "4"s are removed, or pairs[1] throws.
        val pairs = pending.pair.replace("4", "").split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        holder.setText(R.id.pending_pair,AliasManager.getAliasPair(pending.pair,""))
        val unit = UContractUnit.getUnit(pairs[0], pairs[1])
        holder.setText(R.id.lab_contract, mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")")
        val pair = IProduct.getInstance(pending.pair).getDigits(pending.pair,3)
        // Trailing zeros are cleared before the amount is valued.
        val amount = NumberFormatUtils.clearNumberZero(pending.amount)
        val sum = UContractUnit.getValue(amount,pending.d_trigger_price)
        var amountFormat = sum
        // With the USDT unit the getValue result is shown without regrouping.
        if (!UContractUnit.isUSDTUnit()) { // 不等于USDT才转换
            amountFormat = DataUtils.formatThousandDown(sum, pair)
        }
        holder.setText(R.id.tv_contract, amountFormat)
    }
}
