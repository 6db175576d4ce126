/*
 * Renders one coin-margined trace order row from a CTraceBean. The adapter selects it through
 * isForViewType, inflates the trace layout and calls convert. convert fills in the time, pair
 * name, status, activation price, amount value, callback percentage and side. getShowPair produces
 * the displayed pair name, while the unit and price labels come from a separately cleaned copy of
 * the pair.
 */
package com.velbetix.trade.activity.pend.cmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.CTraceBean
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * description  币本位 跟踪委托
 */
open class ItemDelagateContractCoinTrace (var mContext: Context): ItemViewDelegate<Any>, View.OnClickListener{
    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_history_c_trace_pending_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is CTraceBean
    }

    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        if(itemsBean !is CTraceBean){
            return
        }
        holder.itemView.setTag(itemsBean)
        holder.itemView.setOnClickListener(this)
        // A value containing ':' is parsed as a date-time string; any other non-empty value must
        // be numeric for toLong.
        val createdAt = itemsBean.createdAt
        if(!TextUtils.isEmpty(createdAt)){
            val formatStr = if (createdAt!!.contains(":")) {
                DateUtils.formatDateAndTime(createdAt, "MM-dd HH:mm:ss")
            }else {
                DateUtils.formatLong(createdAt.toLong(), "MM-dd HH:mm:ss")
            }
            holder.setText(R.id.pending_time_tv,formatStr)
        }
        val mContractName = getShowPair(itemsBean.pair)
        holder.setText(R.id.pending_pair, mContractName)

        val mBgLlAll=R.id.ll_pending_parent
        // The reset undoes dimming left on a recycled view; only canceled beans are dimmed to 0.6.
        holder.setAlpha(mBgLlAll,1.0f)

        holder.setText(R.id.tv_flag_has_trigger,ContractUtils.getTracePendStatus( itemsBean.status))
        if (itemsBean.isCanceled) {
            holder.setAlpha(mBgLlAll,0.6f)
        }
        //6215C_USDT
        val mPair = itemsBean.pair.replace("5", "")
        val split = mPair.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        //BTC_USDT
        val unit = BcContractUnit.getUnit(split[0],  split[1])

        //触发价 <6215C_USDT> (USDT)
        val mTrigger = mContext.resources
                .getString(R.string.btr_activate_price) + "(" + split[1] + ")"
        holder.setText(R.id.lab_trigger,mTrigger)
        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(itemsBean.d_trigger_price))

        val volDigit = CoinContractDigitManager.getInstance().getVolDigit(itemsBean.pair)
        val amountStr = NumberFormatUtils.clearNumberZero(itemsBean.amount)
        // amountStr must be non-null, or the !! throws NullPointerException. The value is computed
        // at the activation price d_trigger_price, because a trace order has no fixed order price.
        val mTotalUsdt = BcContractUnit.getValue(amountStr!!, itemsBean.d_trigger_price, volDigit)
        holder.setText(R.id.lab_contract, mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")")
        holder.setText(R.id.tv_contract, mTotalUsdt)

        //回调值
        holder.setText(R.id.tv_price, NumberFormatUtils.percent(itemsBean.trigger_value,2))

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
     * Strips every '5' and '4' before the alias lookup, so "AB54_X" is looked up as "AB_X".
     */
    fun getShowPair(pair: String): String {
        var mContractName = pair.replace("5", "").replace("4", "")
        mContractName = AliasManager.getAliasPair(mContractName,"")
        return mContractName
    }

    override fun onClick(v: View) {
        val tag = v.tag as CTraceBean
        tag.status
    }
}
