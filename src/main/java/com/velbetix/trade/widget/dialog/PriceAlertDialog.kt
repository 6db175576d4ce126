/*
 * Shows a bottom-sheet dialog that asks the user to confirm a trade at the price they entered,
 * next to the current best price. onCreate inflates the layout, finds the views and wires both
 * buttons and slide-to-dismiss. The setters setIsBuy, setLastPrice and setYourPrice dereference
 * views found in onCreate with !!, so they throw NullPointerException if onCreate has not run yet.
 * Cancel dismisses the dialog. OK first saves the checkbox choice and then hands the click to the
 * registered callback, without dismissing here.
 */
package com.velbetix.trade.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R

/**
 * 需要用户再次确认交易时，可向用户弹出一二次确认弹窗，用户选择后继续交易流程
 */
class PriceAlertDialog(val mContext: Context) : BottomDialogBase(mContext), View.OnClickListener {
    var price: String? = null

    //交易类型
    var tradeType: TradeEnumType.TradeType? = null
    var checkBox: CheckBox? = null
    var yourPrice: TextView? = null
    var lastPrice: TextView? = null
    var lastPriceTitle: TextView? = null
    var num: String? = null
    var cancel: TextView? = null
    var ok: TextView? = null
    var dialogCallBack_: DialogCallBack? = null

    /**
     * Only a checked box writes anything: it stores false so the price alert is not shown again in
     * this login period. An unchecked box leaves the stored flag as it was.
     */
    private fun setIsAlertStatus() {
        if (checkBox!!.isChecked) {
            SharedStatusUtils.setShowPriceAlertInThisLoginPeriod(mContext, false)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialog_cancel) {
            dismiss()
        } else if (v.id == R.id.dialog_ok) {
            setIsAlertStatus()
            // With no callback set, OK only saves the checkbox choice and the dialog stays open.
            dialogCallBack_?.onClick(v)
        }
    }

    override fun onCreate() {
        setContentView(R.layout.dialog_price_alert)
        checkBox = contentView.findViewById(R.id.dialog_check)
        yourPrice = contentView.findViewById(R.id.dialog_your_price_tv)
        lastPrice = contentView.findViewById(R.id.dialog_last_price_tv)
        lastPriceTitle = contentView.findViewById(R.id.dialog_last_price_title)
        cancel = contentView.findViewById(R.id.dialog_cancel)
        ok = contentView.findViewById(R.id.dialog_ok)
        ok!!.setOnClickListener(this)
        cancel!!.setOnClickListener(this)
        //拖动关闭
        val closeView = contentView.findViewById<View>(R.id.iv_dismiss)
        // Lets the user close the sheet by dragging it down or by tapping the close view.
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, contentView, closeView)
    }

    fun setDialogCallBack(dialogCallBack: DialogCallBack?) {
        dialogCallBack_ = dialogCallBack
    }

    fun setIsBuy(isBuy: Boolean) {
        // The button label follows the trade side, so it must be set again if the side changes.
        ok!!.setText(if (isBuy) R.string.btr_confirm_buy else R.string.btr_confirm_sell)
    }

    @SuppressLint("SetTextI18n")
    fun setLastPrice(price: String, unit: String?,  isBuy: Boolean) {
        // The unit is shown through its alias symbol, so price "100" gives "100 " followed by that
        // alias.
        val alias=AliasManager.getAliasSymbol(unit)
        lastPrice!!.text = "$price $alias"
        lastPriceTitle!!.setText(if (isBuy) R.string.btr_current_best_buy_price else R.string.btr_current_best_sell_price)
    }

    @SuppressLint("SetTextI18n")
    fun setYourPrice(inputPrice: String?, unit: String?) {
        // The entered price is also kept in the price field, where other code can read it after
        // the dialog is built.
        this.price = inputPrice
        val alias=AliasManager.getAliasSymbol(unit)
        yourPrice!!.text = "$price $alias"
    }

    interface DialogCallBack {
        fun onClick(v: View?)
    }
}
