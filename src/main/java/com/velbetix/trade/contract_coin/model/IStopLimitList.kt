package com.velbetix.trade.contract_coin.model

import android.content.Context
import com.velbetix.lib.dialog.ProgressDialog

/**
 * The stop-limit (TP/SL) orders attached to positions: loads them, hands out those of one position
 * and cancels them.
 */
interface IStopLimitList {
    fun setContext(context: Context)

    fun setProgressDialog(dialog: ProgressDialog?)

    fun request()

    fun getPositionList(pair: String?, side: Int, isCross: Boolean): List<Any>

    fun getPositionList(id: String?): List<Any>

    fun cancelTrade(orderId: String)

    fun cancelAllTrade(pair: String)
}
