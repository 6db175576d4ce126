/*
 * Holds Int contract and order_side values with string position value and price, defaulting to
 * zero or empty.
 */
package com.velbetix.lib.model

data class MakerPosition(var contract: Int = 0, var positionValue: String = "", var price: String = "", var order_side: Int = 0)
