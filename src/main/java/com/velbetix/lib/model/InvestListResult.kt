/*
 * Pairs a command string with an InvestListResultX payload, which defaults to an empty instance.
 */
package com.velbetix.lib.model

data class InvestListResult
(
	var cmd: String = "",
	var result: InvestListResultX = InvestListResultX()
)
