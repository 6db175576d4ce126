/*
 * Bottom sheet for choosing whether contract amounts are shown in the coin or in the quote
 * currency. It marks the current choice with a check mark and shows a one-coin price line. A tap
 * is reported through callBackIsCoin, true for coin and false for currency, and the sheet is then
 * dismissed.
 */
package com.velbetix.lib.dialog

import android.content.Context
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.databinding.BtrDialogContractUnitSettingBinding
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

class ContractUnitSettingDialog(
    context: Context,
    val coin: String,
    val currency: String,
    val isCoinUnit: Boolean,
    val price: String
) : BottomDialogBase(context) {

    /**
     * Bound lazily to contentView, so it must not be touched until setContentView has run in
     * onPostCreate.
     */
    private val binding: BtrDialogContractUnitSettingBinding by lazy {
        BtrDialogContractUnitSettingBinding.bind(contentView)
    }

    var callBackIsCoin: BaseCallback<Boolean>? = null

    override fun onPostCreate() {
        setContentView(R.layout.btr_dialog_contract_unit_setting)

        val aliasCoin = AliasManager.getAliasSymbol(coin)
        binding.apply {
            tvCoin.text = aliasCoin
            tvCurrency.text = currency
            // For price "30000" and currency "USD" this reads "1 <alias> ≈ 30000 USD"; the price
            // is shown exactly as passed, unformatted.
            tvContent.text = "1 $aliasCoin ≈ $price $currency"
            if (isCoinUnit) {
                tvCoin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_check_mark, 0)
            } else {
                tvCurrency.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_check_mark, 0)
            }
            tvCoin.setOnClickListener {
                callBackIsCoin?.callback(true)
                dismiss()
            }
            tvCurrency.setOnClickListener {
                callBackIsCoin?.callback(false)
                dismiss()
            }

            BottomDialogSlideDismissHelper.enableSlideDismiss(
                this@ContractUnitSettingDialog, binding.root, binding.ivDismiss
            )
        }

    }
}
