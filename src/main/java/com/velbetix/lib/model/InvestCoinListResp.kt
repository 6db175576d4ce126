/*
 * Extends BaseModelBean with a list of coin list results, empty by default.
 */
package com.velbetix.lib.model

class InvestCoinListResp : BaseModelBean() {
    var result: List<InvestCoinListResult> = listOf()
}
