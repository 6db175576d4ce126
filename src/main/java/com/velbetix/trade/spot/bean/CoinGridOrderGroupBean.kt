/*
 * Groups the child orders of one coin grid; the list getter reads orders, so assigning list
 * changes nothing and callers must set orders.
 */
package com.velbetix.trade.spot.bean

class CoinGridOrderGroupBean : GridBaseGroupBean<CCoinGridOrderChildBean>() {
    // 子节点直接取 orders，设置无效
    override var list: List<CCoinGridOrderChildBean>?
        get() = orders
        set(value) {}

    /**
     * Mod Is Closed
     */
    var is_close = false

    var orders: List<CCoinGridOrderChildBean>? = null
    var tm: String? = null
    var profit = "0" // 总利润
}
