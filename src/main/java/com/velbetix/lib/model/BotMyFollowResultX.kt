/*
 * Single-field wrapper that adds one more nesting level around BotMyFollowResultXX.
 */
package com.velbetix.lib.model

data class BotMyFollowResultX(
    var result: BotMyFollowResultXX = BotMyFollowResultXX()
)
