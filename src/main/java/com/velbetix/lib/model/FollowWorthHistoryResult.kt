/*
 * Pairs a command string with a history result; both default to empty values.
 */
package com.velbetix.lib.model

data class FollowWorthHistoryResult(
    var cmd: String = "",
    var result: FollowWorthHistoryResultX = FollowWorthHistoryResultX()
)
