/*
 * Plain mutable holder for one plan order. Prices and amounts stay strings, and a profit_type of 1
 * marks a take-profit plan through isStopProfit.
 */
package com.velbetix.lib.bean

class BindPlanBean {
    var id: String = ""

    var pair: String = ""

    var profit_type: Int = 0

    //-1-下架 0-上架1-触发 2-挂单失败 3-挂单成功 8-取消中 9-已取消
    var status: Int = 0

    //止盈止损触发价格
    var price_trigger: String? = null

    //1限价2市价
    var order_type: Int = 0

    //1买入2卖出
    var order_side: Int = 0

    var price: String = ""

    var amount: String = ""

    var createdAt: String = ""

    var compare_type: Int = 0

    /**
     * 是否止盈
     */
    val isStopProfit: Boolean
        get() = profit_type == 1
}
