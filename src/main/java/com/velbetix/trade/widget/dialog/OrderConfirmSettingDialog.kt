/*
 * Shows a bottom-sheet dialog whose single switch turns the order confirmation prompt on or off
 * for the current login period. The constructor flag chooses between the contract and spot
 * versions of that setting. onPostCreate sets the layout, shows the flag's title and current
 * state, and writes every toggle straight back through SharedStatusUtils. It also enables
 * slide-to-dismiss.
 */
package com.velbetix.trade.widget.dialog

import android.content.Context
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BtrDialogOrderConfirmSettingBinding

/**
 * 描述： 现货、合约委托 - 订单确认二次确认 弹窗
 */
class OrderConfirmSettingDialog(context: Context, private val isContractTrade: Boolean) : BottomDialogBase(context) {

  /**
   * The binding attaches to contentView, so it must first be read after setContentView in
   * onPostCreate.
   */
  private val binding: BtrDialogOrderConfirmSettingBinding by lazy{ BtrDialogOrderConfirmSettingBinding.bind(contentView) }

  override fun onPostCreate() {
    setContentView(R.layout.btr_dialog_order_confirm_setting)

    if (isContractTrade) {
      binding.tvOrderConfirmTitle.setText(R.string.btr_contract_trade)
      // The stored state is applied before the listener is attached, so this initial assignment
      // does not write the setting back.
      binding.switchConfirm.isChecked =
        SharedStatusUtils.isShowCOrderConfirmInThisLoginPeriod(context)
      binding.switchConfirm.setOnCheckedChangeListener { _, _ ->
        SharedStatusUtils.setShowCOrderConfirmInThisLoginPeriod(
          context,
          binding.switchConfirm.isChecked
        )
      }
    } else {
      binding.tvOrderConfirmTitle.setText(R.string.btr_spot_trade)
      binding.switchConfirm.isChecked =
        SharedStatusUtils.isShowSpotOrderConfirmInThisLoginPeriod(context)
      binding.switchConfirm.setOnCheckedChangeListener { _, _ ->
        SharedStatusUtils.setShowSpotOrderConfirmInThisLoginPeriod(
          context,
          binding.switchConfirm.isChecked
        )
      }
    }
    BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
  }
}
