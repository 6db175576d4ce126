/*
 * Binds the bid rows of the landscape order book entirely on its own, without calling the parent
 * bind. The bar is anchored to the end edge, mirroring the ask adapter. Volume goes in column one
 * in gray, and price goes in column two in the side color. A click on the row goes to ocl with the
 * row data as the tag.
 */
package com.velbetix.trade.widget.portrait

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velbetix.lib.common.widget.MyViewHolder
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R

class LandDeepBidAdapter(context: Context) : PoartraitDeepAdapter(context, TradeEnumType.DeepType.BID) {

    /**
     * The parent bind is not called, so every view the row uses must be set here.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var priceTxt: String? = ""
        var volumeTxt: String? = ""
        var hasPending = false
        val data = getItem(position)
        val viewPercent = holder.getView<View>(R.id.view_percent)
        val lp = viewPercent.layoutParams as ConstraintLayout.LayoutParams
        viewPercent.setBackgroundResource(if (mDeepType == TradeEnumType.DeepType.BID) bgGreen else bgCroci)
        // End is set to PARENT_ID and start to UNSET, so the bar grows from the end edge, the
        // reverse of the ask side.
        lp.endToEnd = 0
        lp.startToStart = -1
        // An empty row shows defTxt in both columns and a zero-width bar.
        if (data == null) {
            priceTxt = defTxt
            volumeTxt = defTxt
            lp.matchConstraintPercentWidth = 0.0f
        } else {
            priceTxt = data.price
            volumeTxt = NumberFormatUtils.formatNumber(data.volume)
            hasPending = data.isHasPend
            lp.matchConstraintPercentWidth = data.percent
        }
        // All four flags are hidden first so a recycled row keeps none from an earlier bind.
        // Afterwards, only column two's left flag shows, and only when the row is pending.
        holder.setVisible(R.id.widget_deep_view_item_coloum_one_flag_left_iv, false)
        holder.setVisible(R.id.widget_deep_view_item_coloum_one_flag_right_iv, false)
        holder.setVisible(R.id.widget_deep_view_item_coloum_two_flag_left_iv, false)
        holder.setVisible(R.id.widget_deep_view_item_coloum_two_flag_right_iv, false)
        checkGR()
        holder.setVisible(R.id.widget_deep_view_item_coloum_two_flag_left_iv, hasPending)
        val tvTwo = holder.getView<TextView>(R.id.widget_deep_view_item_coloum_two_tv)
        tvTwo.setPadding(0, 0, pend8dp, 0)
        // The columns are swapped compared with the ask side, with volume in column one and price
        // in column two.
        holder.setText(R.id.widget_deep_view_item_coloum_one_tv, volumeTxt)
        holder.setTextColor(R.id.widget_deep_view_item_coloum_one_tv, textGray)
        holder.setText(R.id.widget_deep_view_item_coloum_two_tv, priceTxt)
        holder.setTextColor(
            R.id.widget_deep_view_item_coloum_two_tv,
            if (mDeepType == TradeEnumType.DeepType.BID) textGreen else textCroci
        )
        val llParent = holder.getView<View>(R.id.ll_item_deep_parent)
        // The row data, null for an empty row, is stored as the tag so ocl can read which price
        // level was tapped.
        llParent.tag = data
        llParent.setOnClickListener(ocl)
            val llstart = holder.getView<LinearLayout>(R.id.ll_start)
        var slp = llstart.layoutParams as ConstraintLayout.LayoutParams
        // Start and end weights of 4 and 6 split the row 40% to 60% when these are the only
        // weighted columns.
        slp.horizontalWeight = 4.0f
        llstart.layoutParams = slp
            val llend = holder.getView<LinearLayout>(R.id.ll_end)
            val flp = llend.layoutParams as ConstraintLayout.LayoutParams
            flp.horizontalWeight = 6.0f
        llend.layoutParams = flp
    }
}
