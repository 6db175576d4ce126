/*
 * Grid order group with an order id, a creation time and a total profit that defaults to the
 * string 0.
 */
package com.velbetix.trade.spot.bean

class GridOrderGroupBean : GridBaseGroupBean<GridOrderChildBean>() {
    var createdAt: String? = null
    var order_id: String? = null
    var profit = "0" // 总利润
}
