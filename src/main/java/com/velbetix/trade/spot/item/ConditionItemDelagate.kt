/*
 * Binds one row of the pending-order list for conditional orders, covering the three conditional
 * order types, and passes taps on the row back to a shared listener. The list adapter asks
 * isForViewType which delegate owns an item, then calls convert with a recycled ViewHolder to fill
 * in time, pair, trigger price, order price, amount, side, status and the cancel button. The
 * cancel button and the pair text both carry the bound item as their view tag, so onClick can hand
 * it to PendingOnClickListener. setShowTag sets a flag that convert reads, so it affects rows
 * bound after the call.
 */
package com.velbetix.trade.spot.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.DataUtils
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
 * 条件单委托列表item适配
 *
 */
class ConditionItemDelagate : ItemViewDelegate<Any>, View.OnClickListener {
    /**
     * Used for string and color lookups while binding; it is fixed at construction.
     */
    private val mContext: Context

    /**
     * May be null, and then both click targets do nothing.
     */
    private val listener: PendingOnClickListener?

    constructor(context: Context, listener: PendingOnClickListener?) {
        mContext = context
        this.listener = listener
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_pending_item_condition
    }

    /**
     * Accepts only ItemsBean values whose order_type is one of the three conditional types; any
     * other object or order type falls through to false, so another delegate must claim it.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        if (item is ItemsBean) {
            if (item.order_type == PendType.order_type_conditions || item.order_type == PendType.order_type_conditions_cross || item.order_type == PendType.order_type_conditions_margin) {
                return true
            }
        }
        return false
    }

    /**
     * Casts without checking, so it relies on isForViewType having accepted the item first.
     */
    override fun convert(holder: ViewHolder, o: Any, position: Int) {
        //转换信息
        val bean = o as ItemsBean
        // The pattern has no year, so orders from different years with the same month, day and
        // time show the same text.
        val date = DateFormatUtils.format(bean.createdAt, "MM-dd HH:mm:ss")
        // The aliased coin symbol is used in the pair text and the amount label, while the quote
        // currency is shown as it comes from the bean.
        val symbol = AliasManager.getAliasSymbol(bean.coin_symbol)
        holder.setText(R.id.item_pending_plan_time_tv, date)
        holder.setText(R.id.item_pending_plan_pair_tv, "$symbol/${bean.currency_symbol}")
        val triggerPriceTextView: TextView = holder.getView(R.id.item_pending_plan_total_sum_tv)
        triggerPriceTextView.setText(NumberFormatUtils.clearZero(bean.trigger_price))
        val priceTextView: TextView = holder.getView(R.id.item_pending_plan_unit_price_tv)
        priceTextView.setText(NumberFormatUtils.clearZero(bean.price))
        val pendNumTextView: TextView = holder.getView(R.id.item_pending_plan_pending_depth_tv)
        pendNumTextView.setText(NumberFormatUtils.clearZero(bean.amount))

        // Only sides 1 and 2 are handled; any other value leaves the type label's text and
        // background as the recycled view last had them.
        if (bean.order_side == 1) {        //买入
            holder.setText(R.id.item_pending_plan_type_tv, mContext.resources.getString(R.string.btr_buy))
            KResManager.setBackgroundRiseColor(holder.getView(R.id.item_pending_plan_type_tv))
        } else if (bean.order_side == 2) {     //卖出
            holder.setText(R.id.item_pending_plan_type_tv, mContext.resources.getString(R.string.btr_sell))
            KResManager.setBackgroundFallColor(holder.getView(R.id.item_pending_plan_type_tv))
        }

        //触发价
        holder.setText(R.id.lab_price,
                mContext.getString(R.string.btr_trigger_price)+"("+bean.currency_symbol+")")
        //委托价
        holder.setText(R.id.lab_pend_num,
                mContext.getString(R.string.btr_order_price)+"("+bean.currency_symbol+")")
        //委托量
        holder.setText(R.id.lab_deal_rate,
                mContext.getString(R.string.btr_order_amount)+"("+symbol+")")

        holder.setText(R.id.item_pending_plan_status_tv, TradeUtils.getPendStatus(bean.getStatus()))
        //撤单按钮
        val cancelView = R.id.item_pending_plan_cancel_tv
        holder.setText(cancelView, mContext.resources.getString(R.string.btr_cancel_order))
        holder.setTextColor(cancelView, mContext.resources.getColor(R.color.tc_theme))
        holder.setBackgroundRes(cancelView, R.drawable.shape_pending_cancel)
        // Each bind overwrites the tag with the current item, so a recycled row reports the order
        // it now shows rather than an earlier one.
        holder.setTag(cancelView, o)
        holder.getView<View>(cancelView).setOnClickListener(this)

        // Same object as the cancel tag; the listener tells the two taps apart by the view's id.
        holder.getView<View>(R.id.item_pending_plan_pair_tv).setTag(bean)
        holder.getView<View>(R.id.item_pending_plan_pair_tv).setOnClickListener(this)

        // Reads the flag at bind time, so a later setShowTag call changes rows only when they are
        // bound again.
        holder.getView<View>(R.id.tv_type_status).setVisibility(if (isShowTag) View.VISIBLE else View.GONE)
    }

    /**
     * 设置交易文本
     * @param content String
     * @param unit String
     * @return SpannableString
     */
    private fun getContent(content: String?, unit: String): SpannableString {
        // The digit count comes from the content string itself, so the formatted number keeps the
        // precision it arrived with before the unit is appended.
        val data: String = DataUtils.getDoubleString(content, DataUtils.getNumberDigit(content))
        return getSpannableString(data, unit)
    }

    /**
     * 设置交易文本
     * @param data
     * @param unit
     * @return
     */
    private fun getSpannableString(data: String, unit: String): SpannableString {
        // For data "12.5" and unit "BTC" the text is "12.5BTC": characters 0 to 4 get the enlarged
        // primary-colored spans and characters 4 to 7 get the feature color.
        val pendingShowAmount = "$data$unit"
        val spAmount = SpannableString(pendingShowAmount)
        val sizeSpanAmout = RelativeSizeSpan(1.41f)
        val colorSpanAmout = ForegroundColorSpan(mContext.getResources().getColor(R.color.tc_primary))
        val colotSpanUnit = ForegroundColorSpan(mContext.getResources().getColor(R.color.tc_feature))
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins the span and text
        // inserted at its end does not.
        spAmount.setSpan(sizeSpanAmout, 0, data.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spAmount.setSpan(colorSpanAmout, 0, data.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spAmount.setSpan(colotSpanUnit, data.length, spAmount.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spAmount
    }

    /**
     * Both branches forward the view and its tag unchanged; a tap on any other view that is
     * registered here is ignored.
     */
    override fun onClick(v: View) {
        if (v.getId() == R.id.item_pending_plan_cancel_tv) {
            listener?.onClick(v, v.getTag())
        }
        if (v.getId() == R.id.item_pending_plan_pair_tv) {
            listener?.onClick(v, v.getTag())
        }
    }


    /**
     * Starts hidden until setShowTag(true) is called.
     */
    private var isShowTag = false

    fun setShowTag(showTag: Boolean) {
        isShowTag = showTag
    }
}
