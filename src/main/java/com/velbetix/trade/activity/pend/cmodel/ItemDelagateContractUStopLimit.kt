/*
 * Binds one U-margined take-profit/stop-loss order row in a recycler list, replacing the
 * coin-margined binding entirely rather than extending it. It formats the creation time, the alias
 * pair name, the status, the trigger price, the order price and a contract value derived through
 * UContractUnit. It then sets the order-type label with a rise or fall background by side and
 * shows the position id only when one exists. The row's tag holds the bean so the click handler
 * inherited through this adapter can read it. Only CoinStopLimitHistoryBean items are claimed by
 * this delegate.
 */
package com.velbetix.trade.activity.pend.cmodel

import android.content.Context
import android.text.TextUtils

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.model.CoinStopLimitHistoryBean
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 	U本位止盈止损委托数据显示
 **/
class ItemDelagateContractUStopLimit(context: Context) :
    ItemDelagateContractCoinStopLimit(context) {
    override fun convert(
        holder: ViewHolder,
        itemsBean: Any,
        position: Int
    ) {
        // Does not call super, so every view in the row must be set here; other item types are
        // left untouched.
        if (itemsBean !is CoinStopLimitHistoryBean) return
        holder.itemView.tag = itemsBean
        holder.itemView.setOnClickListener(this)
        val mBean = itemsBean
        val createdAt = mBean.createdAt
        // Time is only written when createdAt is non-empty, so an empty value leaves whatever text
        // the view already held.
        if (!TextUtils.isEmpty(createdAt)) {
            // 含":"的为日期字符串，否则为时间戳
            val time = if (createdAt!!.contains(":")) {
                // A value containing a colon is parsed as a date string; anything else must parse
                // as a Long timestamp or toLong throws.
                DateUtils.formatDateAndTime(createdAt, "MM-dd HH:mm:ss")
            } else {
                DateUtils.formatLong(createdAt.toLong(), "MM-dd HH:mm:ss")
            }
            holder.setText(R.id.pending_time_tv, time)
        }
        var str: String? = AliasManager.getAliasPair(mBean.pair, "")
        holder.setText(R.id.pending_pair, str)
        // Full opacity is set explicitly because row views are reused between items.
        holder.setAlpha(R.id.ll_pending_parent, 1.0f)
        holder.setText(R.id.tv_flag_has_trigger, TradeUtils.getPendStatus(mBean.status))
        val pair = mBean.pair //因为永续合同和季度合同传递过来的数据格式都是XXX_USDT/XXX_USDT4
        val pairs =
            pair.replace("4".toRegex(), "").split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        // Stripping every 4 and splitting on underscores gives e.g. [XXX, USDT] for XXX_USDT4;
        // pairs[1] also labels the trigger price.
        val unit = UContractUnit.getUnit(pairs[0], pairs[1])
        val amountDigit = PairsInfoManager.getInstance().getAmountDigit(
            mBean.pair
        )
        holder.setText(
            R.id.lab_trigger,
            mContext.resources.getString(R.string.btr_trigger_price) + "(" + pairs[1] + ")"
        )
        holder.setText(R.id.tv_trigger, NumberFormatUtils.format4Down(mBean.price_trigger))
        // Market orders have no book price, so both the displayed contract value and the
        // conversion use the trigger price, while the price field shows the market-price label.
        str = if (mBean.isMarketPrice()) {
            holder.setText(R.id.tv_price, mContext.resources.getString(R.string.btr_market_price))
            UContractUnit.getValue(mBean.amount, mBean.price_trigger, amountDigit)
        } else {
            holder.setText(R.id.tv_price, NumberFormatUtils.format4Down(mBean.price_book))
            UContractUnit.getValue(mBean.amount, mBean.price_book, amountDigit)
        }
        holder.setText(
            R.id.lab_contract,
            mContext.resources.getString(R.string.btr_order_amount) + "(" + unit + ")"
        )
        holder.setText(R.id.tv_contract, str)
        holder.setText(
            R.id.pending_history_type,
            CoinCurrentPendAdapter.getStopProfitText(mBean.side, mBean.isStopProfitOrder)
        )
        // Sides that are not long get the rise color, long sides the fall color.
        if (!CoinCurrentPendAdapter.stopProfitIsLong(mBean.side)) {
            KResManager.setBackgroundRiseColor(holder.getView(R.id.pending_history_type))
        } else {
            KResManager.setBackgroundFallColor(holder.getView(R.id.pending_history_type))
        }
        holder.itemView.tag = itemsBean
        holder.itemView.setOnClickListener(this)
        // Visibility is set in both branches so a reused row does not keep a previous item's
        // position id.
        if (ContractUtils.hasPositionId(mBean.position_id)) {
            holder.setVisible(R.id.ll_position_id, true)
            holder.setText(R.id.tv_position_id, ContractUtils.getPositionId(mBean.position_id))
        } else {
            holder.setVisible(R.id.ll_position_id, false)
        }
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is CoinStopLimitHistoryBean
    }
}
