/*
 * Holds one order row from the investment history, with amounts, prices and timestamps; every
 * field has a default, so an empty instance can be built without arguments.
 */
package com.velbetix.lib.model

data class InvestHistoryBean
(
	var amount: Double = 0.0, //数量
    var auto_id: Int = 0,
	var client_oid: Long = 0,
	var coin_symbol: String = "", //BTC,ETH
	var createdAt: String = "", //发单时间
	var deal_amount: Double = 0.0, //成交数量
	var deal_money: Double = 0.0,
	var deal_price: Double = 0.0, //成交单价
	var exec_time: String = "",
	var money: Double = 0.0,
	var price: Double = 0.0, //委托价格
	var status: Int = 0//	订单状态

)
