/*
 * Carries a count alongside the mutable InvestHistoryBean rows, defaulting to zero and an empty
 * list.
 */
package com.velbetix.lib.model

data class InvestHistoryResultX
(
	var count: Int = 0,
	var rows: ArrayList<InvestHistoryBean> = ArrayList()
)
