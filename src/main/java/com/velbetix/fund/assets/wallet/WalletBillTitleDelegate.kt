/*
 * Binds the header above the wallet bill list, whose only action is a click on the change-record
 * label that opens the trade service's bill screen for the wallet account type through the router.
 */
package com.velbetix.fund.assets.wallet

import com.velbetix.fund.R
import com.velbetix.fund.bean.WalletBillTitleBean
import com.velbetix.lib.component.Router
import com.velbetix.lib.type.TradeEnumType
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class WalletBillTitleDelegate : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_account_bill_title
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is WalletBillTitleBean
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is WalletBillTitleBean) return
        val context = holder.convertView.context
        // The listener is set again on every bind, replacing the one from any earlier binding of a
        // recycled holder.
        holder.setOnClickListener(
            R.id.tv_account_change_record
        ) { _ ->
            Router.getTradeService().startBillActivityV2(
                context,
                TradeEnumType.AccountType.WALLET,
                "34"
            )
        }
    }
}
