/*
 * Binds the bill-list title row for TradeBillTitleBean items; its only work is a click handler on
 * the change-record link.
 */
package com.velbetix.fund.assets.trade

import com.velbetix.fund.R
import com.velbetix.fund.bean.TradeBillTitleBean
import com.velbetix.lib.component.Router
import com.velbetix.lib.type.TradeEnumType
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 我的资产
 */
class TradeBillTitleDelegate : ItemViewDelegate<Any?> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_account_bill_title
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is TradeBillTitleBean
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is TradeBillTitleBean) return
        val context = holder.convertView.context
        // Opens the bill screen through Router's trade service for the TRADE account type, passing
        // a fixed string argument.
        holder.setOnClickListener(R.id.tv_account_change_record) {
            Router.getTradeService().startBillActivityV2(
                    context, TradeEnumType.AccountType.TRADE,
                    "248")
        }
    }
}
