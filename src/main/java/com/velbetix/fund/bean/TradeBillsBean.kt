package com.velbetix.fund.bean

/**
 * One page of the trade account ledger (GET /api/v1/ledger).
 */
class TradeBillsBean : ArrayList<TradeBillsBean.Item>() {

    class Item {
        var time: Long = 0
        var asset: String? = null

        /**
         * Signed amount; a "-" marks an expense.
         */
        var amount: String = ""
        var balance: String? = null
        var type: String? = null
    }
}
