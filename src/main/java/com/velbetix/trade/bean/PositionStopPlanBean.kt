/*
 * Pairs a position's two stop plans. isFinish is true only after both plans are set, and clear
 * empties both.
 */
package com.velbetix.trade.bean

import com.velbetix.lib.bean.BindPlanBean

class PositionStopPlanBean {
    var stopProfit: BindPlanBean? = null //止盈单
    var stopUnProfit: BindPlanBean? =null //止损单
    fun clear() {
        stopProfit = null
        stopUnProfit = null
    }

    fun isFinish(): Boolean {
        return stopProfit != null && stopUnProfit != null
    }
}
