/*
 * One page of bot orders, holding the items together with count and page.
 */
package com.velbetix.lib.model

import java.util.ArrayList

data class BotMakerOrdersResp(
    var count: Int = 0,
    var items: ArrayList<BotMakerOrderBean> = arrayListOf(),
    var page: Int = 0
)
