/*
 * Describes one ranked user, with profit as a number but total_profit as a string.
 */
package com.velbetix.lib.model

import java.util.ArrayList

/**
 * Both lists start empty rather than null.
 */
data class BotUserRankBean(
    var nick_name: String = "",
    var desc: String = "",
    var profit: Double = 0.0,
    var types: ArrayList<Int> = arrayListOf(),
    var avatar: String = "",
    var follow_id: String = "",
    var total_profit: String = "",
    var profit_arr: ArrayList<FollowProfitRate> = arrayListOf()
)
