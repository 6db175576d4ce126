/*
 * One name and value row shown by RWItemDelegate; value may be null.
 */
package com.velbetix.fund.rwdetail

data class RWDetailsItem(
    var name    : String,
    var value   : String?,
)
