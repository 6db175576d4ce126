/*
 * Pairs a symbol with an integer ratio; unlike the other models, neither field has a default, so
 * both must be given.
 */
package com.velbetix.lib.model

data class InvestSymbolBean
(
    var symbol: String,
    var ratio: Int
)
