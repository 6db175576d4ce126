/*
 * Binds the header row of each expandable position group in a multi-type RecyclerView list,
 * reading a CustomRepoBean from the group entity's parent to fill labels, side and profit colours,
 * prices and margin. On each bind, convert decides whether the trading actions are enabled. Every
 * enabled view is tagged with the bean and routed to this object's onClick, which passes the view
 * and bean to the PendingOnClickListener set through setOnClickListener.
 * UPositionsManager.isOneKeyClose is shared state that disables actions on every row.
 */
package com.velbetix.trade.contract_u.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.widget.expand.ExpandGroupIndexEntity
import com.velbetix.trade.R
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract_coin.model.UPositionsManager
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class UCoinReposAdapter(val mContext: Context) : ItemViewDelegate<Any>, View.OnClickListener {
    /**
     * Null until setOnClickListener is called; while null, onClick drops every tap.
     */
    private var onClickListener: PendingOnClickListener? = null
    fun setOnClickListener(onClickListener: PendingOnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Enabled views get full opacity, the bean as tag and this object as listener; disabled views
     * are dimmed to 0.6 and lose their listener.
     */
    private fun setClickable(view: View, bean: Any, click: Boolean) {
        if (click) {
            view.alpha = 1f
            view.tag = bean
            view.setOnClickListener(this)
        } else {
            view.alpha = 0.6f
            view.setOnClickListener(null)
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.c_coin_fragment_repos_item
    }

    /**
     * Claims only ExpandGroupIndexEntity items whose childIndex is -1, so child rows and other
     * item types return false here.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is ExpandGroupIndexEntity && item.childIndex == -1
    }

    override fun convert(holder: ViewHolder, item: Any, position: Int) {
        if (item !is ExpandGroupIndexEntity) return
        // Throws ClassCastException if the group's parent is not a CustomRepoBean.
        val bean = item.getmItem().parent as CustomRepoBean
        val unit = bean.unit
        holder.setText(R.id.tv1_num, mContext.getString(R.string.btr_position_size) + "(" + unit + ")")
        holder.setText(R.id.tv3_base_money, mContext.getString(R.string.btr_profit_s, bean.marginCoin))
        holder.setText(R.id.pending_pair, bean.pair)
        holder.setText(R.id.tv_mark_price, bean.markPrice)
        holder.setText(R.id.tv1_deal, mContext.getString(R.string.btr_can_close_repos) + "(" + unit + ")")
        holder.setText(R.id.tv2_price, mContext.getString(R.string.btr_open_position_avg_price) + "(USDT)")
        holder.setText(R.id.tv2_average_price, mContext.getString(R.string.btr_force_close_price) + "(USDT)")
        holder.setText(R.id.btr_mark_price, mContext.getString(R.string.btr_mark_price) + "(USDT)")
        val pendingType = holder.getView<TextView>(R.id.pending_type_tv)
        // isBuy picks the badge text, the rise or fall text colour and the matching tinted
        // background together.
        if (bean.isBuy) {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_long2))
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcRiseColor())
            KResManager.setBackgroundAlphaRiseColor(pendingType)
        } else {
            holder.setText(R.id.pending_type_tv, mContext.getString(R.string.btr_short2))
            holder.setTextColor(R.id.pending_type_tv, KResManager.getTcFallColor())
            KResManager.setBackgroundAlphaFallColor(pendingType)
        }
        holder.setText(R.id.repo_profit_num, bean.prefix)
        holder.setText(R.id.c_tv_yield_rate, bean.rate)
        // Profit amount and yield rate always share one colour: the fall colour when isLose, the
        // rise colour otherwise.
        if (bean.isLose) {
            holder.setTextColor(R.id.repo_profit_num, KResManager.getTcFallColor())
            holder.setTextColor(R.id.c_tv_yield_rate, KResManager.getTcFallColor())
        } else {
            holder.setTextColor(R.id.repo_profit_num, KResManager.getTcRiseColor())
            holder.setTextColor(R.id.c_tv_yield_rate, KResManager.getTcRiseColor())
        }
        holder.setText(R.id.pending_time_tv, bean.getLever(mContext))
        holder.setText(R.id.repo_over_price_tv, bean.price_force)
        holder.setText(R.id.pending_price_tv, bean.price)
        holder.setText(R.id.lab_base_money, mContext.getString(R.string.btr_margin_money_s, bean.currency))
        holder.setText(R.id.repo_base_money_tv, bean.margin)
        holder.setText(R.id.pending_amoun_tv, bean.contract)
        holder.setText(R.id.tv_item_index, bean.canSellNum)
        // When a tag object exists, it is given the adapter position of this bind, so its stored
        // position follows the latest bind.
        val reposBean = bean.tag
        reposBean?.position = position
        // Position actions are disabled while a request is pending or a one-key close is running
        var click = true
        // Example: a tag with requestTime 0 keeps actions enabled even if hasRequest() is true; a
        // nonzero requestTime with hasRequest() true, or isOneKeyClose set, disables them.
        if ((reposBean != null && reposBean.requestTime != 0L && reposBean.hasRequest()) || UPositionsManager.isOneKeyClose) click =
            false
        setClickable(holder.getView(R.id.bt_margin), bean, click)
        setClickable(holder.getView(R.id.bt_sell), bean, click)
        // Share, yield rate, side badge, pair and kline views stay clickable regardless of pending
        // state; only the trading buttons follow click.
        var view: View = holder.getView(R.id.img_c_share)
        setClickable(view, bean, true)
        view = holder.getView(R.id.c_tv_yield_rate)
        setClickable(view, bean, true)
        view = holder.getView(R.id.pending_type_tv)
        setClickable(view, bean, true)
        view = holder.getView(R.id.pending_pair)
        setClickable(view, bean, true)
        view = holder.getView(R.id.pending_kline_iv)
        setClickable(view, bean, true)
        view = holder.getView(R.id.bt_stop_profit)
        setClickable(view, bean, click)
        view = holder.getView(R.id.bt_open_reverse)
        setClickable(view, bean, click)
        view = holder.getView(R.id.bt_control)
        setClickable(view, bean, click)
        val baseMoneyView: TextView = holder.getView(R.id.repo_base_money_tv)
        // The plus icon and tap on the margin value appear only when actions are enabled and the
        // position is not cross margin.
        if (click && !bean.isCross) {
            val drawable: Drawable? = mContext.getDrawable(R.drawable.ic_plus_circle)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first or the icon would not be sized.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            baseMoneyView.setCompoundDrawables(
                null, null, drawable, null
            )
            baseMoneyView.tag = bean
            baseMoneyView.setOnClickListener(this)
        } else {
            baseMoneyView.setCompoundDrawables(
                null, null, null, null
            )
            baseMoneyView.setOnClickListener(null)
        }
        // Label and value are toggled together on every bind, so recycled rows do not keep a stale
        // id from another position.
        if (!bean.isMergePosition) {
            holder.setVisible(R.id.lab_deal_amount, true)
            holder.setVisible(R.id.pending_deal_amount_tv, true)
            holder.setText(R.id.pending_deal_amount_tv, ContractUtils.getPositionId(bean.id))
        } else {
            holder.setVisible(R.id.lab_deal_amount, false)
            holder.setVisible(R.id.pending_deal_amount_tv, false)
        }
    }

    /**
     * view.tag is the bean set by setClickable or the margin branch, so the listener receives this
     * row's CustomRepoBean.
     */
    override fun onClick(view: View) {
        if (onClickListener != null) {
            onClickListener!!.onClick(view, view.tag)
        }
    }
}
