/*
 * Pairs a command string with its history payload, which defaults to an empty
 * InvestHistoryResultX.
 */
package com.velbetix.lib.model

data class InvestHistoryResult
(
	var cmd: String = "",
	var result: InvestHistoryResultX = InvestHistoryResultX()
)
