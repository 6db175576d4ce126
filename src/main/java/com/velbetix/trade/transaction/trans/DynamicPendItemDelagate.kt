/*
 * Binds one open order to a pending-orders row: time, amount, price or a market label, filled
 * percentage, column titles built from the pair, side and status styling, an order-source badge,
 * and optional stop-profit and stop-loss sub-rows. The pair string is split on its underscore into
 * coin and quote currency, and these feed every unit label. The pair and cancel views carry the
 * bean as their tag. The class is their click listener and forwards both taps, with that bean, to
 * the PendingOnClickListener given at construction.
 */
package com.velbetix.trade.transaction.trans

import android.content.Context
import android.view.View

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.DynamicPendBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.math.BigDecimal

import org.apache.commons.lang.time.DateFormatUtils

class DynamicPendItemDelagate(private val mContext: Context,    private val onClickListener: PendingOnClickListener?)   : ItemViewDelegate<Any>,
    View.OnClickListener {

    /**
     * Resolved once on first use, and shown in place of the price for market orders.
     */
    val market: String by lazy {    mContext.getString(R.string.btr_market_price)}
    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_dynamic_pending_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is DynamicPendBean
    }

    override fun convert(holder: ViewHolder, o: Any, position: Int) {
        val data = o as DynamicPendBean

        holder.setText(
            R.id.pending_time_tv,
            DateFormatUtils.format(data.createdAt.toLong(), "MM-dd HH:mm:ss")
        )
        holder.setText(R.id.pending_amoun_tv, NumberFormatUtils.clearZero(data.amount))
        // A null order_type is treated like a non-market order, so its price is shown.
        if (data.order_type == null || data.order_type != PendType.order_type_market) {
            holder.setText(R.id.pending_price_tv, NumberFormatUtils.clearZero(data.price))
        } else {
            holder.setText(R.id.pending_price_tv, market)
        }
        val amount = BigDecimalUtils.getBigDecimalSafe(data.amount)
        // A zero amount shows 0.00% directly, because BigDecimal.divide by zero would throw
        // ArithmeticException.
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            holder.setText(R.id.pending_deal_percent_tv, "0.00%")
        } else {
            // Scale 6 with ROUND_DOWN truncates the ratio before it is formatted
            // to two decimals. For example, deal 1 of amount 3 gives 0.333333.
            val percent =
                BigDecimalUtils.getBigDecimalSafe(data.deal_amount).divide(amount, 6, BigDecimal.ROUND_DOWN)
            holder.setText(R.id.pending_deal_percent_tv, NumberFormatUtils.percent(percent, 2))
        }
        // pair is read as coin_quote, with index 0 the coin and index 1 the quote currency; a pair
        // without an underscore makes index 1 throw.
        val coinAndPrice = data.pair.split("_")
        // Only the order-amount title and the pair text use the alias; the deal-amount titles of
        // the sub-rows use the raw coin.
        val amountType = AliasManager.getAliasSymbol(coinAndPrice[0])
        holder.setText(
            R.id.lab_pend_num,
            mContext.getString(R.string.btr_pending_order_amount_s, amountType)
        )
        holder.setText(
            R.id.lab_price,
            mContext.getString(R.string.btr_pending_order_price_s, coinAndPrice[1])
        )
        holder.setText(R.id.lab_price_sp,mContext.getString(R.string.btr_stop_profit_price2)+"("+coinAndPrice[1]+")")
        holder.setText(R.id.lab_price_sl,mContext.getString(R.string.btr_stop_loss_price2)+"("+coinAndPrice[1]+")")

        // Both sub-rows reuse the average-price title for their deal_price column.
        holder.setText(
            R.id.lab_pend_num_sp,
            mContext.getString(R.string.btr_deal_avg_price_s, coinAndPrice[1])
        )
        holder.setText(
            R.id.lab_pend_num_sl,
            mContext.getString(R.string.btr_deal_avg_price_s, coinAndPrice[1])
        )
        holder.setText(R.id.lab_deal_rate_sp, mContext.getString(R.string.btr_deal_amount)+"("+coinAndPrice[0]+")")
        holder.setText(R.id.lab_deal_rate_sl,mContext.getString(R.string.btr_deal_amount)+"("+coinAndPrice[0]+")")

        holder.setText(R.id.pending_pair, "$amountType/${coinAndPrice[1]}")
        // The bean is stored as the view tag so that onClick can hand it back.
        holder.getView<View>(R.id.pending_pair).tag = data
        holder.getView<View>(R.id.pending_pair).setOnClickListener(this)
        // Side 1 is a buy and 2 is a sell; each colors the main label and both sub-row labels, and
        // any other code, null included, leaves these views unchanged.
        if (data.order_side == null || data.order_side != 1) {
            if (data.order_side != null && data.order_side == 2) {
                holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
                val `as` = holder.getView<View>(R.id.pending_type_tv)
                KResManager.setBackgroundFallColor(`as`)

                val `ds` = holder.getView<View>(R.id.pending_type_tv_sp)
                KResManager.setBackgroundFallColor(`ds`)

                val ls = holder.getView<View>(R.id.pending_type_tv_sl)
                KResManager.setBackgroundFallColor(ls)
            }
        } else {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
            val `v` = holder.getView<View>(R.id.pending_type_tv)
            KResManager.setBackgroundRiseColor(`v`)
            val `v2` = holder.getView<View>(R.id.pending_type_tv_sp)
            KResManager.setBackgroundRiseColor(`v2`)
            val `v3` = holder.getView<View>(R.id.pending_type_tv_sl)
            KResManager.setBackgroundRiseColor(`v3`)
        }

        // Status 1 offers cancelling in the info color, status 6 shows the order as being
        // cancelled in gold, and any other status changes nothing on the button.
        if (data.status == null || data.status != 1) {
            if (data.status != null && data.status == 6) {
                holder.setBackgroundRes(R.id.pending_cancel_tv, R.drawable.shape_pending_cancel)
                holder.setTextColor(
                    R.id.pending_cancel_tv,
                    mContext.resources.getColor(R.color.tc_gold)
                )
                holder.setText(
                    R.id.pending_cancel_tv,
                    mContext.resources.getString(R.string.btr_cancelling_order)
                )
            }
        } else {
            holder.setText(
                R.id.pending_cancel_tv,
                mContext.resources.getString(R.string.btr_cancel_order)
            )
            holder.setTextColor(R.id.pending_cancel_tv, mContext.resources.getColor(R.color.info))
            holder.setBackgroundRes(R.id.pending_cancel_tv, R.drawable.shape_pending_cancel)
        }
        // order_from 7 marks the row as stop profit/loss and 8 marks it as iceberg; any other
        // value, or null, hides the badge.
        if (data.order_from == null || data.order_from != 7) {
            if (data.order_from == null || data.order_from != 8) {
                holder.getView<View>(R.id.tv_type_status).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.tv_type_status).visibility = View.VISIBLE
                holder.setText(
                    R.id.tv_type_status,
                    mContext.getString(R.string.btr_iceberg_pending)
                )
            }
        } else {
            holder.getView<View>(R.id.tv_type_status).visibility = View.VISIBLE
            holder.setText(
                R.id.tv_type_status,
                mContext.getString(R.string.btr_stop_profit_loss)
            )
        }
        // Tags the cancel view with the same item, so onClick can pass it on.
        holder.setTag(R.id.pending_cancel_tv, o)
        holder.getView<View>(R.id.pending_cancel_tv).setOnClickListener(this)

        // The stop-profit sub-row appears only when hasSP is true; it shows take_profit_price, the
        // order's deal_price, and a fixed -- where a fill percentage would be.
        if (data.hasSP()) {
            holder.setVisible(R.id.cl_sp,true)

            holder.setText(
                R.id.pending_price_tv_sp,
                NumberFormatUtils.clearZero(data.take_profit_price)
            )
            holder.setText(
                R.id.pending_amoun_tv_sp,
                NumberFormatUtils.clearZero(data.deal_price)
            )

            holder.setText(R.id.pending_deal_percent_tv_sp, "--")

        }else{
            holder.setVisible(R.id.cl_sp,false)
        }


        // The stop-loss sub-row follows the same layout, driven by hasSL and stop_loss_price.
        if (data.hasSL()) {
            holder.setVisible(R.id.cl_sl,true)

            holder.setText(
                R.id.pending_price_tv_sl,
                NumberFormatUtils.clearZero(data.stop_loss_price)
            )
            holder.setText(
                R.id.pending_amoun_tv_sl,
                NumberFormatUtils.clearZero(data.deal_price)
            )

            holder.setText(R.id.pending_deal_percent_tv_sl, "--")

        }else{
            holder.setVisible(R.id.cl_sl,false)
        }
    }

    /**
     * Both tappable views pass themselves and their tagged bean to the listener, which can tell
     * them apart by view id; clicks are ignored when no listener was given.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.pending_cancel_tv) {
            if (onClickListener != null) {
                onClickListener.onClick(v, v.tag)
            }
        } else if (v.id == R.id.pending_pair) {
            if (onClickListener != null) {
                onClickListener.onClick(v, v.tag)
            }
        }
    }
}
