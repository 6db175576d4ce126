/*
 * Holds one distribution entry's total, rate and type, defaulting to zero or empty.
 */
package com.velbetix.lib.model

data class BotInvestDistributionBean(
    var total: Double = 0.0,
    var rate: Double = 0.0,
    var type: String = ""
)
