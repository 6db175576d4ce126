/*
 * Binds trailing orders, meaning rows where order_type equals PendType.order_type_trailing, into
 * list_pend_track_item. Convert first splits the bean's pair string and writes the parts back into
 * the bean's coin_symbol and currency_symbol, so the bean itself is changed on every bind. It then
 * sets the aliased pair, the time, 60% dimming for status 5 via setBackgroud, the status text, the
 * callback rate and the trigger price. A third row depends on order_side.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.PendHistoryBean.ResultBeanX.ResultBean.ItemsBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.apache.commons.lang.time.DateFormatUtils

/**
 * 追踪委托
 */
class ItemDelagateTokenTrack(var mContext: Context) : ItemViewDelegate<Any>,
        View.OnClickListener {
    override fun getItemViewLayoutId(): Int {
        return R.layout.list_pend_track_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is ItemsBean && item.order_type == PendType.order_type_trailing
    }

    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is ItemsBean) return
        data.apply {
            // For a pair of "abc_xyz", the split gives coin_symbol "abc" and currency_symbol
            // "xyz". These overwrite the bean's own fields before the unit strings below are built
            // from them.
            val split = this?.pair?.split("_")
            this?.coin_symbol = split!![0]
            this?.currency_symbol = split!![1]
            holder.setText(R.id.item_pending_plan_pair_tv,
                    AliasManager.getAliasPair(this?.pair, "/"))
            holder.setText(R.id.tv_pend_time,
                    DateFormatUtils.format(this.updatedAt, "MM-dd HH:mm:ss"))
            val layout = holder.getView<View>(R.id.pending_history_item_layt)
            // Only status 5 is passed as false, giving the dimmed alpha.
            setBackgroud(layout, this?.getStatus() != 5)
            //设置状态
            holder.setText(R.id.tv_pend_status, TradeUtils.getPendStatus(this.getStatus()))

            val currencyUnit = "(" + this.currency_symbol + ")"
            val coinUnit = "(" + AliasManager.getAliasSymbol(this?.coin_symbol) + ")"
            holder.setText(R.id.lab_item_1, mContext.getString(R.string.btr_the_callback_rate))
            // trailing_value is shown through NumberFormatUtils.percent with 2 as the precision
            // argument.
            holder.setText(R.id.tv_item_1,
                    NumberFormatUtils.percent(this?.trailing_value, 2)) //回调百分比

            holder.setText(R.id.lab_item_2,
                    mContext.getString(R.string.btr_trigger_price) + currencyUnit)
            holder.setText(R.id.tv_item_2,
                    NumberFormatUtils.clearZero(this?.trigger_price)) //触发价格

            // Buy rows show money under the order-price label in the quote unit, while sell rows
            // show amount in the aliased coin unit. For any other side, the type tag and the third
            // row keep whatever the recycled holder last displayed.
            if (this?.order_side == 1) { //买入
                holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
                KResManager.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv))
                holder.setText(R.id.lab_item_3,
                        mContext.getString(R.string.btr_order_price) + currencyUnit)
                holder.setText(R.id.tv_item_3,
                        NumberFormatUtils.clearZero(this?.money))
            } else if (this?.order_side == 2) {
                holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
                KResManager.setBackgroundFallColor(holder.getView(R.id.pending_type_tv))
                holder.setText(R.id.lab_item_3,
                        mContext.getString(R.string.btr_order_amount) + coinUnit)
                holder.setText(R.id.tv_item_3,
                        NumberFormatUtils.clearZero(this.amount))
            }
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * Alpha is 1 when hasBack is true and 0.6 otherwise. Both branches assign, so a recycled view
     * never keeps a stale value.
     */
    fun setBackgroud(view: View, hasBack: Boolean) {
        if (hasBack) {
            view.alpha = 1f
        } else {
            view.alpha = 0.6f
        }
    }

}
