package com.velbetix.fund.bean

/**
 * Inflow (first) and outflow (second) totals of a period.
 */
class TransferInOutAnalysisBean : ArrayList<TransferInOutAnalysisBean.Data>() {

    class Data {
        var times: String? = null
        var total: String? = null
    }
}
