/*
 * Holds an average price, coin ratio and amount for one symbol, each defaulting to zero or empty.
 */
package com.velbetix.lib.model

data class InvestTotalBalanceInfo (
    var avg_price: Double = 0.0,
    var coin_ratio: Double = 0.0,
    var amount: Double = 0.0,
    var symbol: String = "",
)
