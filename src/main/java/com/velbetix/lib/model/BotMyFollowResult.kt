/*
 * Pairs a cmd string with its nested result, which defaults to an empty one.
 */
package com.velbetix.lib.model

data class BotMyFollowResult(
    var cmd: String = "",
    var result: BotMyFollowResultX = BotMyFollowResultX()
)
