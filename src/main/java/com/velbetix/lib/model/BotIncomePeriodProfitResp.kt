package com.velbetix.lib.model

/**
 * 时间周期收益
 */
data class BotIncomePeriodProfitResp(
    var result: List<BotIncomePeriodProfitResult> = emptyList()
): BaseModelBean()
