/*
 * Record whose status and type are plain integer codes, while times and user id stay strings.
 */
package com.velbetix.lib.model

data class BotFeeBackBean(
    var status: Int = 0,
    var profit_back: Double = 0.0,
    var start_time: String = "",
    var end_time: String = "",
    var profit_symbol: String = "",
    var user_id: String = "",
    var type: Int = 0,
)
