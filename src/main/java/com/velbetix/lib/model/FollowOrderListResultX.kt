/*
 * Carries a row count, the FollowOrder rows and several totals kept as strings, all defaulting to
 * zero or empty.
 */
package com.velbetix.lib.model

data class FollowOrderListResultX(
    var count: Int = 0,
    var rows: ArrayList<FollowOrder> = arrayListOf(),
    var will_pay:String="",
    var total_amount:String="",
    var total_history:String="",
    var total_profit:String="",
    var total_bonus: String = "",
    var total_follow_profit: String = ""
)
