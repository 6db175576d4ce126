/*
 * Adapter delegate for rows of an expandable current-order list. Each item is an
 * ExpandGroupIndexEntity that points to one child of a group. The child order is drawn by the
 * parent CoinStopLimitPendDelegate, and an expand/collapse arrow is shown on the group's last row
 * when hasExpand is true. Tapping the arrow toggles the group and reports 0 through nClickArrow so
 * the owner can refresh.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.view.View;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.widget.expand.ExpandGroupIndexEntity;
import com.velbetix.trade.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 合约当前委托item
 */
public class PositionCoinStopLimitPendDelegate extends CoinStopLimitPendDelegate {

    private BaseCallback<Integer> nClickArrow;

    public PositionCoinStopLimitPendDelegate(Context context, BaseCallback<Integer> nClickArrow) {
        super(context);
        this.nClickArrow = nClickArrow;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // The cast holds because isForViewType only accepts ExpandGroupIndexEntity items whose
        // child index is not -1.
        ExpandGroupIndexEntity expandGroupIndexEntity = (ExpandGroupIndexEntity) item;
        super.convert(holder, expandGroupIndexEntity.getmItem().getChildList().get(expandGroupIndexEntity.getChildIndex()), position);
        // Hidden first, so a recycled holder does not keep an arrow from an earlier row.
        holder.setVisible(R.id.img_arrow_down, false);
        if (expandGroupIndexEntity.isEnd() && expandGroupIndexEntity.hasExpand()) {
            holder.setVisible(R.id.img_arrow_down, true);
            if (expandGroupIndexEntity.isExpand()) {
                holder.setImageResource(R.id.img_arrow_down, R.drawable.ic_login_chevron_round_up);
            } else {
                holder.setImageResource(R.id.img_arrow_down, R.drawable.ic_chevron_down_bold);
            }
        }
        holder.setOnClickListener(R.id.img_arrow_down, v -> {
            expandGroupIndexEntity.getmItem().setExpand();
            nClickArrow.callback(0);
        });
        // Removes any row-level click listener, so only the arrow reacts to taps.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Entries with child index -1 are not handled by this delegate.
        return item instanceof ExpandGroupIndexEntity
                && ((ExpandGroupIndexEntity) item).getChildIndex() != -1;
    }
}
