/*
 * Binds one row of the pending-order list for trailing orders and forwards taps on the cancel
 * button or the pair text to a shared listener. The adapter routes an item here when isForViewType
 * finds a trailing order_type, then convert fills the recycled row with time, pair, trigger price,
 * side, status, callback rate and a side-dependent order field. The bound item is stored as the
 * tag of both clickable views, and onClick passes that tag to PendingOnClickListener together with
 * the view.
 */
package com.velbetix.trade.spot.item

import android.content.Context
import android.view.View
import android.widget.TextView

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.PendBean.ResultBeanX.ResultBean.ItemsBean
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.apache.commons.lang.time.DateFormatUtils

/**
 * 跟踪委托列表item适配
 *
 */
class TrackItemDelagate : ItemViewDelegate<Any>,View.OnClickListener {
    private val mContext: Context
    /**
     * Nullable; with no listener, taps on the cancel button and pair text are dropped.
     */
    private val listener: PendingOnClickListener?

    constructor(context: Context, listener: PendingOnClickListener?){
        mContext = context
        this.listener = listener
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_pending_track_item
    }

    /**
     * Only ItemsBean items of the trailing order type belong to this delegate; everything else
     * returns false.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return if (item is ItemsBean) {
            item.order_type == PendType.order_type_trailing
        } else {
            false
        }
    }

    /**
     * The unchecked cast relies on isForViewType having already matched the item.
     */
    override fun convert(holder: ViewHolder, o: Any, position: Int) {
        //转换数据
        val bean = o as ItemsBean
        val symbol = AliasManager.getAliasSymbol(bean.coin_symbol)
        holder.setText(R.id.item_pending_plan_time_tv, DateFormatUtils.format(bean.createdAt, "MM-dd HH:mm:ss"))
        holder.setText(R.id.item_pending_plan_pair_tv, "$symbol/${bean.currency_symbol}")
        //触发价
        holder.setText(R.id.lab_pend_num,
                mContext.getString(R.string.btr_trigger_price)+"("+bean.currency_symbol+")")
        // The trigger price goes into the view with id item_pending_plan_total_sum_tv, so the
        // layout ids do not match the field names.
        val dealRateView: TextView = holder.getView(R.id.item_pending_plan_total_sum_tv)
        dealRateView.setText(NumberFormatUtils.clearZero(bean.trigger_price))
        // The side decides both the label and the value of the same field, and sides other than 1
        // and 2 leave the label, value and type badge from the view's previous bind.
        if (bean.order_side == 1) { //买入  //委托价
            holder.setText(R.id.tv_lab_amount,
                    mContext.getResources().getString(R.string.btr_order_price)+"("+bean.currency_symbol+")")
            holder.setText(R.id.item_pending_plan_type_tv, mContext.getResources().getString(R.string.btr_buy))
            // Buy rows show bean.money and sell rows show bean.amount, both set as they arrive
            // without clearZero.
            holder.getView<TextView>(R.id.item_pending_plan_pending_depth_tv).setText(bean.money)
            KResManager.setBackgroundRiseColor(holder.getView(R.id.item_pending_plan_type_tv))
        } else if (bean.order_side == 2) { // 卖出 //委托量
            holder.setText(R.id.tv_lab_amount,
                    mContext.getResources().getString(R.string.btr_order_amount)+"("+bean.coin_symbol+")")
            holder.setText(R.id.item_pending_plan_type_tv, mContext.getResources().getString(R.string.btr_sell))
            holder.getView<TextView>(R.id.item_pending_plan_pending_depth_tv).setText(bean.amount)
            KResManager.setBackgroundFallColor(holder.getView(R.id.item_pending_plan_type_tv))
        }
        //状态
        holder.setText(R.id.item_pending_plan_status_tv, TradeUtils.getPendStatus(bean.getStatus()))
        //撤单按钮
        val cancelView = R.id.item_pending_plan_cancel_tv
        holder.setText(cancelView, mContext.getResources().getString(R.string.btr_cancel_order))
        //回调比例
        holder.setText(R.id.tv_the_callback_rate,
                NumberFormatUtils.percent(bean.trailing_value,2))
        holder.setTextColor(cancelView, mContext.getResources().getColor(R.color.tc_theme))
        holder.setBackgroundRes(cancelView, R.drawable.shape_pending_cancel)
        // Re-tagging on every bind keeps the tag matched to the order currently shown after the
        // view is recycled.
        holder.setTag(cancelView, o)
        holder.getView<View>(cancelView).setOnClickListener(this)

        holder.getView<View>(R.id.item_pending_plan_pair_tv).setTag(bean)
        holder.getView<View>(R.id.item_pending_plan_pair_tv).setOnClickListener(this)
    }

    /**
     * The listener receives the view and its tag; it can tell a cancel tap from a pair tap only by
     * checking the view id.
     */
    override fun onClick(v: View) {
        if (v.getId() == R.id.item_pending_plan_cancel_tv) {
            listener?.onClick(v, v.getTag())
        }
        if (v.getId() == R.id.item_pending_plan_pair_tv) {
            listener?.onClick(v, v.getTag())
        }
    }

}
