/*
 * Pairs a cmd string with its income distribution entries; both default to empty.
 */
package com.velbetix.lib.model

data class BotIncomeDistributionResult (
    var cmd: String = "",
    var result: List<BotIncomeDistributionBean> = emptyList(),
)
