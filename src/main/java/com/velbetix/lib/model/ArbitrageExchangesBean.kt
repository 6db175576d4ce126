package com.velbetix.lib.model

/**
 * 套利交易所
 */
data class ArbitrageExchangesBean(
    var id: String = "",
    var name: String = ""
)
