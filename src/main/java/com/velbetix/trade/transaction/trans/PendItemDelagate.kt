/*
 * Binds one pending-order item into a row of the pending-order layout. It fills in the time,
 * amounts, price, average price and fill percentage. It colours the side badges by buy or sell,
 * labels the columns with the coin's alias symbol, and stores the bean in the cancel and pair
 * views. The delegate's own onClick forwards those two taps to the optional listener, while a tap
 * on the row itself opens the order details screen. isForViewType claims only items of four order
 * types, so other delegates in the same adapter render everything else.
 */
package com.velbetix.trade.transaction.trans

import android.content.Context
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.bean.PendHistoryBean
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.transaction.pendhistory.SpotOrderDetailsActivity
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal
import org.apache.commons.lang.time.DateFormatUtils

class PendItemDelagate(
    private val mContext: Context,
    private val onClickListener: PendingOnClickListener?
) : ItemViewDelegate<Any>, View.OnClickListener {

    /**
     * Resolved once, on first use, and shown in place of a price for market orders.
     */
    val market: String by lazy { mContext.getString(R.string.btr_market_price) }

    override fun convert(holder: ViewHolder, o: Any, position: Int) {
        // The cast can only fail if the adapter calls convert for an item this delegate's
        // isForViewType rejected.
        val bean = o as PendBean.ResultBeanX.ResultBean.ItemsBean


        holder.setText(R.id.pending_time_tv, DateFormatUtils.format(bean.createdAt, "MM-dd HH:mm:ss"))
        holder.setText(R.id.pending_amoun_tv, NumberFormatUtils.clearZero(bean.amount))
        holder.setText(R.id.pending_deal_amount_tv, NumberFormatUtils.clearZero(bean.deal_amount))
        if (bean.order_type == PendType.order_type_market) {
            holder.setText(R.id.pending_price_tv, market)
        } else {
            holder.setText(R.id.pending_price_tv, NumberFormatUtils.clearZero(bean.price))
        }
        holder.setText(R.id.tv_average_price, NumberFormatUtils.clearZero(bean.deal_price))
        val amountBD = BigDecimalUtils.getBigDecimalSafe(bean.amount)
        // A zero amount gets a fixed "0.00%" because dividing by it would throw.
        if (amountBD.compareTo(BigDecimal.ZERO) == 0) {
            holder.setText(R.id.pending_deal_percent_tv, "0.00%")
        } else {
            val dealAmountBD = BigDecimalUtils.getBigDecimalSafe(bean.deal_amount)
            // Example: deal_amount 0.5 of amount 2 gives 0.250000 at six digits rounded down,
            // which is then formatted with two decimals.
            val percentBD = dealAmountBD.divide(amountBD, 6, BigDecimal.ROUND_DOWN)
            holder.setText(R.id.pending_deal_percent_tv, NumberFormatUtils.percent(percentBD, 2))
        }
        val aliasCoinSymbol = AliasManager.getAliasSymbol(bean.coin_symbol)

        //fragment_pending_item
        holder.setText(R.id.lab_pend_num, mContext.getString(R.string.btr_pending_order_amount_s, aliasCoinSymbol))
        holder.setText(R.id.lab_cpend_dealed, mContext.getString(R.string.btr_filled) + "(" + aliasCoinSymbol + ")")
        holder.setText(R.id.lab_price, mContext.getString(R.string.btr_pending_order_price_s, bean.currency_symbol))
        holder.setText(R.id.lab_average_price, mContext.getString(R.string.btr_deal_avg_price_s, bean.currency_symbol))


        holder.setText(R.id.pending_pair, aliasCoinSymbol + "/" + bean.currency_symbol)
        // The tag carries the bean to onClick, which hands it to the listener.
        holder.getView<View>(R.id.pending_pair).tag = bean
        holder.getView<View>(R.id.pending_pair).setOnClickListener(this)
        // Only sides 1 and 2 set the badge text and colours; any other value leaves these two
        // views as they are.
        if (bean.order_side == 1) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcRiseColor())
            holder.setTextColor(R.id.tv_type_status, KResManager.getTcRiseColor())
            KResManager.setBackgroundAlphaRiseColor(holder.getView(R.id.pending_type_tv))
            KResManager.setBackgroundAlphaRiseColor(holder.getView(R.id.tv_type_status))
        } else if (bean.order_side == 2) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcFallColor())
            holder.setTextColor(R.id.tv_type_status, KResManager.getTcFallColor())
            KResManager.setBackgroundAlphaFallColor(holder.getView(R.id.pending_type_tv))
            KResManager.setBackgroundAlphaFallColor(holder.getView(R.id.tv_type_status))
        }
        // The status text is set after the colour branch, so it always replaces whatever that view
        // showed before.
        holder.setText(R.id.tv_type_status, CoinCurrentPendAdapter.getOrderPendingTypeText(mContext, bean))
        holder.setText(R.id.tv_deal_num_title, mContext.getString(R.string.btr_deal_order_amount_s, aliasCoinSymbol))
        holder.setText(R.id.tv_deal_num, bean.deal_amount)
        // This tag is also read back as v.tag in onClick, so the cancel callback receives the same
        // item.
        holder.setTag(R.id.pending_cancel_tv, o)
        holder.getView<View>(R.id.pending_cancel_tv).setOnClickListener(this)
        val status = bean.getStatus()
        holder.setText(R.id.tv_status, TradeUtils.getPendStatus(status))
        holder.itemView.setOnClickListener(View.OnClickListener {
            // A cancelled order with no fills has nothing to show, so tapping the row does
            // nothing.
            if (bean.isCanceled() && bean.fills.isEmpty()) {
                return@OnClickListener
            }
            val createFromPendBean: PendHistoryBean.ResultBeanX.ResultBean.ItemsBean =
                PendHistoryBean.ResultBeanX.ResultBean.ItemsBean.createFromPendBean(bean)
            SpotOrderDetailsActivity.start(mContext, createFromPendBean)
        })
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_pending_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        if (item is PendBean.ResultBeanX.ResultBean.ItemsBean) {
            val bean = item
            // Any other order type or object class returns false and is left to other delegates.
            return bean.order_type == PendType.order_type_limit || bean.order_type == PendType.order_type_market ||
                    bean.order_type == PendType.order_type_limit_fake || bean.order_type == PendType.order_type_limit_maker
        }
        return false
    }

    override fun onClick(v: View) {
        // Both views forward the same way; with no listener the tap is dropped.
        if (v.id == R.id.pending_cancel_tv) {
            if (onClickListener != null)
                onClickListener.onClick(v, v.tag)
        } else if (v.id == R.id.pending_pair) {
            if (onClickListener != null)
                onClickListener.onClick(v, v.tag)
        }
    }
}
