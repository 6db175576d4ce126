/*
 * Binds one trade-account bill row for TokenBillItem items, showing the account label, time, alias
 * symbol and bill type name, then the change amount and the resulting balance. The money-hide flag
 * from SharedStatusUtils decides whether both amounts are formatted with thousands separators or
 * replaced by the placeholder.
 */
package com.velbetix.fund.assets.trade

import android.text.TextUtils
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.manager.BillTypeV2Manager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.TokenBillItem
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DateUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class TradeBillDelegate : ItemViewDelegate<Any?> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_bill
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is TokenBillItem
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is TokenBillItem) return
        val item = bean
        val context = holder.convertView.context
        val hideMoneyStatus = SharedStatusUtils.getMoneyHideStatus(context)
        holder.setText(R.id.tv_account_type, context.getString(R.string.bmf_trade_account))
        holder.setText(R.id.item_bill_time_tv, DateUtils.formatDateAndTime(item.createdAt))
        holder.setText(R.id.item_bill_token_tv, AliasManager.getAliasSymbol(item.symbol))
        // Direction comes from any "-" in the change amount string. For example, "-12.5" counts as
        // outgoing and gets the fall colour, while "12.5" gets the rise colour; the colour is set
        // even when the amounts are masked.
        val isOut = item.change_amount.contains("-")
        val billTypeV2 = BillTypeV2Manager.getBillType(BillTypeV2Manager.trade, item.bill_type)
        // An unknown bill type shows an empty name, and a known one shows its comment, or its
        // alias when the comment is empty.
        val billTypeString: String? = if (billTypeV2 == null) "" else if (
            TextUtils.isEmpty(
                billTypeV2.bill_info_comment
            )
        ) billTypeV2.bill_info_alias else billTypeV2.bill_info_comment
        holder.setText(R.id.item_bill_type_tv, billTypeString)
        holder.setTextColor(
            R.id.item_bill_trans_tv,
            if (isOut) KResManager.getTcFallColor() else KResManager.getTcRiseColor()
        )
        // True means the amounts are shown, the same reading as in the header row.
        if (hideMoneyStatus) {
            holder.setText(R.id.item_bill_trans_tv, DataUtils.formatThousand(item.change_amount))
            holder.setText(R.id.item_bill_balance_tv, DataUtils.formatThousand(item.result))
        } else {
            holder.setText(R.id.item_bill_trans_tv, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.item_bill_balance_tv, ValueConstant.HIDE_MONEY_VALUE)
        }
    }
}
