/*
 * Pairs a cmd string with its investment distribution entries; both default to empty.
 */
package com.velbetix.lib.model

data class BotInvestDistributionResult (
    var cmd: String = "",
    var result: List<BotInvestDistributionBean> = emptyList(),
)
