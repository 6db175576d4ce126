/*
 * Pairs a cmd string with its period profit entries; both default to empty.
 */
package com.velbetix.lib.model

data class BotIncomePeriodProfitResult (
    var cmd: String = "",
    var result: List<BotIncomePeriodProfitBean> = emptyList(),
)
