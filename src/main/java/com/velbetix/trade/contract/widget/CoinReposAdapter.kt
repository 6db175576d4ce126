/*
 * Binds one position row in an expandable list. It fills labels, prices, margin and profit from
 * the row's parent CustomRepoBean, and colours them by side and by loss. It wires the row's action
 * views so each click reaches one PendingOnClickListener with the bean as argument. Each bind
 * resets every listener and alpha, so recycled views never keep a stale state. Action buttons are
 * greyed and detached while the bean's tag has a pending request or while
 * CoinPositionsManager.isOneKeyClose is set.
 */
package com.velbetix.trade.contract.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.widget.expand.ExpandGroupIndexEntity
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract_coin.model.CoinPositionsManager
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Acts as the delegate and as the single click listener for every wired view, which is why views
 * carry the bean in their tag.
 */
class CoinReposAdapter (val mContext: Context): ItemViewDelegate<Any>, View.OnClickListener {
    private val txtDefault: String by lazy{ mContext.getString(R.string.bcm_default_show_text)}

    private var onClickListener: PendingOnClickListener? = null
    override fun getItemViewLayoutId(): Int {
        return R.layout.c_coin_fragment_repos_item
    }

    override fun convert(holder: ViewHolder, item: Any, position: Int) {
        if (item !is ExpandGroupIndexEntity) return
        // Assumes the group entity's parent is a CustomRepoBean; any other parent type throws
        // ClassCastException here.
        val bean = item.getmItem().parent as CustomRepoBean
        val aliasBBase: String = AliasManager.getAliasSymbol(bean.symbol)
        val unit = bean.unit
        holder.setText(R.id.tv1_num, "${mContext.getString(R.string.btr_position_size)}(${unit})")
        holder.setText(R.id.tv3_base_money, mContext.getString(R.string.btr_profit_s, aliasBBase))
        holder.setText(R.id.tv1_deal, "${mContext.getString(R.string.btr_can_close_repos)}(${unit})")
        holder.setText(R.id.pending_pair, bean.pair)
        holder.setText(R.id.tv_mark_price, bean.markPrice)
        // Buy positions get the rise colour on the side badge and leverage text, and sell
        // positions get the fall colour.
        if (bean.isBuy) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_long2))
            KResManager.setBackgroundRiseColor(holder.getView(R.id.pending_type_tv))
            holder.setTextColor(R.id.pending_time_tv, KResManager.tcRiseColor)
        } else {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_short2))
            KResManager.setBackgroundFallColor(holder.getView(R.id.pending_type_tv))
            holder.setTextColor(R.id.pending_time_tv, KResManager.tcFallColor)
        }
        holder.setText(R.id.repo_profit_num, bean.prefix)
        val tvRate: AppCompatTextView = holder.getView(R.id.c_tv_yield_rate)
        val imgShare: View = holder.getView(R.id.img_c_share)
        // The rate and share views are forced visible and clickable on every bind, so a recycled
        // row can't carry over a hidden state.
        tvRate.setVisibility(View.VISIBLE)
        imgShare.setVisibility(View.VISIBLE)
        setClickable(tvRate, bean, true)
        setClickable(imgShare, bean, true)
        tvRate.setText(bean.rate.toString())
        // isLose drives the colour of both the profit and the yield rate, independent of the side
        // colour above.
        if (bean.isLose) {
            holder.setTextColor(R.id.repo_profit_num, KResManager.tcFallColor)
            holder.setTextColor(R.id.c_tv_yield_rate, KResManager.tcFallColor)
        } else {
            holder.setTextColor(R.id.repo_profit_num, KResManager.tcRiseColor)
            holder.setTextColor(R.id.c_tv_yield_rate, KResManager.tcRiseColor)
        }
        holder.setText(R.id.pending_time_tv, bean.getLever(mContext))
        holder.setText(R.id.repo_over_price_tv, bean.price_force)
        holder.setText(R.id.pending_price_tv, bean.price)
        val aliasBase = AliasManager.getAliasSymbol(bean.marginCoin)
        holder.setText(R.id.lab_base_money, mContext.getString(R.string.btr_margin_money_s, aliasBase))
        holder.setText(R.id.repo_base_money_tv, bean.margin)
        holder.setText(R.id.pending_amoun_tv, bean.contract)
        holder.setText(R.id.tv_item_index, bean.canSellNum)
        // When the mark price is empty, the deal amount falls back to the default placeholder
        // string.
        if (TextUtils.isEmpty(bean.markPrice)) {
            holder.setText(R.id.pending_deal_amount_tv, txtDefault)
        } else {
            holder.setText(R.id.pending_deal_amount_tv, bean.markPrice)
        }
        // Stores this adapter position on the tag, if one exists, so later updates can find the
        // row.
        bean.getTag()?.setPosition(position)
        var click: Boolean
        // && binds tighter than ||. With tag.requestTime = 5 and hasRequest() true, click is false
        // whatever isOneKeyClose is. With no tag, click is just !isOneKeyClose.
        click = !(bean.getTag() != null && bean.getTag().requestTime != 0L && bean.getTag().hasRequest()|| CoinPositionsManager.isOneKeyClose)
        setClickable(holder.getView(R.id.bt_margin), bean, click)
        setClickable(holder.getView(R.id.bt_sell), bean, click)
        setClickable(holder.getView(R.id.pending_type_tv), bean, true)
        setClickable(holder.getView(R.id.pending_pair), bean, true)
        setClickable(holder.getView(R.id.pending_kline_iv), bean, true)
        setClickable(holder.getView(R.id.bt_stop_profit), bean, click)
        setClickable(holder.getView(R.id.bt_open_reverse), bean, click)
        setClickable(holder.getView(R.id.bt_control), bean, click)
        val tvMargin = holder.getView<TextView>(R.id.repo_base_money_tv)
        // The add-margin icon and its click are shown only when actions are enabled and the
        // position isn't cross margin.
        if (!click || bean.isCross()) {
            tvMargin.setCompoundDrawables(null, null, null, null)
            tvMargin.setOnClickListener(null)
        } else {
            val drawable = mContext.getDrawable(R.drawable.ic_plus_circle)
            if (drawable != null) {
                // setCompoundDrawables needs explicit bounds, so the intrinsic size is applied
                // first.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            tvMargin.setCompoundDrawables(null, null, drawable, null)
            tvMargin.tag = bean
            tvMargin.setOnClickListener(this)
        }
    }

    /**
     * Claims only group rows, where the child index is -1; child rows go to another delegate.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        val entity = item as? ExpandGroupIndexEntity  ?: return false
        return entity.getChildIndex() == -1
    }

    /**
     * Disabled views are dimmed to 0.6 alpha and lose their listener, but keep any earlier tag.
     */
    private fun setClickable(view: View, rBean: Any, click: Boolean) {
        if (click) {
            view.alpha = 1F
            view.tag = rBean
            view.setOnClickListener(this)
        } else {
            view.alpha = 0.6F
            view.setOnClickListener(null)
        }
    }

    override fun onClick(v: View) {
        if (onClickListener != null) {
            // Forwards the clicked view plus its tag, which is the bean set in setClickable or
            // convert.
            onClickListener!!.onClick(v, v.getTag())
        }
    }

    fun setOnClickListener(onClickListener: PendingOnClickListener) {
        this.onClickListener = onClickListener
    }
}
