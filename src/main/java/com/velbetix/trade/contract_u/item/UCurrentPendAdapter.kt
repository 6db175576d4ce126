/*
 * Extends the coin pending-order row binding. After the parent convert fills the row, this
 * rewrites the amount labels with a unit, recomputes the amount and filled values through
 * UContractUnit, and shows a modify button that opens ModifyFutureOrderActivity for the order.
 */
package com.velbetix.trade.contract_u.item

import android.content.Context
import android.view.View

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.BaseCoinOrderBean
import com.velbetix.trade.R
import com.velbetix.trade.contract.orders.ModifyFutureOrderActivity
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class UCurrentPendAdapter(context: Context) : CoinCurrentPendAdapter(context) {
    override fun convert(holder: ViewHolder, itemsBean: Any?, position: Int) {
        // super.convert runs first, so every value set below overrides what the parent wrote to
        // the same views.
        super.convert(holder, itemsBean, position)
        // The cast runs after the parent has bound the row and throws if the item is not a
        // BaseCoinOrderBean.
        val bean = itemsBean as BaseCoinOrderBean
        val coins = bean.coins
        // Track orders label amounts with the alias symbol of coins[0]; other orders use the unit
        // from the first two coins, so coins must be non-null with at least two entries there.
        if (bean.isTrackOrder()) {
            holder.setText(
                R.id.tv2_price,
                mContext.getResources().getString(R.string.btr_order_amount) + "(" + AliasManager.getAliasSymbol(
                    coins!![0]
                ) + ")"
            )
            holder.setText(
                R.id.lab_cpend_dealed,
                mContext.getResources()
                    .getString(R.string.btr_filled) + "(" + AliasManager.getAliasSymbol(coins!![0]) + ")"
            )
        } else {
            val unit: String? = UContractUnit.getUnit(coins!![0], coins!![1])
            holder.setText(
                R.id.tv2_price,
                mContext.getResources().getString(R.string.btr_order_amount) + "(" + unit + ")"
            )
            holder.setText(R.id.lab_cpend_dealed, mContext.getResources().getString(R.string.btr_filled) + "(" + unit + ")")
        }
        var dateText: String
        if (bean.isTrackOrder()) {
            dateText = UContractUnit.getValue(bean.amount)
        } else {
            // Market-priced stop-profit/loss and plan orders pass triggerValue where other
            // non-track orders pass price.
            if (bean.isMarketPrice() && (bean.isStopProfitLossOrder() || bean.isPlanOrder())) {
                dateText = UContractUnit.getValue(bean.amount, bean.triggerValue)
            } else {
                dateText = UContractUnit.getValue(bean.amount, bean.price)
            }
        }
        holder.setText(R.id.pending_amoun_tv, dateText)
        // Filled amount of non-track orders is converted with price_deal rather than the order
        // price.
        if (bean.isTrackOrder()) {
            dateText = UContractUnit.getValue(bean.deal_amount)
        } else {
            dateText = UContractUnit.getValue(bean.deal_amount, bean.price_deal)
        }
        holder.setText(R.id.pending_deal_amount_tv, dateText)
        // Visibility is set on every bind, so the modify button always shows here, and its tap
        // uses the bean captured in this bind.
        holder.setVisible(R.id.pending_modify_tv, true)
        holder.setOnClickListener(
            R.id.pending_modify_tv
        ) { v: View? -> ModifyFutureOrderActivity.start(mContext, bean) }
    }
}
