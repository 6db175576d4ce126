/*
 * Lets DeepDataManager ask the shared DataContextApplication whether a token order is pending at a
 * price and side.
 */
package com.velbetix.trade.spot.model

import com.velbetix.lib.datasrc.DataContextApplication
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager

class TokenLimitPendModel : DeepDataManager.PendCheck {
    override fun isPendPrice(price: String, isbuy: Boolean): Boolean {
        return DataContextApplication.getInstance().hasTokenPend(price, isbuy);
    }
}
