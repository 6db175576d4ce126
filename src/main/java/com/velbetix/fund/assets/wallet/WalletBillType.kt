/*
 * Lists the bill-type choices offered by the wallet bill filter, each pairing an integer type code
 * with the string resource used as its label.
 */
package com.velbetix.fund.assets.wallet

import androidx.annotation.StringRes
import com.velbetix.fund.R

enum class WalletBillType(
    val type: Int, @param:StringRes val nameRes: Int
) {
    ALL(-1, R.string.bmf_all),  //全部
    TRANSFER(0, R.string.bmf_transfer),  //划转
    RECHARGE(100, R.string.bmf_recharge),  //充值
    WITHDRAW(102, R.string.bmf_withdraw),  //提币
    MAIN_TRANSFER_TO_SUB(126, R.string.bmf_main_transfer_to_sub_account),
    SUB_TRANSFER_TO_MAIN(127, R.string.bmf_sub_transfer_to_main_account),
}
