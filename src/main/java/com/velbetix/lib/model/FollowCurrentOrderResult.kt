/*
 * Groups a cmd with its current follow positions and follower flags.
 */
package com.velbetix.lib.model

data class FollowCurrentOrderResult(
    var cmd: String = "",
    var result: ArrayList<FollowCurrentOrder> = arrayListOf(),
    // 是否跟单
    var is_follower: Int = 1,
    var show_trade_all: Int = 0,
) {
    fun hasFollow(): Boolean {
        // Only exactly 1 counts, which is also the default.
        return is_follower == 1
    }
}
