/*
 * Holds a command string and three figures kept as strings, each defaulting to "0".
 */
package com.velbetix.lib.model

data class BotQueryInfoResult(
    var cmd: String = "",
    var total: String = "0",
    var profit: String = "0",
    var invited_profit: String = "0"
)
