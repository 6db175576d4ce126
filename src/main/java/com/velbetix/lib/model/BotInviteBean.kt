/*
 * Holds one invite-list row, with empty-string and zero defaults for every field.
 */
package com.velbetix.lib.model

data class BotInviteBean(
    var user_id: String = "",
    var createdAt: String = "",
    var is_active: Int = 0,
)
