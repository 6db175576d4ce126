/*
 * When the popup reports an order change, calls the fragment's refresh and then its requestAssets.
 */
package com.velbetix.trade.contract_coin

import com.velbetix.trade.widget.popup.CoinAddSubSpacePop

internal class CoinRepositoriesCloseSpacePopListener(private val fragment: CoinRepositoriesFragment) :
	CoinAddSubSpacePop.OnOrderChangeListener {
	override fun changed() {
		fragment.refresh()
		fragment.requestAssets()
	}

}
