/*
 * Plain data holder for one arbitrage robot trading between a source and a target exchange; every
 * field defaults to zero or empty.
 */
package com.velbetix.lib.model

data class ArbitrageRobotBean(
    var benefit: Double = 0.0,
    var botRunningTime: Long = 0,
    var createdAt: String = "",
    var currency_symbol: String = "",
    var id: String = "",
    var profit_rate: Double = 0.0,
    var dealCount: Int = 0,
    var source_exchange_name: String = "",
    var status: Int = 0,
    var target_exchange_name: String = "",
)
