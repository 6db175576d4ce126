package com.velbetix.fund.bean

import com.google.gson.annotations.SerializedName

/**
 * Trade counts and profits of a period, with the profit per day in data. Figures are strings and
 * stay null when absent.
 */
class TradeProfitBean {
    var total_num: String? = null
    var profit: String? = null
    var spot_trade_num: String? = null
    var spot_profit: String? = null
    var contract_trade_num: String? = null
    var contract_profit: String? = null
    var data: List<Data>? = null

    class Data {
        var time: Long = 0

        /**
         * The JSON key "val" is a Kotlin keyword, so it maps here.
         */
        @SerializedName("val")
        var value: String? = null
    }
}
