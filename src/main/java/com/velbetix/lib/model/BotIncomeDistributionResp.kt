package com.velbetix.lib.model

/**
 * 币种收益分布
 */
data class BotIncomeDistributionResp(
    var result: List<BotIncomeDistributionResult> = emptyList()
): BaseModelBean()
