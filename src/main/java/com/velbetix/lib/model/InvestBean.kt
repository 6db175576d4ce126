/*
 * Data holder where every field has a default, so it can be created without arguments.
 */
package com.velbetix.lib.model

/**
 * stop_time starts as a bare Any object rather than null; senior_param is the only field that
 * defaults to null.
 */
data class InvestBean(
        var coin_ratio_obj: String = "",
        var cost: Double = 0.0,
        var createdAt: String = "",
        var id: String = "",
        var indent_id: String = "",
        var max_retreat: Int = 0,
        var per_amount: Int = 0,
        var period: Int = 0,
        var status: Int = 0,
        var stop_time: Any? = Any(),
        var total: Double = 0.0,
        var total_balance_obj: String = "",
        var yield_rate: Double = 0.0,
        var running_time:Long=0,
        var senior_param: String ?=null
)
