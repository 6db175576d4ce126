/*
 * Bottom dialog showing the funding rate explanation, which can be dismissed by sliding or by the
 * close icon.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R
import com.velbetix.trade.databinding.DialogFundRateDescBinding

class FundRateDescDialog(val mContext: Context) : BottomDialogBase(mContext) {

    /**
     * Lazy, so contentView is bound on first access, which comes after setContentView in
     * onPostCreate.
     */
    private val binding by lazy { DialogFundRateDescBinding.bind(contentView) }

    override public fun onCreate() {
    }

    override public fun onPostCreate() {
        setContentView(R.layout.dialog_fund_rate_desc)
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

}
