/*
 * Top of the history response chain: each InvestHistoryResult in result wraps a count and
 * InvestHistoryBean rows.
 */
package com.velbetix.lib.model

class InvestHistoryResp:BaseModelBean() {
	var result:List<InvestHistoryResult> = listOf()
}
