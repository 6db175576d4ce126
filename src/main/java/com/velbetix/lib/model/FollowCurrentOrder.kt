package com.velbetix.lib.model

/**
 * Amounts and prices are kept as strings; only profit and profit_rate are numeric doubles.
 */
data class FollowCurrentOrder(
    // 开仓时间
    var createdAt: String = "",

    // 合约对
    var pair: String = "",

    // 开仓均价
    var price: String = "",

    // 创建仓位时设置的杠杆
    var leverage_real: String = "0",

    // 持仓方向
    var order_side: Int = 0,

    var leverage: Int = 0,

    // 持仓数量
    var contract: Int = 0,

    // 保证金
    var hold_coin: String = "0",

    // 未实现盈亏
    var profit: Double = 0.0,

    // 盈亏率
    var profit_rate: Double = 0.0,

    var total: String = "",

    // 1.逐仓 2.全仓
    var type: Int = 0
)
