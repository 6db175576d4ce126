/*
 * Binds a BaseUStopProfitBean into a pending-order row by filling every view itself, without
 * calling the parent's convert. It sets the time, pair alias, cancel button, expected profit,
 * labels carrying the pair's second part or contract unit, trigger and order prices, side colors,
 * order type text, amount and status. The cancel button is tagged with the bean and wired to this
 * delegate as its click listener. The class is open; the position variant calls this convert and
 * then adjusts the arrow, the change button and the pair label.
 */
package com.velbetix.trade.contract_u.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.BaseUStopProfitBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.rxutils.getTextUpColor
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.contract.widget.CoinStopLimitPendDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 止盈止损委托
 */
open class UCStopLimitPendDelegate(context: Context) : CoinStopLimitPendDelegate(context) {
    /**
     * The parent's convert is never called; every field shown comes from here.
     */
    override fun convert(holder: ViewHolder, itemsBean: Any?, position: Int) {
        val bean: BaseUStopProfitBean = itemsBean as BaseUStopProfitBean
        val date = bean.createdAt
        // When createdAt is empty the time view keeps whatever text it had.
        if (!TextUtils.isEmpty(date)) {
            var result: String
            // A value containing ":" is read as a date-time string; any other is parsed with
            // toLong, which throws on non-numeric text.
            if (date.contains(":")) {
                result = DateUtils.formatDateAndTime(date, "MM-dd HH:mm:ss")
            } else {
                result = DateUtils.formatLong(date.toLong(), "MM-dd HH:mm:ss")
            }
            holder.setText(R.id.pending_time_tv, result)
        }
        val pairs = bean.pair.replace("4", "").split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Forced visible each time because the position subclass hides it on the same recycled
        // views.
        holder.setVisible(R.id.pending_pair,true)
        holder.setText(R.id.pending_pair,AliasManager.getAliasPair(bean.pair,""))
        val unit = UContractUnit.getUnit(pairs[0], pairs[1])
        holder.setVisible(R.id.pending_cancel_tv, !bean.isCanceled())
        // A null profit becomes "0", which hides both the profit label and the value. The check is
        // exact text, so "0.00" stays visible.
        var profit = bean.expected_profit
        if (profit == null) {
            profit = "0"
        }
        holder.setVisible(R.id.btr_estimated_pnl, profit != "0")
        holder.setVisible(R.id.tv_expected_profit, profit != "0")
        holder.setText(R.id.tv_expected_profit, profit)
        // The !! cannot fail because profit was defaulted above.
        holder.setTextColor(R.id.tv_expected_profit, getTextUpColor(profit!!, mContext))
        // The second split part of the pair is the unit shown for both estimated profit and
        // trigger price.
        holder.setText(R.id.btr_estimated_pnl, mContext.getString(R.string.btr_estimated_pnl) + "(" + pairs[1] + ")") //预计盈亏;
        holder.setText(R.id.lab_trigger, mContext.resources.getString(R.string.btr_trigger_price) + "(" + pairs[1] + ")")
        holder.setText(R.id.lab_contract, mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")")
        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(bean.triggerPrice))
        val tvType = holder.getView<TextView>(R.id.pending_type_tv)
        // Buy orders take the rise color and tinted background; sell orders take the fall ones.
        if (bean.isBuy) {
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcRiseColor())
            KResManager.setBackgroundAlphaRiseColor(tvType)
        } else {
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcFallColor())
            KResManager.setBackgroundAlphaFallColor(tvType)
        }
        holder.setText(
            R.id.pending_type_tv,
            CoinCurrentPendAdapter.getStopProfitText(bean.order_side, bean.isStopProfitOrder())
        )
        holder.setText(R.id.pending_cancel_tv, mContext.resources.getString(R.string.btr_cancel_order))
        holder.setTextColor(R.id.pending_cancel_tv, mContext.resources.getColor(R.color.info))
        // The cancel handler reads this tag to know which order to cancel.
        holder.setTag(R.id.pending_cancel_tv, bean) // 存一下
        holder.getView<View>(R.id.pending_cancel_tv).setOnClickListener(this)
        // Digit count from the product, used as rounding precision for the amount.
        val pair = IProduct.getInstance(bean.pair).getDigits(bean.pair,3)
        val sum: String
        // Market orders are valued at the trigger price because they have no limit price.
        if (bean.isMarketPrice()) { //如果是市场或者是行情价
            holder.setText(R.id.tv_price, mContext.resources.getString(R.string.btr_market_price))
            sum = UContractUnit.getValue(bean.amount,bean.triggerPrice);
        } else {
            holder.setText(R.id.tv_price, NumberFormatUtils.format4Down(bean.price))
            sum = UContractUnit.getValue(bean.amount,bean.price);
        }
        var amountFormat = sum
        // Only non-USDT units are reformatted with grouping and rounding down at the product
        // digits.
        if (!UContractUnit.isUSDTUnit()) { // 不等于USDT才转换
            amountFormat = DataUtils.formatThousandDown(sum, pair)
        }
        holder.setText(R.id.tv_contract, amountFormat)
        holder.setText(R.id.tv_status, TradeUtils.getPendStatus(bean.getStatus()))
    }

    /**
     * Accepts any stop-profit bean; the position subclass takes group wrappers instead.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is BaseUStopProfitBean
    }
}
