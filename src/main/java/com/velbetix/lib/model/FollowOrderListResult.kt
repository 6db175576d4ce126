/*
 * Holds a command string and a follow-order list result, both defaulting to empty values.
 */
package com.velbetix.lib.model

data class FollowOrderListResult(
    var cmd: String = "",
    var result: FollowOrderListResultX =FollowOrderListResultX()
)
