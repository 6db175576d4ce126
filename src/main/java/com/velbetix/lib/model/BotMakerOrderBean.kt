/*
 * Data class for one order, linked to a bot through bot_id; every field has a default, and
 * equality compares all twelve values.
 */
package com.velbetix.lib.model

data class BotMakerOrderBean(
    var amount: Double = 0.0,
    var bot_id: Long = 0,
    var createdAt: String = "",
    var deal_amount: Double = 0.0,
    var deal_money: Double = 0.0,
    var deal_price: Double = 0.0,
    var order_id: Long = 0,
    var order_side: Int = 0,
    var order_type: Int = 0,
    var pair: String = "",
    var price: Double = 0.0,
    var status: Int = 0
)
