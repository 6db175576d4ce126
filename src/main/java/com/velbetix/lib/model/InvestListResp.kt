/*
 * Mirrors the history response, but its result list holds InvestListResult entries leading to
 * InvestBean rows.
 */
package com.velbetix.lib.model

class InvestListResp:BaseModelBean() {
	var result:List<InvestListResult> = listOf()
}
