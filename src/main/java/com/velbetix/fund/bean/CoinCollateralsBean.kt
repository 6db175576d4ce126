/*
 * Holds a coin symbol with its last value and discount, all as nullable strings.
 */
package com.velbetix.fund.bean

class CoinCollateralsBean {
    var symbol: String? = null
    var last: String? = null
    var discount: String? = null
}
