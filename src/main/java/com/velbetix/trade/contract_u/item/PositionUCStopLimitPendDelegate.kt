/*
 * Draws one stop-profit or stop-loss order that sits as a child row inside an expandable position
 * group. isForViewType accepts only group wrappers whose childIndex is not -1. convert looks up
 * the real order in the group's childList and hands it to the parent for full binding, then
 * changes the arrow, the change button and the pair label. Clicking the arrow flips the group's
 * expanded state and calls nClickArrow so the host can redraw the list.
 */
package com.velbetix.trade.contract_u.item

import android.content.Context
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.model.BaseUStopProfitBean
import com.velbetix.lib.widget.expand.ExpandGroupIndexEntity
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * nClickArrow is always called with 0 after the group state flips, so its argument carries no
 * information.
 */
class PositionUCStopLimitPendDelegate(context: Context,var nClickArrow:BaseCallback<Int>) :  UCStopLimitPendDelegate(context) {

    override fun convert(
        holder: ViewHolder,
        itemsBean: Any?,
        position: Int
    ) {
        // The cast relies on isForViewType having already filtered to wrappers with a real child
        // index.
        itemsBean as ExpandGroupIndexEntity
        val bean = itemsBean.getmItem().childList[itemsBean.childIndex] as BaseUStopProfitBean
        super.convert(holder, bean, position)
        // Hide the arrow first because holders are recycled; only the last child of an expandable
        // group turns it back on below.
        holder.setVisible(R.id.img_arrow_down, false)
        holder.setVisible(R.id.pending_change_tv, bean.canChange())
        if (itemsBean.isEnd && itemsBean.hasExpand()) {
            holder.setVisible(R.id.img_arrow_down,true)
            if (itemsBean.isExpand) {
                holder.setImageResource(R.id.img_arrow_down, R.drawable.ic_login_chevron_round_up)
            } else {
                holder.setImageResource(R.id.img_arrow_down, R.drawable.ic_chevron_down_bold)
            }
        }
        holder.setOnClickListener(R.id.img_arrow_down) {
            itemsBean.getmItem().setExpand()
            nClickArrow.callback(0)
        }
        // The wrapper, not the bean, is stored here, so the shared click handler gets group and
        // child index for the change action, while cancel still gets the bean the parent tagged.
        holder.setTag(R.id.pending_change_tv, itemsBean) // 存一下
        holder.setOnClickListener(R.id.pending_change_tv, this)
        // Clearing the row listener drops any click a recycled holder carried, so only the arrow
        // and the buttons respond.
        holder.itemView.setOnClickListener(null)

        // This hides the pair label that the parent just made visible.
        holder.setVisible(R.id.pending_pair, false)
    }

    override fun isForViewType(
        item: Any?,
        position: Int
    ): Boolean {
        return if (item is ExpandGroupIndexEntity) {
            item.childIndex != -1
        } else {
            false;
        }
    }
}
