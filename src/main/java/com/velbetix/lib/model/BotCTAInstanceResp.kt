/*
 * Same paging shape as the order response, but holding BotCTAInstanceBean items.
 */
package com.velbetix.lib.model

import java.util.ArrayList

data class BotCTAInstanceResp(
    var items: ArrayList<BotCTAInstanceBean> = ArrayList(),
    var count: Int = 0,
    var page: Int = 0
)
