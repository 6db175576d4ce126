package com.velbetix.lib.model

/**
 * 套利资产
 */
data class ArbitrageAssetBean(
    var coinSymbol: String = "",
    var sourceBalance: Double = 0.0,
    var targetBalance: Double = 0.0
)
