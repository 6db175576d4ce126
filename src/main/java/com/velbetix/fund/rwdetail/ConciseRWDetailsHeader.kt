/*
 * Mutable data holder for a detail header: type, symbols, amouont, tip and an optional
 * details_type that defaults to null.
 */
package com.velbetix.fund.rwdetail

data class ConciseRWDetailsHeader(var type: Int, var symbols: String, var amouont: String, var tip: String, var details_type: Int? = null)
