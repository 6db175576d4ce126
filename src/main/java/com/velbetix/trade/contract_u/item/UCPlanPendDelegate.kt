/*
 * Reuses the coin plan-order row and, after the parent binds it, rewrites the pair label, the
 * amount label with its unit, the price cell and the amount cell. The amount comes from
 * UContractUnit.getValue using the trigger price for market orders and the order price otherwise.
 * It gets thousands grouping at the product's digit count only when the current unit is not USDT.
 */
package com.velbetix.trade.contract_u.item

import android.content.Context
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.CoinPlanPendingBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.CoinPlanPendDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @description u本位计划委托
 */
class UCPlanPendDelegate(context: Context) : CoinPlanPendDelegate(context) {
    override fun convert(holder: ViewHolder, itemsBean: Any?, position: Int) {
        // The parent must bind first so the setText calls below overwrite its values.
        super.convert(holder, itemsBean, position)
        val pending = itemsBean as CoinPlanPendingBean
        // Every "4" is removed and the rest is split on "_"; the pair needs at least one
        // underscore or pairs[1] throws.
        val pairs = pending.pair.replace("4", "").split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        holder.setText(R.id.pending_pair,AliasManager.getAliasPair(pending.pair,""))
        val unit = UContractUnit.getUnit(pairs[0], pairs[1])
        holder.setText(R.id.lab_contract, mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")")
        // Despite its name, pair holds a digit count taken from the product, used as the rounding
        // precision below.
        val pair = IProduct.getInstance(pending.pair).getDigits(pending.pair,3)
        val sum: String
        // A market order has no fixed price, so its trigger price is used to value the amount.
        if (isMarket(pending)) { //如果是市场或者是行情价
            holder.setText(R.id.tv_price, mContext.resources.getString(R.string.btr_market_price))
            sum = UContractUnit.getValue(pending.amount,pending.price_trigger);
        } else {
            holder.setText(R.id.tv_price, NumberFormatUtils.format4Down(pending.price))
            sum = UContractUnit.getValue(pending.amount,pending.price);
        }
        var amountFormat = sum
        // With the USDT unit the raw getValue result is shown as is.
        if (!UContractUnit.isUSDTUnit()) { // 不等于USDT才转换
            amountFormat = DataUtils.formatThousandDown(sum, pair)
        }
        holder.setText(R.id.tv_contract, amountFormat)
    }
}
