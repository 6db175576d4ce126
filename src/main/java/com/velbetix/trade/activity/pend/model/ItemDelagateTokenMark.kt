/*
 * Binds market orders in the order-history list for a multi-type RecyclerView adapter, where this
 * delegate claims only ItemsBean rows whose order_type equals PendType.order_type_market. The
 * adapter calls convert for each such row; it fills time, status styling, unit-suffixed labels,
 * side-specific amounts and an order-source tag. Convert also stores the bean on the item view's
 * tag and registers this delegate as the click listener, so onClick depends on convert having run
 * for that view. One delegate instance and one Context serve every row.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.PendHistoryBean.ResultBeanX.ResultBean.ItemsBean
import com.velbetix.trade.transaction.pendhistory.SpotOrderDetailsActivity
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.apache.commons.lang.time.DateFormatUtils

class ItemDelagateTokenMark(var mContext: Context) : ItemViewDelegate<Any>,
    View.OnClickListener {
    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_pending_history_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return if (item is ItemsBean) {
            item.order_type == PendType.order_type_market
        } else false
    }

    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is ItemsBean) return
        val ordersBean = data
        // updatedAt is rendered as month-day and time with no year, using Apache DateFormatUtils
        // with the default time zone.
        holder.setText(
            R.id.pending_history_time,
            DateFormatUtils.format(ordersBean.updatedAt, "MM-dd HH:mm:ss"))

        val view =
            holder.getView<View>(R.id.pending_history_item_layt)
        // Status 5 dims the row to 60% alpha and hides the arrow and deal fields. Every other
        // status restores them, which matters because recycled holders keep the previous row's
        // visibility and alpha.
        if (ordersBean.getStatus() == 5) {
            view.alpha = 0.6f
            holder.setVisible(R.id.img_click_arrow, false)
            holder.setVisible(R.id.tc_lab_deal_price, false)
            holder.setVisible(R.id.tc_deal_price, false)
            holder.setVisible(R.id.tc_lab_deal_num, false)
            holder.setVisible(R.id.pending_history_item_deal_amount_tv, false)
            holder.setTextColor(
                R.id.pending_status_tv, mContext.resources
                    .getColor(R.color.tc_secondary))
        } else {
            view.alpha = 1f
            holder.setVisible(R.id.img_click_arrow, true)
            holder.setVisible(R.id.tc_lab_deal_price, true)
            holder.setVisible(R.id.tc_deal_price, true)
            holder.setVisible(R.id.tc_lab_deal_num, true)
            holder.setVisible(R.id.pending_history_item_deal_amount_tv, true)
            holder.setTextColor(
                R.id.pending_status_tv, mContext.resources
                    .getColor(R.color.info))
        }
        //交易金额币种
        val currencyUnit =
            "(" + ordersBean.currency_symbol + ")"
        //交易数量币种
        val aliasSymbol = AliasManager.getAliasSymbol(ordersBean.coin_symbol)
        val coinUnit =
            "(" + aliasSymbol + ")"
        // The deal-money row is hidden on every bind; this layout shows deal values through the
        // deal-amount view instead.
        holder.setVisible(R.id.lab_deal_money, false)
        holder.setVisible(R.id.tv_deal_money, false)
        holder.setText(
            R.id.tc_lab_pend_price,
            mContext.getString(R.string.btr_order_price) + currencyUnit
        ) //挂单价格
        if (ordersBean.order_type == PendType.order_type_market) { //市价单
            holder.setText(
                R.id.btr_order_price,
                mContext.getString(R.string.btr_market_price)
            )
        } else {
            holder.setText(
                R.id.btr_order_price,
                ordersBean.price
            )
        }
        holder.setText(
            R.id.tc_lab_deal_price,
            mContext.getString(R.string.btr_deal_avg_price) + currencyUnit
        ) //成交均价

        holder.setText(
            R.id.tc_deal_price,
            ordersBean.deal_price
        ) //成交均价
        holder.setText(
            R.id.pending_status_tv,
            TradeUtils.getPendStatus(ordersBean.getStatus())
        ) //状态
        // The pair text mixes the aliased coin symbol with the unaliased currency symbol.
        holder.setText(
            R.id.pending_history_pair_tv, aliasSymbol +
                    "/" + ordersBean.currency_symbol
        )
        // Buy orders show the ordered and dealt money in the quote currency (currencyUnit). Sell orders
        // show amounts in the aliased base coin (coinUnit).
        if (ordersBean.order_side == 1) { //买入
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
            KResManager.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv))
            holder.setText(
                R.id.tc_lab_pend_num,
                mContext.getString(R.string.btr_order_money) + currencyUnit
            ) //挂单金额
            holder.setText(
                R.id.tc_lab_deal_num,
                mContext.getString(R.string.btr_deal_money) + currencyUnit
            ) //已成交金额
            // Buy values pass through NumberFormatUtils.clearZero, while the sell branch sets
            // amount and deal_amount exactly as received.
            holder.setText(
                R.id.pending_amount_tv,
                NumberFormatUtils.clearZero(ordersBean.money)
            ) //交易金额
            holder.setText(
                R.id.pending_history_item_deal_amount_tv,
                NumberFormatUtils.clearZero(ordersBean.deal_money)
            ) //已交易金额
        } else if (ordersBean.order_side == 2) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
            KResManager.setBackgroundFallColor(holder.getView(R.id.pending_type_tv))
            holder.setText(
                R.id.tc_lab_pend_num,
                mContext.getString(R.string.btr_order_amount) + coinUnit
            ) //挂单数量
            holder.setText(
                R.id.tc_lab_deal_num,
                mContext.getString(R.string.btr_deal_amount) + coinUnit
            ) //已成交数量
            holder.setText(
                R.id.pending_amount_tv,
                ordersBean.amount
            ) //交易数量
            holder.setText(
                R.id.pending_history_item_deal_amount_tv,
                ordersBean.deal_amount
            ) //已交易数量
        }
        // Tagging is driven by order_from, not order_type; an empty name hides the tag view
        // entirely.
        val strOrder = getOrderTypeName(ordersBean.order_from)
        if (TextUtils.isEmpty(strOrder)) {
            holder.setVisible(R.id.tv_pend_type_tag, false)
        } else {
            holder.setVisible(R.id.tv_pend_type_tag, true)
            holder.setText(R.id.tv_pend_type_tag, strOrder)
        }
        // The bean is stored on the row's tag so the single shared listener can recover which
        // order was tapped.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener(this)
    }

    /**
     * Maps order_from codes 7, 8 and 10 to localized tag texts; any other code returns an empty
     * string, which convert treats as no tag.
     */
    fun getOrderTypeName(order_form: Int): String {
        var strOrder = ""
        when (order_form) {
            7 //计划委托
            -> strOrder = mContext.getString(R.string.pend_list_plan)
            8 -> strOrder =
                mContext.getString(R.string.pend_list_iceberg)
            10 -> strOrder = mContext.getString(R.string.pend_list_follow)
            else -> {
            }
        }
        return strOrder
    }

    override fun onClick(v: View) {
        // The tag is the ItemsBean written by convert, since the listener is only attached to item
        // views after that assignment.
        val tag = v.tag as ItemsBean
        // Tapping does nothing for an order that is canceled and has no fills. A canceled order
        // with at least one fill still opens the detail screen.
        if (tag.isCanceled() && tag.fills.isEmpty()) {
            return
        }
        SpotOrderDetailsActivity.start(mContext, tag)
    }

}
