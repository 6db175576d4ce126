/*
 * Carries three nullable series of time and value points, for overall, spot and contract, with the
 * JSON key "val" mapped onto value.
 */
package com.velbetix.fund.bean

import com.google.gson.annotations.SerializedName

class DailyProfitBean {
    var data : List<Data>? = null
    var spot_data : List<Data>? = null
    var contract_data : List<Data>? = null
    class Data {
        var time: Long = 0
        @SerializedName("val")
        var value: String? = null
    }

}
