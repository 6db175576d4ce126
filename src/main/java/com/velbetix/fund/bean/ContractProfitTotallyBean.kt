/*
 * A list of points, each pairing a time with profit and total_profit strings. remove_2 returns
 * whatever removeAt removes.
 */
package com.velbetix.fund.bean

class ContractProfitTotallyBean : ArrayList<ContractProfitTotallyBean.Data>() {

    class Data {
        var time: Long = 0
        var profit: String? = null
        var total_profit: String? = null
    }

    fun remove_2(i: Int): Data {
        return removeAt(i)
    }
}
