/*
 * One bill record with amounts and fees kept as strings; fee defaults to "0" while the other
 * strings default to empty and bill_type defaults to 0.
 */
package com.velbetix.lib.model

data class TokenBillItem(
    var updatedAt: String = "",
    var createdAt: String = "",
    var symbol: String = "",
    var change_amount: String = "",
    var result: String = "",
    var fee: String = "0",
    var fee_symbol: String = "",
    var comment: String = "",
    var bill_type: Int = 0,
    var change_borrow: String = "",
    var relay_id: String =  "",
    var id: String =  ""
)
