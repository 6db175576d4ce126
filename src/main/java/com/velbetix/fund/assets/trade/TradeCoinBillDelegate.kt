/*
 * Binds one trade-account bill row: its time, asset alias, type label, amount and balance. The
 * label comes from matching the item's type code against TradeBillType. For transfers and trades,
 * the direction is read from the sign of the amount, and unknown codes fall back to a generic
 * label. Amount and balance are shown only when the stored money-hide flag is true; otherwise they
 * show the placeholder.
 */
package com.velbetix.fund.assets.trade

import com.velbetix.fund.R
import com.velbetix.fund.bean.TradeBillsBean
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.DateUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class TradeCoinBillDelegate : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_bill
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is TradeBillsBean.Item
    }

    override fun convert(holder: ViewHolder, item: Any?, position: Int) {
        if (item is TradeBillsBean.Item) {
            val context = holder.convertView.context
            val moneyHideStatus = SharedStatusUtils.getMoneyHideStatus(context)

            holder.setText(R.id.tv_account_type, context.getString(R.string.bmf_trade_account))
            holder.setText(R.id.item_bill_time_tv, DateUtils.getStandardDate(item.time))
            holder.setText(R.id.item_bill_token_tv, AliasManager.getAliasSymbol(item.asset))
            // An amount containing a minus sign counts as outgoing. For example, "-0.5" labels a
            // transfer as out and a trade as sell, and the amount is drawn in the fall colour.
            val isExpend = item.amount.contains("-")
            when (item.type) {
                TradeBillType.TRANSFER.type -> {
                    holder.setText(
                        R.id.item_bill_type_tv, context.getString(
                            if (isExpend) {
                                R.string.bmf_transfer_out
                            } else {
                                R.string.bmf_transfer_in
                            }
                        )
                    )
                }

                TradeBillType.TRADE.type -> {
                    holder.setText(
                        R.id.item_bill_type_tv, context.getString(
                            if (isExpend) {
                                R.string.bmf_sell
                            } else {
                                R.string.bmf_buy
                            }
                        )
                    )
                }

                // The other known types get a fixed label from their enum entry, whatever the sign
                // of the amount.
                TradeBillType.FEE.type -> {
                    holder.setText(R.id.item_bill_type_tv, context.getString(TradeBillType.FEE.nameRes))
                }

                TradeBillType.REBATE.type -> {
                    holder.setText(R.id.item_bill_type_tv, context.getString(TradeBillType.REBATE.nameRes))
                }

                TradeBillType.PNL.type -> {
                    holder.setText(R.id.item_bill_type_tv, context.getString(TradeBillType.PNL.nameRes))
                }

                TradeBillType.FUNDING.type -> {
                    holder.setText(R.id.item_bill_type_tv, context.getString(TradeBillType.FUNDING.nameRes))
                }

                TradeBillType.ADL.type -> {
                    holder.setText(R.id.item_bill_type_tv, context.getString(TradeBillType.ADL.nameRes))
                }

                else -> {
                    // Any type code not matched above gets the generic "other" label.
                    holder.setText(R.id.item_bill_type_tv, context.getString(R.string.bmf_other))
                }
            }

            // The colour is set before the hide check, so the masked placeholder is also tinted by
            // direction.
            holder.setTextColor(
                R.id.item_bill_trans_tv, if (isExpend) {
                    KResManager.getTcFallColor()
                } else {
                    KResManager.getTcRiseColor()
                }
            )

            // This follows the same rule as the assets header: true shows the real values, and
            // false masks both the amount and the balance.
            if (moneyHideStatus) {
                holder.setText(R.id.item_bill_trans_tv, item.amount)
                holder.setText(R.id.item_bill_balance_tv, item.balance)

            } else {
                holder.setText(R.id.item_bill_trans_tv, ValueConstant.HIDE_MONEY_VALUE)
                holder.setText(R.id.item_bill_balance_tv, ValueConstant.HIDE_MONEY_VALUE)

            }
        }
    }
}
