/*
 * Pages order records, carrying a count and a page number beside the item list.
 */
package com.velbetix.lib.model

import java.util.ArrayList

data class BotCTAInstanceOrderResp(
    var items: ArrayList<BotCTAInstanceOrderBean> = ArrayList(),
    var count: Int  = 0,
    var page: Int = 0
)
