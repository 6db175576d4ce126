/*
 * Renders one coin-margined plan order row for a multi-type RecyclerView adapter, using a
 * CoinPendHistoryBean. The adapter uses isForViewType to pick this delegate and inflates the
 * layout from getItemViewLayoutId. It then calls convert, which fills in the time, pair, status,
 * trigger price, price cell, amount and side. isMarket decides whether the price cell says market
 * price, and which price the amount value is computed from.
 */
package com.velbetix.trade.activity.pend.cmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.CoinPendHistoryBean
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.utils.OrderUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal

/**
 * description 币本位 计划委托
 */
open class ItemDelagateContractCoinPlan(var mContext:Context): ItemViewDelegate<Any>, View.OnClickListener{
    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_history_c_plan_pending_item
    }

    /**
     * Only beans with isStopLimit false come here; the stop-limit subclass takes those with it
     * true, so each CoinPendHistoryBean matches exactly one of the two.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is CoinPendHistoryBean && !item.isStopLimit
    }

    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        if(itemsBean !is CoinPendHistoryBean){
            return
        }
        holder.itemView.setTag(itemsBean)
        holder.itemView.setOnClickListener(this)
        val itemsBean = itemsBean
        // The time shown is taken from updatedAt. A value containing ':' is parsed as a date-time
        // string. Any other non-empty value must be numeric, because toLong throws
        // NumberFormatException otherwise.
        val createdAt = itemsBean.updatedAt
        if(!TextUtils.isEmpty(createdAt)){
            var formatStr = if (createdAt!!.contains(":")) {
                DateUtils.formatDateAndTime(createdAt, "MM-dd HH:mm:ss")
            }else {
                DateUtils.formatLong(createdAt.toLong(), "MM-dd HH:mm:ss")
            }
            holder.setText(R.id.pending_time_tv,formatStr)
        }
        val mContractName = AliasManager.getAliasPair(itemsBean.pair,"")
        holder.setText(R.id.pending_pair, mContractName)

        val mBgLlAll=R.id.ll_pending_parent
        // Opacity is reset first because row views are recycled, and a row dimmed for an earlier
        // item would stay dimmed.
        holder.setAlpha(mBgLlAll,1.0f)

        holder.setText(R.id.tv_flag_has_trigger,ContractUtils.getStopLimitPendStatus( itemsBean.status))
        // Statuses 1, 2 and 3 keep the row fully opaque; every other status dims it to 0.6.
        if (itemsBean.status != 1
                && itemsBean.status != 2
                && itemsBean.status != 3) {
            holder.setAlpha(mBgLlAll,0.6f)
        }
        //6215C_USDT
        var mPair = itemsBean.pair.replace("5", "")
        var split = mPair.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        //BTC_USDT
        val unit = BcContractUnit.getUnit(split[0],  split[1])

        val isBindPlan = itemsBean.isBindPlan // 是否是绑定止盈止损
        var mTotalUsdt = ""
        //触发价 <6215C_USDT> (USDT)
        val mTrigger = mContext.resources
                .getString(R.string.btr_trigger_price) + "(" + split[1] + ")"
        holder.setText(R.id.lab_trigger, mTrigger)
        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(itemsBean.price_trigger))

        val volDigit = CoinContractDigitManager.getInstance().getVolDigit(itemsBean.pair)

        //委托正常， 显示市价
        if (isMarket(itemsBean)) {
            holder.setText(R.id.tv_price, mContext.resources.getString(R.string.btr_market_price))
            var totalVol = itemsBean.amount
            mTotalUsdt = BcContractUnit.getValue(totalVol, itemsBean.price_trigger, volDigit)
        } else {
            //委托转正常
            holder.setText(R.id.tv_price, NumberFormatUtils.format4Down(itemsBean.price))
            var totalVol = itemsBean.amount
            mTotalUsdt = BcContractUnit.getValue(totalVol, itemsBean.price, volDigit)
        }

        // For a bound take-profit/stop-loss order, the computed value is replaced by the amount as
        // a two-decimal percentage, and the label switches to the rate text.
        if (isBindPlan) {
            holder.setText(R.id.lab_contract, mContext.getString(R.string.lab_pend_rate))
            mTotalUsdt = NumberFormatUtils.percent(itemsBean.amount, 2)
        }else {
            holder.setText(R.id.lab_contract, mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")")
        }
        holder.setText(R.id.tv_contract, mTotalUsdt)

        //买卖 颜色
        if (itemsBean.isBuy) {
            val view = holder.getView<View>(R.id.pending_history_type)
            KResManager.setBackgroundRiseColor(view)
        } else {
            val view = holder.getView<View>(R.id.pending_history_type)
            KResManager.setBackgroundFallColor(view)
        }
        holder.setText(R.id.pending_history_type, CoinCurrentPendAdapter.getSideText(itemsBean.order_side))

        holder.itemView.setTag(itemsBean)
        holder.itemView.setOnClickListener(this)
    }

    /**
     * compareTo is used rather than equals, so "0" and "0.00" both count as zero despite their
     * different scales.
     */
    fun isMarket(data: CoinPendHistoryBean): Boolean {
        return (BigDecimalUtils.getBigDecimalSafe(data.price)
                .compareTo(BigDecimal.ZERO) == 0
                || OrderUtils.isMarket(data.order_type))
    }
    override fun onClick(v: View) {
    }
}
