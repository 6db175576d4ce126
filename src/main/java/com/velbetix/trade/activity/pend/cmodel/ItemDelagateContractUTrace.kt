/*
 * Binds one U-margined trailing-order row in a recycler list, extending the coin-margined
 * trailing-order binding. After the parent fills the shared fields, it replaces the contract label
 * with the quantity unit and shows the amount converted through UContractUnit at the trigger
 * price.
 */
package com.velbetix.trade.activity.pend.cmodel

import android.annotation.SuppressLint
import android.content.Context

import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.CTraceBean
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 	U本位跟踪委托数据显示
 **/
class ItemDelagateContractUTrace(context: Context) :
    ItemDelagateContractCoinTrace(context) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewHolder,
        itemsBean: Any,
        position: Int
    ) {
        // The parent binds first; only the contract label and value are overwritten afterwards.
        super.convert(holder, itemsBean, position)
        if (itemsBean !is CTraceBean) return
        val mBean = itemsBean
        //因为永续合同和季度合同传递过来的数据格式都是XXX_USDT/XXX_USDT4
        val pair = mBean.pair
        val pairs =
            pair.replace("4".toRegex(), "").split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val unit = UContractUnit.getUnit(pairs[0], pairs[1])
        val amountDigit = PairsInfoManager.getInstance().getAmountDigit(mBean.pair)
        // Trailing zeros are cleared from the amount before conversion; the non-null assertion
        // throws if clearNumberZero returns null.
        val amountStr = NumberFormatUtils.clearNumberZero(mBean.amount)
        // The trigger price is used as the conversion price, with the pair's amount digit count
        // passed along.
        val contract = UContractUnit.getValue(amountStr!!, mBean.d_trigger_price, amountDigit)
        holder.setText(
            R.id.lab_contract,
            mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")"
        )
        holder.setText(R.id.tv_contract, contract)
    }
}
