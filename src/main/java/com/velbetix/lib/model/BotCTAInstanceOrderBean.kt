/*
 * Mutable data holder for one order record, with every field defaulting to zero or an empty
 * string.
 */
package com.velbetix.lib.model

data class BotCTAInstanceOrderBean(
    var amount: Double = 0.0,
    var money: Double = 0.0,
    var createdAt: Long = 0,
    var order_id: Long = 0,
    var order_side: Int = 0,
    var order_type: Int = 0,
    var pair: String = "",
    var price: Double = 0.0,
    var status: Int = 0
)
