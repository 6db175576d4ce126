/*
 * On confirming the dialog, records a tracking event, then calls the fragment's onekeyCloseAll;
 * cancelling does nothing.
 */
package com.velbetix.trade.contract_coin

import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.utils.ShenCeUtils

internal class CoinRepositoriesCloseAllConfirmCallback(private val fragment: CoinRepositoriesFragment) :
	BaseDialogUtils.CallBack {
	override fun ok() {

		ShenCeUtils.trackFuture(fragment.mActivity, "", "一键平仓", false, "", "")

		fragment.onekeyCloseAll()
	}

	override fun cancel() {
	}

}
