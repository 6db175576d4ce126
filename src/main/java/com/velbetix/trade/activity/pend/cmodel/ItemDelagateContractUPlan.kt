/*
 * Binds one U-margined plan-order row in a recycler list, on top of the coin-margined plan row
 * binding. The parent convert fills the shared fields first, then this override rewrites only the
 * contract label and its value. The contract value comes from UContractUnit using the trigger
 * price for market plans and the order price otherwise, with the pair's amount digit count; bound
 * copy-trade plans show the amount as a percentage instead.
 */
package com.velbetix.trade.activity.pend.cmodel

import android.annotation.SuppressLint
import android.content.Context

import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.CoinPendHistoryBean
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 	U本位计划委托数据显示
 **/
class ItemDelagateContractUPlan(context: Context) :
    ItemDelagateContractCoinPlan(context) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        // Must run first, since the lines below overwrite the contract label and text that the
        // parent binding sets.
        super.convert(holder, itemsBean, position)
        if (itemsBean !is CoinPendHistoryBean) return
        val pair = itemsBean.pair
        //因为永续合同和季度合同传递过来的数据格式都是XXX_USDT/XXX_USDT4
        val pairs =
            pair.replace("4".toRegex(), "").split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        // The base and quote come from the stripped, underscore-split pair, e.g. XXX_USDT4 becomes
        // [XXX, USDT], so unit is looked up for XXX against USDT.
        val unit = UContractUnit.getUnit(pairs[0], pairs[1])
        val amountDigit = PairsInfoManager.getInstance().getAmountDigit(itemsBean.pair)
        val contract = if (isMarket(itemsBean)) {
            UContractUnit.getValue(itemsBean.amount, itemsBean.price_trigger, amountDigit)
        } else {
            UContractUnit.getValue(itemsBean.amount, itemsBean.price, amountDigit)
        }
        var contractStr: String? = contract //用于显示合同数量的
        // For bound plans the computed contract value is discarded and the amount is shown as a
        // two-decimal percentage.
        if (itemsBean.isBindPlan) { //绑定带单计划委托(显示比例)
            holder.setText(R.id.lab_contract, mContext.getString(R.string.lab_pend_rate))
            contractStr = NumberFormatUtils.percent(itemsBean.amount, 2)
        } else {// 正常计划委托(显示合同)
            holder.setText(
                R.id.lab_contract,
                mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")"
            )
        }
        holder.setText(R.id.tv_contract, contractStr)
    }
}
