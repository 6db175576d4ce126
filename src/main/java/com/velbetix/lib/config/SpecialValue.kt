/*
 * Holds two shared string values: a special asset code and the default trading pair "BTC/USDT".
 */
package com.velbetix.lib.config

object SpecialValue {
    val E_USDT: String = "eUSDT" // 体验金币
    val DEFAULT_PAIR = "BTC/USDT"
}
