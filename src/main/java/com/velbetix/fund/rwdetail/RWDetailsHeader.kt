/*
 * Header values for one record; RWHeaderDelegate renders type 0 as recharge, others as withdrawal.
 */
package com.velbetix.fund.rwdetail

data class RWDetailsHeader(
    var type     : Int,
    var symbols   : String,
    var status   : Int,
    var confirmCount : String,
    var totalCount : String,
    var amouont   : String,
    var realAmount : String,
    var fee   : String?=null,
)
