/*
 * Declares a source-retention IntDef whose three distinct values, 111, 222 and 333, are the only
 * ints lint accepts where it annotates a parameter.
 */
package com.velbetix.lib.component.market

import androidx.annotation.IntDef

/**
 * 交易跳转，是跳转到k线界面还是交易主界面
 */
@IntDef(
    CoinOptionTarget.TARGET_KLINE,
    CoinOptionTarget.TARGET_TRADE,
    CoinOptionTarget.TARGET_CHARTS
)
@Retention(AnnotationRetention.SOURCE)
annotation class CoinOptionTarget {

    companion object {

        const val TARGET_KLINE = 111
        const val TARGET_TRADE = 222
        const val TARGET_CHARTS = 333
    }

}
