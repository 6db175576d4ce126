package com.velbetix.lib.model

/**
 * 套利收益
 */
data class ArbitrageBenefitTotalBean(
    var benefit7days: Double = 0.0,
    var benefitTotal: Double = 0.0,
    var bixFee: Double = 0.0,
    var botCreatedAt: Long = 0,
    var botRunningTime: Long = 0,
    var dealCount: Long = 0,
    var targetMoney: Double = 0.0,
    var targetFee: Double = 0.0,
    var sourceMoney: Double = 0.0,
    var sourceFee: Double = 0.0,
    var benefitTotalWithFee: Double = 0.0,
)
