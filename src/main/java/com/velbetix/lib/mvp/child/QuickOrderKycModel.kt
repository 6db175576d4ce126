/*
 * Binds the "quick/order/kyc" command to BaseTransferModel, typing the result as
 * QuickOrderKycInfo.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.QuickOrderKycInfo
import com.velbetix.lib.mvp.model.BaseTransferModel

/***
 * 快捷入口交易KYC判断
 */
class QuickOrderKycModel : BaseTransferModel<QuickOrderKycInfo>() {
    override fun getCmd(): String = "quick/order/kyc"
}
