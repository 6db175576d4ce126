/*
 * Reuses the coin-margined plan row for stop-limit beans and changes only the side label.
 */
package com.velbetix.trade.activity.pend.cmodel

import android.content.Context
import com.velbetix.lib.model.CoinPendHistoryBean
import com.velbetix.trade.R
import com.velbetix.trade.utils.OrderUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * description  币本位 止盈止损的
 */
open class ItemDelagateContractCoinStopLimit(context: Context) : ItemDelagateContractCoinPlan(context){
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is CoinPendHistoryBean && item.isStopLimit
    }

    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        if(itemsBean !is CoinPendHistoryBean){
            return
        }
        // super.convert must run first, so that the profit-type-aware side text set next
        // overwrites the parent's text; the parent's side colour stays.
        super.convert(holder, itemsBean, position)
        holder.setText(R.id.pending_history_type, OrderUtils.getSideText(itemsBean.order_side, itemsBean.profit_type))
    }
}
