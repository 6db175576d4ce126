/*
 * Holds one period's last_profit with its snapAt timestamp, defaulting to zero and empty.
 */
package com.velbetix.lib.model

data class BotIncomePeriodProfitBean(
    var last_profit: Double = 0.0,
    var snapAt: String = ""//时间戳		string
)
