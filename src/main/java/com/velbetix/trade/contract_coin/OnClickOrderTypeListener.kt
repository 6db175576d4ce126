package com.velbetix.trade.contract_coin

import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.widget.popup.CoinAddSubSpacePop

/**
 * Close-position listener of the coin-margined positions list: receives the position and whether
 * all of it is closed. As an order-change listener it has nothing to do after the pop's own order.
 */
interface OnClickOrderTypeListener : CoinAddSubSpacePop.OnOrderChangeListener {
    fun onSelectOrderType(data: CustomRepoBean, isAll: Boolean)

    override fun changed() {}
}
