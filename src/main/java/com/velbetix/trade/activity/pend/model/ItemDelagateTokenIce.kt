/*
 * Binds rows for BergPendBean items into fragment_pending_history_item, and isForViewType claims
 * every such item whatever its fields hold. convert maps finish_flag to a status text and an
 * opacity. It then picks label units from order_side: a buy row counts totals and fills in the
 * currency, any other side counts them in the coin alias, and the price-limit label always uses
 * the currency. The trigger price is shown with a ≤ sign for buys and a ≥ sign otherwise. The
 * arrow is hidden and the status colour is reset on every bind, so a recycled row never keeps an
 * earlier look.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.view.View

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.bean.BergPendBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.apache.commons.lang.time.DateFormatUtils

/**
 * @Description 冰山显示
 */
class ItemDelagateTokenIce(var mContext: Context) : ItemViewDelegate<Any>, View.OnClickListener {
    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_pending_history_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        if (item is BergPendBean.ResultBeanX.ResultBean.ItemsBean) {
            return true
        }
        return false
    }

    /**
     * The guard returns early for any other type, even though isForViewType already filters, so a
     * misrouted item leaves the row untouched.
     */
    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is BergPendBean.ResultBeanX.ResultBean.ItemsBean) return
        val bean = data
        holder.setText(
            R.id.pending_history_time,
            DateFormatUtils.format(bean.createdAt, "MM-dd HH:mm:ss")
        )
        val view = holder.getView<View>(R.id.pending_history_item_layt)
        // Hidden and recoloured on every bind because holders are reused, and these views would
        // otherwise keep a previous row's state.
        holder.setVisible(R.id.img_click_arrow, false)
        holder.setTextColor(R.id.pending_status_tv, mContext.resources.getColor(R.color.tc_secondary))
        // Flag 1 means not triggered and flag 2 means triggered, and both stay fully opaque. Every
        // other value, 0 included, is shown as canceled and dimmed to 0.6 alpha.
        when (bean.finish_flag) {
            1 -> {
                view.setBackgroud(true)
                holder.setText(R.id.pending_status_tv, mContext.getString(R.string.bcm_not_trigger))
            }
            2 -> {
                view.setBackgroud(true)
                holder.setText(R.id.pending_status_tv, mContext.getString(R.string.bcm_triggered))
            }
            else -> {
                view.setBackgroud(false)
                holder.setText(R.id.pending_status_tv, mContext.getString(R.string.bcm_canceled))
            }
        }

        val coinSymbol = AliasManager.getAliasSymbol(bean.coin_symbol)
        // For example, side 1 with currency "USDT" gives "(USDT)", and side 2 with coin alias
        // "ETH" gives "(ETH)". Any side other than 1 falls to the coin unit, not just 2.
        val show_ice_coin_unit = "(" + (if (bean.order_side == 1) bean.currency_symbol else coinSymbol) + ")"
        val show_ice_currency_unit = "(" + bean.currency_symbol + ")"
        holder.setText(
            R.id.tc_lab_pend_price, "${
            if (bean.order_side == 1) mContext.getString(
                R.string.btr_total_money
            ) else mContext.getString(R.string.btr_total_amount)
            }${show_ice_coin_unit}"
        )
        // The view id reads as a price, but it holds the total trade amount under the total money
        // or total amount label.
        holder.setText(R.id.btr_order_price, NumberFormatUtils.clearZero(bean.trade_amount))
        holder.setText(
            R.id.lab_deal_money, mContext.getString(R.string.btr_filled) + show_ice_coin_unit
        )
        holder.setText(R.id.tv_deal_money, NumberFormatUtils.clearZero(bean.confirm_amount))
        holder.setText(R.id.tc_lab_deal_price, mContext.getString(R.string.btr_pending_deep))
        // float_point1 is printed as is with a percent sign added, with no rounding here.
        holder.setText(R.id.tc_deal_price, "${bean.float_point1}%")
        holder.setText(
            R.id.tc_lab_pend_num, mContext.getString(R.string.pending_unit_price) + show_ice_coin_unit
        )
        // A buy picks the high-price label and a sell picks the low-price label. Both are always
        // followed by the currency unit.
        val toResId =
            if (bean.order_side == 1) R.string.pending_high_price else R.string.pending_low_price
        holder.setText(
            R.id.tc_lab_deal_num, mContext.getString(toResId) + show_ice_currency_unit
        )
        holder.setText(R.id.pending_amount_tv, NumberFormatUtils.clearZero(bean.avg_amount_once))
        // For a buy, this prints "≤" and then the trigger price. For any other side it prints "≥".
        // The value is formatted to the digit count that getNumberDigit reports for that same
        // value.
        holder.setText(
            R.id.pending_history_item_deal_amount_tv,
            "${if (bean.order_side == 1) "≤" else "≥"}${
            DataUtils.getDoubleString(
                bean.trigger_price,
                DataUtils.getNumberDigit(bean.trigger_price)
            )
            }"
        )

        holder.setText(
            R.id.pending_history_pair_tv, "$coinSymbol/" + bean.currency_symbol
        )
        // Only sides 1 and 2 write the side tag. Other values leave its text and background
        // unchanged.
        if (bean.order_side == 1) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
            KResManager.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv))
        } else if (bean.order_side == 2) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
            KResManager.setBackgroundFallColor(holder.getView(R.id.pending_type_tv))
        }
    }

    override fun onClick(v: View) {
        val bergOrderBean = v.tag as BergPendBean.ResultBeanX.ResultBean.ItemsBean
    }

    fun View.setBackgroud(hasBack: Boolean) {
        if (hasBack) {
            this.alpha = 1f
        } else {
            this.alpha = 0.6f
        }
    }
}
