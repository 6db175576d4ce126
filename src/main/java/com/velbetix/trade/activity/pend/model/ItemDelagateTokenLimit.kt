/*
 * Binds limit, market, fake-limit and maker-limit history rows into fragment_pending_history_item
 * and handles their taps. convert fills the labels with currency and coin units and shows a market
 * label in place of the price for market orders. It also colours the side tag and the order-type
 * tag, and adds the fee with its unit. Both the pair text and the whole item view carry the bean
 * as their tag and this delegate as their click listener. onClick tells them apart by view id: a
 * pair tap goes to the optional PendingOnClickListener, and any other tap opens
 * SpotOrderDetailsActivity unless the order was canceled with no fills.
 */
package com.velbetix.trade.activity.pend.model

import android.annotation.SuppressLint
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
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import com.velbetix.trade.transaction.pendhistory.SpotOrderDetailsActivity
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.apache.commons.lang.time.DateFormatUtils

/**
 * onClickListener may be null, and pair taps then do nothing.
 */
class ItemDelagateTokenLimit(
    var mContext: Context,
    private val onClickListener: PendingOnClickListener?
) :
    ItemViewDelegate<Any>, View.OnClickListener {
    override fun getItemViewLayoutId(): Int {
        return R.layout.fragment_pending_history_item
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        if (item is PendHistoryBean.ResultBeanX.ResultBean.ItemsBean) {
            // Accepts exactly these four order types. Conditional types are left to the
            // conditional-order delegate.
            if (item.getOrder_type() == PendType.order_type_limit || item.getOrder_type() == PendType.order_type_market || item.getOrder_type() == PendType.order_type_limit_fake || item.getOrder_type() == PendType.order_type_limit_maker) {
                return true
            }
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is PendHistoryBean.ResultBeanX.ResultBean.ItemsBean) return
        val bean = data
        holder.setText(
            R.id.pending_history_time,
            DateFormatUtils.format(bean.updatedAt, "MM-dd HH:mm:ss")
        )
        val mCurrencySymbol = "(" + bean.currency_symbol + ")"
        var mCoinSymbol = AliasManager.getAliasSymbol(bean.coin_symbol)
        val coinSymbol = "($mCoinSymbol)"
        holder.setText(
            R.id.lab_deal_money,
            mContext.getString(R.string.btr_deal_money) + mCurrencySymbol
        ) //成交额
        holder.setText(R.id.tv_deal_money, NumberFormatUtils.clearZero(bean.deal_money))
        holder.setText(
            R.id.tc_lab_pend_price,
            mContext.getString(R.string.btr_order_price) + mCurrencySymbol
        ) //委托价
        // A market order has no meaningful order price, so the localised market-price text is
        // shown instead.
        if (bean.order_type == PendType.order_type_market) //市场不显示委托价
            holder.setText(R.id.btr_order_price, mContext.getString(R.string.btr_market_price))
        else
            holder.setText(R.id.btr_order_price, bean.price)
        holder.setText(
            R.id.tc_lab_deal_price,
            mContext.getString(R.string.btr_deal_avg_price) + mCurrencySymbol
        ) //成交均价
        holder.setText(R.id.tc_deal_price, bean.deal_price)
        holder.setText(
            R.id.tc_lab_pend_num,
            mContext.getString(R.string.btr_order_amount) + coinSymbol
        ) //委托数量
        holder.setText(
            R.id.tc_lab_deal_num,
            mContext.getString(R.string.btr_deal_amount) + coinSymbol
        ) //成交数量
        // Status text comes from TradeUtils, and unlike the other row delegates this one applies
        // no status-based dimming.
        holder.setText(R.id.pending_status_tv, TradeUtils.getPendStatus(bean.getStatus()))
        holder.setText(R.id.pending_history_item_deal_amount_tv, bean.deal_amount)
        holder.setText(R.id.pending_amount_tv, bean.amount)
        holder.setText(
            R.id.pending_history_pair_tv, "$mCoinSymbol/" + bean.currency_symbol
        )
        // onClick casts the tag to ItemsBean before checking the id, so every view registered with
        // this listener must carry the bean as its tag.
        holder.setTag(R.id.pending_history_pair_tv, data)
        holder.setOnClickListener(R.id.pending_history_pair_tv, this)
        // Buy uses the rise colour and sell uses the fall colour, both for text and for the
        // translucent background of the side tag and the type tag. Other sides keep the recycled
        // colours.
        if (bean.order_side == 1) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_buy))
            val tcRiseColor = KResManager.getTcRiseColor()
            holder.setTextColor(R.id.pending_type_tv, tcRiseColor)
            holder.setTextColor(R.id.tv_pend_type_tag, tcRiseColor)
            KResManager.setBackgroundAlphaRiseColor(holder.getView(R.id.pending_type_tv))
            KResManager.setBackgroundAlphaRiseColor(holder.getView(R.id.tv_pend_type_tag))
        } else if (bean.order_side == 2) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_sell))
            val tcFallColor = KResManager.getTcFallColor()
            holder.setTextColor(R.id.pending_type_tv, tcFallColor)
            holder.setTextColor(R.id.tv_pend_type_tag, tcFallColor)
            KResManager.setBackgroundAlphaFallColor(holder.getView(R.id.pending_type_tv))
            KResManager.setBackgroundAlphaFallColor(holder.getView(R.id.tv_pend_type_tag))
        }
        // ItemsBean is a BaseOrderBean, so the shared adapter helper can compute the order-type
        // tag text.
        holder.setText(
            R.id.tv_pend_type_tag,
            CoinCurrentPendAdapter.getOrderPendingTypeText(mContext, data as BaseOrderBean))
        // Makes the whole row clickable. onClick routes any tap whose id is not the pair text to
        // the details screen.
        holder.itemView.tag = data
        holder.itemView.setOnClickListener(this)
        // The fee unit is shown through its alias, for example "(ETH)" when the alias of feeUnit
        // is ETH.
        holder.setText(
            R.id.lab_fee,
            "${mContext.getString(R.string.btr_fee)}(${AliasManager.getAliasSymbol(bean.feeUnit)})"
        )
        holder.setText(R.id.tv_fee,
            bean.feeValue
        )
    }

    override fun onClick(v: View) {
        // The cast throws if a view reaches here without an ItemsBean tag.
        val orderBean = v.tag as PendHistoryBean.ResultBeanX.ResultBean.ItemsBean
        if (v.getId() == R.id.pending_history_pair_tv) {
            if (onClickListener != null) {
                // Passes the tagged bean as the second argument, so the listener receives the
                // tapped order.
                onClickListener.onClick(v, v.getTag())
            }
        } else {
            // A canceled order with an empty fills list has nothing to show, so the tap is ignored
            // and no details page opens.
            if(orderBean.isCanceled() && orderBean.fills.isEmpty()) return
            SpotOrderDetailsActivity.start(mContext, orderBean)
        }
    }
}
