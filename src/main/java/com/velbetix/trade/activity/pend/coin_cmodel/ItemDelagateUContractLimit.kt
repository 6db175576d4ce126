/*
 * Adapts the coin-contract limit-order history row for U-margined contracts. The parent binds the
 * row first, then this class overwrites the fee, pending and filled labels and amounts for
 * CoinContractHistoryBean items. Units and amounts depend on the order kind, and market stop or
 * plan orders are priced by their trigger value. Taps on the share button or pair text go to the
 * callback, and any other tap opens order details.
 */
package com.velbetix.trade.activity.pend.coin_cmodel

import android.content.Context
import android.view.View

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.trade.R
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean
import com.velbetix.trade.contract.orders.details.UContractOrderDetailsActivity
import com.velbetix.trade.contract.util.ContractUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

class ItemDelagateUContractLimit(context: Context, callback: BaseCallback<View>) :
    ItemDelagateCoinContractLimit(context, callback) {

    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        super.convert(holder, itemsBean, position)
        // The parent has already bound the row, so the setText calls below replace its values.
        // Items of any other type keep the parent's binding.
        if (itemsBean !is CoinContractHistoryBean) return
        holder.setText(
            R.id.lab_fee, mContext.getString(R.string.btr_fee_value)
                    + "(" + AliasManager.getAliasSymbol("USDT") + ")"
        )
        itemsBean.run {
            holder.setText(
                R.id.tv_deal_price, ContractUtils.formPrice(price_deal, pair)
            )
            // Every '4' is stripped before splitting on '_'. For example, "4BTC_USDT" becomes
            // "BTC_USDT", then ["BTC", "USDT"], so symbols[0] is the base coin and symbols[1] is
            // the quote coin.
            val symbols = pair.replace("4", "")
                .split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Track orders label both columns with the base coin's alias. All other orders use the
            // unit UContractUnit gives for the pair.
            if (isTrackOrder()) {
                holder.setText(
                    R.id.lab_pend_num,
                    txtLabPendNum + "(" + AliasManager.getAliasSymbol(symbols[0]) + ")"
                )
                holder.setText(
                    R.id.lab_deal_num,
                    mContext.getString(R.string.btr_deal_amount) + "(" + AliasManager.getAliasSymbol(
                        symbols[0]
                    ) + ")"
                )
            } else {
                holder.setText(
                    R.id.lab_pend_num,
                    txtLabPendNum + "(" + UContractUnit.getUnit(symbols[0], symbols[1]) + ")"
                )
                holder.setText(
                    R.id.lab_deal_num,
                    mContext.getString(R.string.btr_deal_amount) + "(" + UContractUnit.getUnit(
                        symbols[0],
                        symbols[1]
                    ) + ")"
                )
            }

            holder.setText(
                R.id.pending_amount_tv, when{
                isTrackOrder()->UContractUnit.getValue(amount_coin)
                isMarketPrice()&&(isStopProfitLossOrder()||isPlanOrder())->UContractUnit.getContractValue(amount_coin,triggerValue,pair)
                else->UContractUnit.getContractValue(amount_coin,price,pair)
            }
            )

            holder.setText(
                R.id.pending_history_item_deal_amount_tv,
                if (isTrackOrder()){
                    UContractUnit.getValue(deal_coin)
                }else{
                    UContractUnit.getContractValue(deal_coin,price_deal, pair)
                }
            )

        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.bt_share || v.id == R.id.pending_history_pair_tv) {
            callback.callback(v)
        } else {
            // Relies on the view tag holding the row's bean. Any other tag makes this cast throw.
            val bean = v.tag as CoinContractHistoryBean
            // A canceled order with no fills opens no details page.
            if (bean.isCanceled() && bean.fills.isEmpty()) return
            UContractOrderDetailsActivity.start(mContext, bean)
        }
    }
}
