/*
 * Spot product whose selected pair is actually persisted via SharedStatusUtils, passing "BTC/USDT"
 * as the fallback argument.
 */
package com.velbetix.lib.product

import android.content.Context
import com.velbetix.lib.shared.SharedStatusUtils

object TokenProduct : NormalProduct() {

    override fun getSelectPair(context: Context): String {
        return SharedStatusUtils.getPairSelect(context, "BTC/USDT")
    }

    override fun setSelectPair(context: Context, pair: String) {
        SharedStatusUtils.setPairSelect(context, pair)
    }
}
