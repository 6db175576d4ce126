/*
 * Pairs a command string with a mutable list of profit-rate entries, both empty by default.
 */
package com.velbetix.lib.model

import java.util.ArrayList

data class Result(
    var cmd: String = "",
    var result: ArrayList<FollowProfitRate> = ArrayList()
)
