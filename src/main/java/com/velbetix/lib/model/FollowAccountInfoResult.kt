/*
 * Pairs a cmd string with a nested wrapper holding follow account info.
 */
package com.velbetix.lib.model

data class FollowAccountInfoResult(
    var cmd: String = "",
    var result: FollowAccountInfoResultX = FollowAccountInfoResultX()
)
