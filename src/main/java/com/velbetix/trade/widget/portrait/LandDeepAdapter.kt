/*
 * Binds the ask rows of the landscape order book on top of the parent bind. The depth bar is
 * anchored to the row's start edge, and its width is the row's share. Only the right pending flag
 * in column one can show.
 */
package com.velbetix.trade.widget.portrait

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velbetix.lib.common.widget.MyViewHolder
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R

class LandDeepAdapter(context: Context) : PoartraitDeepAdapter(context, TradeEnumType.DeepType.ASK) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = getItem(position)
        val viewPercent = holder.getView<View>(R.id.view_percent)
        val lp = viewPercent.layoutParams as ConstraintLayout.LayoutParams
        viewPercent.setBackgroundResource(if (mDeepType == TradeEnumType.DeepType.BID) bgGreen else bgCroci)
        // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET, so the bar grows from the start
        // edge.
        lp.startToStart = 0
        lp.endToEnd = -1
        var hasPending = false
        if (data == null) {
            // An empty row gets a zero-width bar, while a percent of 0.35 fills 35% of the parent.
            lp.matchConstraintPercentWidth = 0.0f
        } else {
            hasPending = data.isHasPend
            lp.matchConstraintPercentWidth = data.percent
        }
        holder.setVisible(R.id.widget_deep_view_item_coloum_one_flag_left_iv, false)
        holder.setVisible(R.id.widget_deep_view_item_coloum_one_flag_right_iv, hasPending)
        val tvOne = holder.getView<TextView>(R.id.widget_deep_view_item_coloum_one_tv)
        // Start padding keeps the column-one text clear of the bar's anchored edge.
        tvOne.setPadding(pend8dp, 0, 0, 0)
    }
}
