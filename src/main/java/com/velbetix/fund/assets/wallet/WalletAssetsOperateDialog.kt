/*
 * Offers deposit, withdrawal and transfer actions for one coin in a slide-dismissable bottom
 * sheet. Each action starts its screen or dialog with the stored context and coin, then closes
 * this sheet.
 */
package com.velbetix.fund.assets.wallet

import android.content.Context
import com.velbetix.fund.R
import com.velbetix.fund.assettransfer.AssetTransferDialog
import com.velbetix.fund.databinding.BmfDialogWalletAssetsOperateBinding
import com.velbetix.fund.recharge.RechargeActivity
import com.velbetix.fund.withdraw.WithdrawActivityV2
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

class WalletAssetsOperateDialog(
    private val context: Context,
    private val coin: String
) : BottomDialogBase(context) {

    private val binding by lazy {
        BmfDialogWalletAssetsOperateBinding.bind(contentView)
    }

    /**
     * onCreate is overridden with an empty body, so all setup happens in onPostCreate.
     */
    override fun onCreate() {}

    /**
     * The layout must be set before the lazy binding is first read, since the binding attaches to
     * the current contentView.
     */
    override fun onPostCreate() {
        setContentView(R.layout.bmf_dialog_wallet_assets_operate)

        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)

        binding.tvRecharge.setOnClickListener {
            RechargeActivity.start(context, coin)
            dismiss()
        }

        binding.tvWithdraw.setOnClickListener {
            WithdrawActivityV2.start(context, coin)
            dismiss()
        }

        binding.tvTransfer.setOnClickListener {
            AssetTransferDialog.start(context, 512, coin)
            dismiss()
        }
    }
}
