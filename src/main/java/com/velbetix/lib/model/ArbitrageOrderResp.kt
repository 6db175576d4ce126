/*
 * Holds one page of arbitrage orders, with total count and page number.
 */
package com.velbetix.lib.model

import java.util.ArrayList

data class ArbitrageOrderResp(
    var count: Int = 0,
    var items: ArrayList<ArbitrageOrderBean> = ArrayList(),
    var page:Int = 0,
)
