/*
 * One worth-history entry tied to a follow through follow_id, with the worth and timestamps kept
 * as strings.
 */
package com.velbetix.lib.model

data class FollowWorthHistory(
    var createdAt: String = "",
    var datetime: String = "",
    var follow_id: Int = 0,
    var id: Int = 0,
    var updatedAt: String = "",
    var worth: String = ""
)
