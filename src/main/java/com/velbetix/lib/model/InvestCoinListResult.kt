/*
 * Pairs a command string with a list of coin beans, both empty by default.
 */
package com.velbetix.lib.model

data class InvestCoinListResult(
    var cmd: String = "",
    var result: ArrayList<InvestCoinBean> = arrayListOf()
)
