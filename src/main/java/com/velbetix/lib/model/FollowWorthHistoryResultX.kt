/*
 * Pairs a count with a list of FollowWorthHistory rows, both empty by default.
 */
package com.velbetix.lib.model

data class FollowWorthHistoryResultX(
    var count: Int = 0,
    var rows: ArrayList<FollowWorthHistory> = arrayListOf()
)
