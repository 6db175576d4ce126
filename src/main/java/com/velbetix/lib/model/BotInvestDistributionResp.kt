package com.velbetix.lib.model

/**
 * 资产分布
 */
data class BotInvestDistributionResp(
    var result: List<BotInvestDistributionResult> = emptyList()
): BaseModelBean()
