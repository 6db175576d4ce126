/*
 * Holds a numeric profit with its rate and type as strings, defaulting to zero and empty.
 */
package com.velbetix.lib.model

data class FollowProfitRate(
    var profit:Double=0.0,
    var rate:String="",
    var type:String=""
)
