/*
 * Holds a borrowed amount, its coin symbol and the interest, which default to zero and empty.
 */
package com.velbetix.trade.bean

data class GridBorrowInfoBean(
    var borrow: Double = 0.0,
    var coin_symbol: String = "",
    var interest: Double = 0.0
) {}
