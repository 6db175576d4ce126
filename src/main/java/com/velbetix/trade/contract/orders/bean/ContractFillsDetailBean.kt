/*
 * Pairs an order with one of its fills; both fields start null.
 */
package com.velbetix.trade.contract.orders.bean

import com.velbetix.lib.model.OrderDealHistoryItemBean

class ContractFillsDetailBean {
    var order: CoinContractHistoryBean? = null
    var fill: OrderDealHistoryItemBean? = null
}
