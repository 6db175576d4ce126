/*
 * Holds one user's payment method record as a mutable data class whose fields default to an empty
 * string or zero.
 */
package com.velbetix.lib.model

data class UserPayInfo(
    var createdAt: String = "",
    var icon_url: String = "",
    var id: Long = 0L,
    var payment_flag: Int = 0,
    var payment_name: String = "",
    var payment_type: String = "",
    var status: Int = 0,
    var updatedAt: String = "",
    var user_id: Int = 0
)
