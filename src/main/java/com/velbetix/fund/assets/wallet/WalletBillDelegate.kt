/*
 * Binds one wallet bill row from a TokenBillItem: creation time, aliased symbol, a label looked up
 * in the wallet bill-type table, and the change amount and resulting balance, colored by direction
 * and either thousand-formatted or replaced by a placeholder depending on the stored money-hide
 * flag.
 */
package com.velbetix.fund.assets.wallet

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

class WalletBillDelegate : ItemViewDelegate<Any?> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_bill
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is TokenBillItem
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        // Items of any other type leave the row unbound.
        val item = bean as? TokenBillItem ?: return
        val context = holder.convertView.context
        val isHideMoney = SharedStatusUtils.getMoneyHideStatus(context)
        holder.setText(R.id.tv_account_type, context.getString(R.string.bmf_wallet_account))
        holder.setText(R.id.item_bill_time_tv, DateUtils.formatDateAndTime(item.createdAt))
        holder.setText(R.id.item_bill_token_tv, AliasManager.getAliasSymbol(item.symbol))
        // Direction is judged from the text alone: any minus sign, as in "-12.5", counts as a fall
        // and takes the fall color, while anything else, including "0", takes the rise color.
        val fall = item.change_amount.contains("-")
        val type = BillTypeV2Manager.getBillType(
            BillTypeV2Manager.wallet, item.bill_type
        )
        // An unknown bill type gives an empty label; otherwise the comment text is preferred, and
        // the alias is used only when the comment is null or empty.
        val typeStr = if (type == null) "" else {
            if (TextUtils.isEmpty(type.bill_info_comment)) type.bill_info_alias else type.bill_info_comment
        }
        holder.setText(R.id.item_bill_type_tv, typeStr)
        holder.setTextColor(
            R.id.item_bill_trans_tv, if (fall) KResManager.getTcFallColor() else KResManager.getTcRiseColor()
        )

        if (isHideMoney) {
            holder.setText(
                R.id.item_bill_trans_tv, DataUtils.formatThousand(item.change_amount)
            )
            holder.setText(
                R.id.item_bill_balance_tv, DataUtils.formatThousand(item.result)
            )
        } else {
            holder.setText(R.id.item_bill_trans_tv, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.item_bill_balance_tv, ValueConstant.HIDE_MONEY_VALUE)
        }
    }
}
