/*
 * Carries a cmd, a Boolean result, several integer settings and a bonus_rate kept as a string.
 */
package com.velbetix.lib.model

/**
 * Only cmd, result and follow_period have defaults, so every constructor call must pass the other
 * six.
 */
data class BotIsFollowAccountResult(
    var cmd: String = "",
    var result: Boolean = false,
    var show_trade_all: Int,
    var is_suspend: Int,
    var lock_period: Int,
    var follow_period: Int = 0,
    var is_audit: Int,
    var is_auto_pay: Int,
    var bonus_rate: String,
)
