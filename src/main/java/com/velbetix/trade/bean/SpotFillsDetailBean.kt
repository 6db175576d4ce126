/*
 * Pairs a spot fill with its order item; both fields start null.
 */
package com.velbetix.trade.bean

import com.velbetix.lib.model.OrderDealHistoryItemBean

class SpotFillsDetailBean {
    var fill: OrderDealHistoryItemBean? = null
    var order: PendHistoryBean.ResultBeanX.ResultBean.ItemsBean? = null
}
