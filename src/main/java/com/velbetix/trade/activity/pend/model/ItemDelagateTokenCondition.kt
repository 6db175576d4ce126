/*
 * Binds one row of a multi-type RecyclerView list for conditional orders: isForViewType accepts a
 * PendHistoryBean item only when its order type is one of three conditional types, and convert
 * fills list_pend_track_item from it. convert first derives the coin and currency symbols from the
 * pair string and writes them back into the bean, then uses them as units in every label. A buy
 * row shows the order money in currency units, while a sell row shows the order amount in the
 * coin's alias units. Rows whose status is 5 are dimmed through the setBackgroud extension, and
 * all other rows stay fully opaque.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.view.View

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.BaseOrderBean
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.PendHistoryBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.apache.commons.lang.time.DateFormatUtils

class ItemDelagateTokenCondition(var mContext: Context) : ItemViewDelegate<Any>, View.OnClickListener {
    override fun getItemViewLayoutId(): Int {
        return R.layout.list_pend_track_item
    }

    /**
     * Returns true only for items of the right bean type that also carry a conditional order type,
     * so other delegates can claim the remaining PendHistoryBean items.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        if (item is PendHistoryBean.ResultBeanX.ResultBean.ItemsBean) {
            if (item.getOrder_type() == PendType.order_type_conditions || item.getOrder_type() == PendType.order_type_conditions_cross || item.getOrder_type() == PendType.order_type_conditions_margin) {
                return true
            }
        }
        return false
    }

    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is PendHistoryBean.ResultBeanX.ResultBean.ItemsBean) return
        val bean = data
        // Splits a pair such as "BTC_USDT" into coin "BTC" and currency "USDT". The pair must
        // contain "_", or index 1 does not exist and the call throws.
        bean.coin_symbol = bean.pair.split("_").toTypedArray()[0]
        bean.currency_symbol = bean.pair.split("_").toTypedArray()[1]
        holder.setText(R.id.tv_pend_time, DateFormatUtils.format(bean.updatedAt, "MM-dd HH:mm:ss"))
        val itemViewTrue = AliasManager.getAliasSymbol(bean.coin_symbol)
        holder.setText(R.id.item_pending_plan_pair_tv, "$itemViewTrue/" + bean.currency_symbol)
        // Status 5 passes false, which gives alpha 0.6. Any other status gives alpha 1.
        holder.getView<View>(R.id.pending_history_item_layt).setBackgroud(bean.getStatus() != 5)
        holder.setText(R.id.tv_pend_status, TradeUtils.getPendStatus(bean.getStatus()))
        val mCurrencySymbol = "(" + bean.currency_symbol + ")"
        // Unlike the pair text, which only shows the alias, this unit wraps the alias in brackets
        // for the sell amount label.
        val mCoinSymbol = "(" + AliasManager.getAliasSymbol(bean.coin_symbol) + ")"
        holder.setText(
            R.id.lab_item_1,
            mContext.getString(R.string.btr_trigger_price) + mCurrencySymbol
        )
        holder.setText(R.id.tv_item_1, NumberFormatUtils.clearZero(bean.trigger_price))
        holder.setText(
            R.id.lab_item_2,
            mContext.getString(R.string.btr_order_price) + mCurrencySymbol
        )
        holder.setText(R.id.tv_item_2, NumberFormatUtils.clearZero(bean.price))
        // Side 1 is buy and side 2 is sell. For any other value, none of these three views are
        // written, so they keep whatever the recycled holder last showed.
        if (bean.order_side == 1) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
            KResManager.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv))
            holder.setText(
                R.id.lab_item_3,
                mContext.getString(R.string.btr_order_money) + mCurrencySymbol
            )
            holder.setText(R.id.tv_item_3, NumberFormatUtils.clearZero(bean.money))
        } else if (bean.order_side == 2) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
            KResManager.setBackgroundFallColor(holder.getView(R.id.pending_type_tv))
            holder.setText(
                R.id.lab_item_3,
                mContext.getString(R.string.btr_order_amount) + mCoinSymbol
            )
            holder.setText(R.id.tv_item_3, NumberFormatUtils.clearZero(bean.amount))
        }
    }

    override fun onClick(v: View) {
        val orderBean: BaseOrderBean = v.tag as PendHistoryBean.ResultBeanX.ResultBean.ItemsBean
        when (orderBean.getStatus()) {
            5 -> {
            }
            else -> {
            }
        }
    }

    /**
     * Member extension, usable only inside this delegate. True gives full opacity, and false gives
     * 0.6.
     */
    fun View.setBackgroud(hasBack: Boolean) {
        if (hasBack) {
            this.alpha = 1f
        } else {
            this.alpha = 0.6f
        }
    }
}
