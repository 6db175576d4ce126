package com.velbetix.fund.bean

/**
 * Holds aggregate contract trade figures as nullable strings: a USDT-equivalent value, profit and
 * its win and lose parts, win rate, and win, lose and zero day counts.
 */
class ContractTradeAggregateDataBean {
    var equal_usdt: String? = null
    var lose_days: String? = null
    var profit: String? = null
    var win_days: String? = null
    var win_rate: String? = null
    var profit_win: String? = null
    var profit_lose: String? = null
    var zero_days: String? = null
}
