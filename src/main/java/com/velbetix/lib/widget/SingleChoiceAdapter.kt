/*
 * Renders single-choice dialog rows from a list of strings, taking per-row descriptions, the
 * selected index and the dialog tag from a SingleChoiceDialogBean. The bean must be set before the
 * rows are bound; without it, convert returns early and leaves the row untouched. A row whose
 * position equals lastChoice shows the check mark and the theme text colour. A tap reports the
 * bean's tag and the row position to the registered listener.
 */
package com.velbetix.lib.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.velbetix.lib.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SingleChoiceAdapter(context: Context, list: ArrayList<String>) :
    CommonAdapter<String>(context, R.layout.bmf_item_single_choice, list) {
    private var singleChoiceDialogBean: SingleChoiceDialogBean? = null
    private var onSingleChoiceItemClickListener: OnSingleChoiceItemClickListener? = null
    fun getColor(res: Int): Int {
        return ContextCompat.getColor(mContext, res)
    }

    fun setOnSingleChoiceItemClickListener(onSingleChoiceItemClickListener: OnSingleChoiceItemClickListener) {
        this.onSingleChoiceItemClickListener = onSingleChoiceItemClickListener
    }

    fun setSingleChoiceDialogBean(singleChoiceDialogBean: SingleChoiceDialogBean) {
        this.singleChoiceDialogBean = singleChoiceDialogBean
    }

    override fun convert(holder: ViewHolder?, t: String?, position: Int) {
        if (holder == null) return
        if (t == null) return
        if (singleChoiceDialogBean == null) return
        holder.setVisible(R.id.rl_container, true)
        // The description is hidden first because row views are recycled, so a row without a
        // description must not keep one from a previous item.
        holder.setVisible(R.id.single_choice_item_desc,false)
        val descStr = singleChoiceDialogBean!!.choiceDescList?.get(position)
        descStr?.let {
            holder.setText(R.id.single_choice_item_desc,descStr)
            holder.setVisible(R.id.single_choice_item_desc,true)
        }
        holder.setText(R.id.single_choice_item_text, t)
        holder.setVisible(
            R.id.single_choice_item_checked,
            singleChoiceDialogBean != null && singleChoiceDialogBean!!.lastChoice == position
        )
        // Nothing happens on a tap if no listener has been set.
        holder.itemView.setOnClickListener {
            if (onSingleChoiceItemClickListener != null) {
                onSingleChoiceItemClickListener!!.onSingleChoiceItemClick(
                    singleChoiceDialogBean?.tag,position
                )
            }
        }
        holder.setTextColor(
            R.id.single_choice_item_text, getColor(
                if (singleChoiceDialogBean != null && singleChoiceDialogBean!!.lastChoice == position)
                    R.color.theme
                else
                    R.color.tc_primary
            )
        )
    }
}
