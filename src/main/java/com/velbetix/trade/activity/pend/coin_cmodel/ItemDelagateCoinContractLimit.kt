/*
 * Binds one contract history order row into a recycled list item and handles clicks on its share
 * button. convert checks that the item is a CoinContractHistoryBean. It rearranges the row's
 * ConstraintLayout according to the order kind, then fills the prices, amounts, fee and profit. It
 * colours the side badges and wires the click targets. isForViewType and getItemViewLayoutId bind
 * this delegate to that bean type and layout, and onClick sends share presses to the constructor
 * callback.
 */
package com.velbetix.trade.activity.pend.coin_cmodel

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.rxutils.getTextUpColor
import com.velbetix.trade.R
import com.velbetix.trade.contract.orders.bean.CoinContractHistoryBean
import com.velbetix.trade.contract.orders.details.OrderFeeDetailsDialog
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 币币合约历史委托
 *
 */
open class ItemDelagateCoinContractLimit(var mContext: Context, val callback: BaseCallback<View>) :
    ItemViewDelegate<Any>, View.OnClickListener {
    /**
     * Filled once in init from string resources, then used as the label prefix in every convert
     * call; a unit or currency in parentheses is appended to it.
     */
    lateinit var txtLabPendNum: String
    lateinit var txtLabPendPrice: String

    init {
        txtLabPendNum = mContext.getString(R.string.btr_order_amount)
        txtLabPendPrice = mContext.getString(R.string.btr_order_price)
    }

    /**
     * Rows are recycled, so every branch below sets all the constraints, visibilities, drawables
     * and listeners it touches. Otherwise a row would keep the layout of the order it showed
     * before.
     */
    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        // isForViewType only accepts this type, so the guard only matters if the delegate is
        // called directly; any other item leaves the row untouched.
        if(itemsBean !is CoinContractHistoryBean)return
        // Common orders hide the trigger price column. The deal price and fee then move to the
        // parent's start, and the deal amount moves to the end, below pending_amount_tv.
        if (itemsBean.isCommonOrder()) {
            holder.setVisible(R.id.tv_trigger_price_title, false)
            holder.setVisible(R.id.tv_trigger_price, false)
            // Each block reads the existing ConstraintLayout params, sets one side to PARENT_ID
            // and clears the other with UNSET, then assigns the params back. Assigning them back
            // makes the view lay itself out again with the new constraints.
            val lab_deal_price: View = holder.getView(R.id.lab_deal_price)
            val params = lab_deal_price.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            lab_deal_price.layoutParams = params

            val pending_history_item_deal_price_tv: View = holder.getView(R.id.tv_deal_price)
            val params2 = pending_history_item_deal_price_tv.layoutParams as ConstraintLayout.LayoutParams
            params2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params2.endToEnd = ConstraintLayout.LayoutParams.UNSET
            pending_history_item_deal_price_tv.layoutParams = params2

            val pending_history_item_deal_num_lab: View = holder.getView(R.id.lab_deal_num)
            val params3 = pending_history_item_deal_num_lab.layoutParams as ConstraintLayout.LayoutParams
            params3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params3.startToStart = ConstraintLayout.LayoutParams.UNSET
            // The deal amount label is placed below pending_amount_tv here, but below
            // tv_deal_price in the other branch.
            params3.topToBottom = R.id.pending_amount_tv
            pending_history_item_deal_num_lab.layoutParams = params3

            val pending_history_item_deal_amount_tv: View = holder.getView(R.id.pending_history_item_deal_amount_tv)
            val params4 = pending_history_item_deal_amount_tv.layoutParams as ConstraintLayout.LayoutParams
            params4.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params4.startToStart = ConstraintLayout.LayoutParams.UNSET
            pending_history_item_deal_amount_tv.layoutParams = params4

            val lab_fee: View = holder.getView(R.id.lab_fee)
            val params5 = lab_fee.layoutParams as ConstraintLayout.LayoutParams
            params5.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params5.endToEnd = ConstraintLayout.LayoutParams.UNSET
            lab_fee.layoutParams = params5

            val tv_fee: View = holder.getView(R.id.tv_fee)
            val params6 = tv_fee.layoutParams as ConstraintLayout.LayoutParams
            params6.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params6.endToEnd = ConstraintLayout.LayoutParams.UNSET
            tv_fee.layoutParams = params6
        } else {
            // Trigger-style orders show the trigger column and mirror the common layout: the deal
            // price and fee go to the end, and the deal amount goes to the start.
            holder.setVisible(R.id.tv_trigger_price_title, true)
            holder.setVisible(R.id.tv_trigger_price, true)
            // A track order has no fixed trigger price, so it shows the activate-price title with
            // ValueConstant.DEFAULT_VALUE. Its trigger value is shown below as a drawdown ratio.
            if (itemsBean.isTrackOrder()) {
                holder.setText(
                    R.id.tv_trigger_price_title,
                    mContext.getString(R.string.btr_activate_price_usdt)
                )
                holder.setText(
                    R.id.tv_trigger_price,
                    ValueConstant.DEFAULT_VALUE
                )
            } else {
                holder.setText(
                    R.id.tv_trigger_price_title,
                    mContext.getString(R.string.btr_trigger_price_usdt)
                )
                holder.setText(
                    R.id.tv_trigger_price,
                    NumberFormatUtils.format4Down(itemsBean.getTriggerValue())
                )
            }

            val lab_deal_price: View = holder.getView(R.id.lab_deal_price)
            val params = lab_deal_price.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.UNSET
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            lab_deal_price.layoutParams = params

            val pending_history_item_deal_price_tv: View = holder.getView(R.id.tv_deal_price)
            val params2 = pending_history_item_deal_price_tv.layoutParams as ConstraintLayout.LayoutParams
            params2.startToStart = ConstraintLayout.LayoutParams.UNSET
            params2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            pending_history_item_deal_price_tv.layoutParams = params2

            val pending_history_item_deal_num_lab: View = holder.getView(R.id.lab_deal_num)
            val params3 = pending_history_item_deal_num_lab.layoutParams as ConstraintLayout.LayoutParams
            params3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params3.endToEnd = ConstraintLayout.LayoutParams.UNSET
            // The deal amount label sits below the deal price here, because in this layout the
            // deal price occupies the start column's upper row.
            params3.topToBottom = R.id.tv_deal_price
            pending_history_item_deal_num_lab.layoutParams = params3

            val pending_history_item_deal_amount_tv: View = holder.getView(R.id.pending_history_item_deal_amount_tv)
            val params4 = pending_history_item_deal_amount_tv.layoutParams as ConstraintLayout.LayoutParams
            params4.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params4.endToEnd = ConstraintLayout.LayoutParams.UNSET
            pending_history_item_deal_amount_tv.layoutParams = params4

            val lab_fee: View = holder.getView(R.id.lab_fee)
            val params5 = lab_fee.layoutParams as ConstraintLayout.LayoutParams
            params5.startToStart = ConstraintLayout.LayoutParams.UNSET
            params5.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            lab_fee.layoutParams = params5

            val tv_fee: View = holder.getView(R.id.tv_fee)
            val params6 = tv_fee.layoutParams as ConstraintLayout.LayoutParams
            params6.startToStart = ConstraintLayout.LayoutParams.UNSET
            params6.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            tv_fee.layoutParams = params6
        }

        // The bean is stored as the tag of the item view and of the share button. The View passed
        // to the callback therefore carries its order.
        holder.itemView.tag = itemsBean
        holder.itemView.setOnClickListener(this)
        holder.setTag(R.id.bt_share, itemsBean)
        holder.setOnClickListener(R.id.bt_share, this)

        // The amount labels take their unit from BaseCoinContractUtils.getUnit with the coin
        // symbol and currency. The price labels use the currency itself.
        val currency = itemsBean.getCurrency()
        holder.setText(R.id.lab_pend_num, "$txtLabPendNum(" + BaseCoinContractUtils.getUnit(itemsBean.getCoin_symbol(), currency) + ")")
        holder.setText(R.id.lab_deal_num, mContext.getString(R.string.btr_deal_amount) + "(" + BaseCoinContractUtils.getUnit(itemsBean.getCoin_symbol(), currency) + ")")
        holder.setText(R.id.lab_deal_price, mContext.getString(R.string.btr_deal_avg_price) + "(" + currency + ")")

        // For track orders the price column shows the drawdown ratio. The trigger value is divided
        // by 100 to 2 places, rounding down, with trailing zeros dropped. For example, "1250"
        // gives 12.50, shown as "12.5%".
        if (itemsBean.isTrackOrder()) {
            holder.setText(R.id.lab_pend_price, mContext.getResources().getString(R.string.btr_drawdown_ratio))
            holder.setText(
                R.id.btr_order_price,
                BigDecimalUtils.getBigDecimalSafe(itemsBean.getTriggerValue()).divide(BigDecimal("100"), 2, RoundingMode.DOWN)
                    .stripTrailingZeros().toPlainString() + "%"
            )
        } else {
            // Other orders show the limit price cut by format4Down, or the market-price label when
            // isMarketPrice is true.
            holder.setText(R.id.lab_pend_price, "$txtLabPendPrice($currency)")
            holder.setText(
                R.id.btr_order_price,
                if (itemsBean.isMarketPrice()
                ) mContext.getString(R.string.btr_market_price)
                else NumberFormatUtils.format4Down(itemsBean.getPrice())
            )
        }

        // Profit is shown only for orders where isClose is true. It shows the cleared number plus
        // the alias of the order currency, and getTextUpColor picks the colour from the profit
        // value.
        if (!itemsBean.isClose()) {
            holder.setVisible(R.id.tv_profit, false)
        } else {
            holder.setVisible(R.id.tv_profit, true)
            holder.setText(
                R.id.tv_profit, NumberFormatUtils.clearNumberZero(itemsBean.getProfit()) + " " +
                        AliasManager.getAliasSymbol(itemsBean.getCurrency())
            )
            val profit = itemsBean.getProfit()
            holder.setTextColor(
                R.id.tv_profit, profit.getTextUpColor(mContext)
            )
        }

        // The fee label unit always comes from the alias of "USD", not from the order's currency.
        holder.setText(R.id.lab_fee, mContext.getString(R.string.btr_fee_value) + "(" + AliasManager.getAliasSymbol("USD") + ")")
        holder.setText(R.id.tv_fee, itemsBean.getFeeValue())

        // formPrice formats the deal price for this pair. The pair view gets the bean as its tag
        // and this delegate as its click listener.
        val priceDeal = BaseCoinContractUtils.formPrice(itemsBean.getPrice_deal(), itemsBean.getPair())
        holder.setText(R.id.tv_deal_price, priceDeal)
        holder.setText(R.id.pending_history_pair_tv, itemsBean.getShowPair())
        holder.setTag(R.id.pending_history_pair_tv, itemsBean)
        holder.setOnClickListener(R.id.pending_history_pair_tv, this)
        holder.setText(
            R.id.pending_history_type,
            CoinCurrentPendAdapter.getSideText(itemsBean.getOrder_side(), itemsBean.getOrigin())
        )

        holder.setText(
            R.id.tv_order_pending_type,
            CoinCurrentPendAdapter.getOrderPendingTypeText(mContext, itemsBean)
        )
        // The side badge and the pending-type badge share one colour scheme. Buy orders take the
        // rise text colour and background, and all other sides take the fall colour.
        if (BaseCoinContractUtils.isBuy(itemsBean.getOrder_side())) {
            holder.setTextColor(R.id.pending_history_type, KResManager.tcRiseColor)
            holder.setTextColor(R.id.tv_order_pending_type, KResManager.tcRiseColor)
            KResManager.setBackgroundAlphaRiseColor(holder.getView(R.id.pending_history_type))
            KResManager.setBackgroundAlphaRiseColor(holder.getView(R.id.tv_order_pending_type))
        } else {
            holder.setTextColor(R.id.pending_history_type, KResManager.tcFallColor)
            holder.setTextColor(R.id.tv_order_pending_type, KResManager.tcFallColor)
            KResManager.setBackgroundAlphaFallColor(holder.getView(R.id.pending_history_type))
            KResManager.setBackgroundAlphaFallColor(holder.getView(R.id.tv_order_pending_type))
        }

        // The time shown comes from the order's updatedAt value, not from its creation time.
        val standardDate = DateUtils.getStandardDate(itemsBean.getUpdatedAt())
        holder.setText(R.id.pending_history_time, standardDate)
        holder.setText(R.id.pending_status_tv, TradeUtils.getPendStatus(itemsBean.getStatus()))
        //设置数量
        val amount = if (!itemsBean.isMarketPrice() || !(itemsBean.isStopProfitLossOrder()
                        || itemsBean.isPlanOrder())
        ) {
            // The amount is converted at the order price unless the order is market-priced and
            // also a stop profit/loss or plan order. For example, a market stop-loss order uses
            // the trigger value, while a limit plan order uses its price.
            BaseCoinContractUtils.getContractValue(
                itemsBean.getAmount_coin(), itemsBean.getPrice(), itemsBean.getPair()
            )
        } else {
            // Market-priced stop profit/loss and plan orders use the trigger value as the
            // conversion price.
            BaseCoinContractUtils.getContractValue(
                itemsBean.getAmount_coin(), itemsBean.getTriggerValue(), itemsBean.getPair()
            )
        }
        holder.setText(R.id.pending_amount_tv, amount)
        //设置成交量
        val contractValue = BaseCoinContractUtils.getContractValue(
            itemsBean.getDeal_coin(), itemsBean.getPrice_deal(), itemsBean.getPair()
        )
        // The dealt amount is converted at the deal price rather than the order price, so a partly
        // filled order can show a different conversion than the pending amount.
        holder.setText(R.id.pending_history_item_deal_amount_tv, contractValue)


        val tvLabFee = holder.getView<TextView>(R.id.lab_fee)
        // With no fee details, the end drawable and listener are cleared so a recycled row does
        // not keep the icon or open the dialog.
        if (itemsBean.getFees().isEmpty()) {
            tvLabFee.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            tvLabFee.setOnClickListener(null)
        } else {
            // With fee details, the details icon marks the fee label as tappable.
            tvLabFee.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                com.velbetix.trade.R.drawable.btr_ic_details,
                0
            )
            // The lambda captures this row's bean. Every bind replaces it, so the dialog always
            // shows the fees of the order currently displayed.
            tvLabFee.setOnClickListener {
                OrderFeeDetailsDialog.show(
                    mContext,
                    itemsBean.getFees()
                )
            }
        }
    }


    /**
     * Every row this delegate binds uses this layout, so all view ids in convert must exist in it.
     */
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_fragment_contract_history_record
    }

    /**
     * This matches every CoinContractHistoryBean, whatever its order kind; convert handles the
     * differences between kinds.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is CoinContractHistoryBean
    }

    /**
     * The item view, the share button and the pair view all use this listener, but only the share
     * button reaches the callback. Clicks on the other two views do nothing here.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.bt_share) {
            callback.callback(v)
        }
    }

}
