package com.velbetix.fund.bean

import com.velbetix.fund.assets.trade.TradeBillType

/**
 * Title row above the trade account bills; holds the bill type filter, ALL at first.
 */
class TradeBillTitleBean {
    var billType: TradeBillType = TradeBillType.ALL
}
