/*
 * Groups a cmd string, a count and the BotInviteBean rows that go with them.
 */
package com.velbetix.lib.model

data class BotInviteListResult(
    var cmd: String = "",
    var count: Int = 0,
    var rows: ArrayList<BotInviteBean> = ArrayList(),
)
