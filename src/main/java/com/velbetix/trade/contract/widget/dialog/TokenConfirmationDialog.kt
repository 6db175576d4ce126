/*
 * Bottom sheet that lists caller-supplied label and value rows above a single confirm button.
 * onCreate inflates the layout, wires the button and enables slide-to-dismiss from the handle
 * view, and show rebuilds the rows on every call. On confirm, a ticked checkbox turns off this
 * confirmation for the current login period through SharedStatusUtils. onConfirm then runs and the
 * sheet closes.
 */
package com.velbetix.trade.contract.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R

/**
 * 币币交易的确认Dialog
 */
class TokenConfirmationDialog(context: Context) : BottomDialogBase(context), View.OnClickListener {
    /**
     * These lazy lookups read contentView, so they must first be touched after onCreate has set
     * the layout.
     */
    val ll_content: LinearLayout by lazy { contentView.findViewById(R.id.ll_content) }
    val tv_title: TextView by lazy { contentView.findViewById(R.id.tv_title) }
    val cbIgnor: CheckBox by lazy { contentView.findViewById(R.id.cb_ignor) }
    var onConfirm: (() -> Unit)? = null

    override fun onClick(v: View) {
        if (v.id == R.id.tv_ok) {
            // The setting is written before onConfirm runs, so the callback already sees it.
            if (cbIgnor.isChecked) {
                SharedStatusUtils.setShowSpotOrderConfirmInThisLoginPeriod(context, false)
            }
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onCreate() {
        setContentView(R.layout.btr_token_confirmation_dialog)
        contentView.findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
        val bar = contentView.findViewById<View>(R.id.iv_dismiss)
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, contentView, bar)
    }

    @SuppressLint("SetTextI18n")
    fun show(list:List<TokenConfirmBean>,name:String){
        // Clearing first stops repeated shows from stacking rows left from earlier orders; an
        // empty list leaves just the title.
        ll_content.removeAllViews()
        tv_title.text = context.getString(R.string.btr_order_confirm) + "-" + name
        for (item in list) {
            val view = View.inflate(context, R.layout.btr_token_confirm_dialog_item, null)
            val tvLabName = view.findViewById<TextView>(R.id.tv_lab_name)
            val tvItemValue = view.findViewById<TextView>(R.id.tv_item_value)
            tvLabName.text = item.name
            tvItemValue.text = item.value
            ll_content.addView(view)
        }
        cbIgnor.isChecked = false
        show()
    }
    class TokenConfirmBean(var name:String,var value:String)
}
