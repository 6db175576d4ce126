/*
 * Holds a nickname, description and avatar string, each empty by default.
 */
package com.velbetix.lib.model

data class InvitedNickName(
    var nick_name: String = "",
    var desc: String = "",
    var avatar: String = "",
)
