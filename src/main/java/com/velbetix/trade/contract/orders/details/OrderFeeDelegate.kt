/*
 * Renders one fee row: the asset's display alias, the amount in that asset, and its value.
 * isForViewType accepts only Fee items, and convert also returns early on anything else, so a
 * non-Fee item never reaches the bindings.
 */
package com.velbetix.trade.contract.orders.details

import android.annotation.SuppressLint
import android.widget.TextView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.model.Fee
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class OrderFeeDelegate : ItemViewDelegate<Any> {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is Fee) return
        val alias = AliasManager.getAliasSymbol(bean.asset)
        holder.getView<TextView>(R.id.tv_coin).text = alias
        holder.getView<TextView>(R.id.tv_fee).text = "${bean.amount} $alias"
        // The value is always labelled with USDT's alias, whatever the fee's own asset.
        holder.getView<TextView>(R.id.tv_fee_value).text = "${bean.value} ${AliasManager.getAliasSymbol("USDT")}"
    }

    override fun getItemViewLayoutId() = R.layout.btr_item_order_fee
    override fun isForViewType(item: Any?, position: Int) = item is Fee
}
