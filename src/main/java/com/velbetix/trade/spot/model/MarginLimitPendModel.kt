/*
 * Implements DeepDataManager.PendCheck by handing the price and buy flag directly to
 * DataContextApplication.hasMarginPend.
 */
package com.velbetix.trade.spot.model

import com.velbetix.lib.datasrc.DataContextApplication
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager

class MarginLimitPendModel: DeepDataManager.PendCheck {
    override fun isPendPrice(price: String, isbuy: Boolean): Boolean {
        return DataContextApplication.getInstance().hasMarginPend(price, isbuy)
    }
}
