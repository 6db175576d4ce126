/*
 * Callback fired when the setting that hides other contracts' orders changes.
 */
package com.velbetix.trade.contract.interfa

interface OnHideOtherContractStatusChangedListener {
    /**
     * 隐藏其他合约状态改变回调
     */
    fun onHideOtherContractStatusChanged(
        isLoggedIn: Boolean,
        isNeedRefresh: Boolean
    )
}
