/*
 * Renders one plan order row from a PlanPendingBean.ResultBean.ItemsBean, using the same layout as
 * the coin-margined plan delegate. convert fills in the time, the pair alias and the status. It
 * labels the trigger price with the aliased coin symbol, shows the raw contract count and the
 * price cell, and sets the open side. isMarket decides whether the price cell says market price.
 */
package com.velbetix.trade.activity.pend.cmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.PlanPendingBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class ItemDelagateContractPlan(var mContext:Context): ItemViewDelegate<Any>, View.OnClickListener {
    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_history_c_plan_pending_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean{
        return item is PlanPendingBean.ResultBean.ItemsBean
    }

    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        if( itemsBean !is PlanPendingBean.ResultBean.ItemsBean){
            return
        }
        holder.itemView.setTag(itemsBean)
        holder.itemView.setOnClickListener(this)
        val createdAt = itemsBean.createdAt
        if(!TextUtils.isEmpty(createdAt)){
            // A value containing ':' is parsed as a date-time string; any other non-empty value
            // must be numeric for toLong.
            val formatStr = if (createdAt!!.contains(":")) {
                DateUtils.formatDateAndTime(createdAt, "MM-dd HH:mm:ss")
            }else {
                DateUtils.formatLong(createdAt.toLong(), "MM-dd HH:mm:ss")
            }
            holder.setText(R.id.pending_time_tv, formatStr)
        }
        val contractName = AliasManager.getAliasPair(itemsBean.pair,"")
        holder.setText(R.id.pending_pair, contractName)

        val llParent=R.id.ll_pending_parent
        // Full opacity is restored first because row views are recycled.
        holder.setAlpha(llParent, 1.0f)

        // Status 1 means not triggered and 2 means triggered. Any other value is shown as canceled
        // and dims the row to 0.6.
        if(itemsBean.status == 1){
            holder.setText(R.id.tv_flag_has_trigger, mContext.resources.getString(R.string.bcm_not_trigger))
        }else if(itemsBean.status == 2){
            holder.setText(R.id.tv_flag_has_trigger, mContext.resources.getString(R.string.bcm_triggered))
        } else{
            holder.setText(R.id.tv_flag_has_trigger, mContext.resources.getString(R.string.bcm_canceled))
            holder.setAlpha(llParent, 0.6f)
        }

        val coinSymbol = AliasManager.getAliasSymbol(itemsBean.coin_symbol)
        val strTrigger = mContext.resources.getString(R.string.btr_trigger_price) + "(" + coinSymbol + ")"
        holder.setText(R.id.lab_trigger,strTrigger)
        // The amount label uses a fixed unit string, and the contract count is shown unconverted,
        // unlike the coin-margined delegates.
        var strContract = mContext.resources.getString(R.string.btr_order_amount)
        strContract += "(" + mContext.getString(R.string.btr_amount_unit) + ")"
        holder.setText(R.id.lab_contract, strContract)
        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(itemsBean.price_trigger))
        holder.setText(R.id.tv_contract, itemsBean.contract.toString())
        if (isMarket(itemsBean)) {
            holder.setText(R.id.tv_price, mContext.resources.getString(R.string.btr_market_price))
        } else {
            holder.setText(R.id.tv_price, NumberFormatUtils.format4Down(itemsBean.price))
        }
        // Side 1 is open long with the rise colour, and side 2 is open short with the fall colour.
        // Any other value sets neither text nor colour, so the recycled row keeps whatever it
        // showed last.
        if (itemsBean.order_side == 1) {
            holder.setText(R.id.pending_history_type, mContext.getString(R.string.btr_open_long))
            val view = holder.getView<View>(R.id.pending_history_type)
            KResManager.setBackgroundRiseColor(view)
        } else if (itemsBean.order_side == 2) {
            holder.setText(R.id.pending_history_type, mContext.getString(R.string.btr_open_short))
            val view = holder.getView<View>(R.id.pending_history_type)
            KResManager.setBackgroundFallColor(view)
        }
        holder.itemView.setTag(itemsBean)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val tag = v.tag as PlanPendingBean.ResultBean.ItemsBean
        tag.status
    }

    /**
     * Only order_type 1 counts as market here; the price itself is not checked, unlike in the
     * coin-margined plan delegate.
     */
    private fun isMarket(data: PlanPendingBean.ResultBean.ItemsBean): Boolean {
        return (data.order_type == 1)
    }
}
