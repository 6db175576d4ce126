/*
 * A list of time and value points, where Gson reads the JSON key "val" into value. remove_2
 * delegates to removeAt.
 */
package com.velbetix.fund.bean

import com.google.gson.annotations.SerializedName

class ContractTradeFeesBean : ArrayList<ContractTradeFeesBean.Data>() {

    class Data {
        var time: Long = 0

        @SerializedName("val")
        var value: String? = null
    }

    fun remove_2(i: Int): Data {
        return removeAt(i)
    }
}
