package com.velbetix.lib.model

/**
 * All fields have defaults, so the bean can be built with no arguments; order_side and status are
 * integer codes.
 */
data class ArbitrageOrderBean(
  var amount: Double = 0.0,//订单金额
  var bot_id: Int = 0,//机器人id
  var createdAt: String = "",//时间
  var exchange_name: String = "",//转出交易所
  var money: Double = 0.0,//花费的usdt
  var order_id: Long = 0,//订单id
  var order_side: Int = 0,//买卖方向：1：买 2：卖
  var order_type: Int = 0,//交易所一第一订单，二兑换代币，三卖出代币
  var pair: String = "",//代币名称
  var price: Double = 0.0,//价格
  var status: Int = 0//订单状态 1 待成交 2 全部成交 3 部分成交
)
