/*
 * Holds position totals for the contract account and derives the cross margin still available from
 * them.
 */
package com.velbetix.trade.contract_u

import java.math.BigDecimal

class PositionAssetsInfo {
    /**
     * 全仓展示仓位 0:没有 1:有
     */
    var crossShowPosition = 0

    /**
     * 整个合约账户所有仓位未结盈亏之和
     */
    var unProfitAll: BigDecimal = BigDecimal.ZERO

    /**
     * 总需保证金
     */
    var mainInitMargin: BigDecimal = BigDecimal.ZERO

    /**
     * 整个合约账户全仓仓位未结盈亏之和
     */
    var unProfitCross: BigDecimal = BigDecimal.ZERO

    /**
     * 平台费
     */
    var fee: BigDecimal = BigDecimal.ZERO

    /**
     * crossShowPosition is left unchanged; only the amounts go back to zero.
     */
    fun clear() {
        unProfitAll = BigDecimal.ZERO
        unProfitCross = BigDecimal.ZERO
        mainInitMargin = BigDecimal.ZERO
        fee = BigDecimal.ZERO
    }

    /**
     * Balance plus cross unrealized profit minus required margin, e.g. 100 + 5 - 20 = 85; a zero
     * of any scale, such as 0.00, returns as BigDecimal.ZERO.
     */
    fun getAllCrossMargin(balanceUnify: BigDecimal): BigDecimal {
        val i = balanceUnify.add(unProfitCross).subtract(mainInitMargin)
        return if (i.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ZERO
        } else i
    }
}
