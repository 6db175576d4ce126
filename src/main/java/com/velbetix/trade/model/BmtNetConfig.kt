/*
 * Declares shared, ready-made request descriptors for spot, margin, grid and contract trading.
 * Each one pairs a command path with the service path and port read from the imported endpoint
 * objects. Spot, margin and grid commands are built as SpotTradeRequestBuildBean, so building one
 * gives a SpotTradeRequestModel with its login and locked-account failure handling. Pending
 * orders, fills and cancel use the Trade GET/POST beans, and the contract history and margin
 * queries use the plain RequestBuildBean. The same command can sit on two services:
 * "strategy/icebergTrade" goes to the strategy service for spot and to the credit service for
 * margin, so the path and port, not the command, choose the target. The optional type argument is
 * a Gson TypeToken of TreeMap<String, Any> for the estimate and calculation answers, String for
 * order submissions, and the null default where it is left out. Each value is a single top-level
 * instance shared by every caller.
 */
package com.velbetix.trade.model

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.network.net.RequestBuildBean
import com.velbetix.lib.network.net.TradeGetRequestBuildBean
import com.velbetix.lib.network.net.TradePostRequestBuildBean
import com.velbetix.lib.network.net.credit
import com.velbetix.lib.network.net.cquery
import com.velbetix.lib.network.net.cstrategy
import com.velbetix.lib.network.net.strategy
import com.velbetix.lib.network.net.v1_orderpending
import com.velbetix.lib.network.net.v2_orderpending
import java.util.TreeMap

/**
 * 现货交易
 */

//现货下单
val spot_place_order: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean("order", v2_orderpending.path, v2_orderpending.port)

//get_order_pending=> 获取当前委托
val get_order_pending: TradeGetRequestBuildBean = TradeGetRequestBuildBean("orders", v1_orderpending.path, v1_orderpending.port)

//get_trading_record => 获取交易记录(流水)
val get_trading_record: TradeGetRequestBuildBean = TradeGetRequestBuildBean("fills", v1_orderpending.path, v1_orderpending.port)

//tokenCancelTrade=>撤单
val tokenCancelTrade: TradePostRequestBuildBean = TradePostRequestBuildBean("order/delete", v2_orderpending.path, v2_orderpending.port)

//spot decision model => 决策模型交易
val orderpending_trade_dpl: SpotTradeRequestBuildBean = SpotTradeRequestBuildBean("order/dplTrade", v2_orderpending.path, v2_orderpending.port)

//spot Iceberg Order => 冰山委托
val stategy_iceberg_tradeToken: SpotTradeRequestBuildBean = SpotTradeRequestBuildBean("strategy/icebergTrade", strategy.path, strategy.port)

/**
 * 杠杆交易
 */

//杠杆下单
val margin_trade_trade: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean("trade/trade", credit.path, credit.port)

//冰山委托
val stategy_iceberg_trade: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean("strategy/icebergTrade", credit.path, credit.port)

//交易计划
val strategy_plan_trade: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean("strategy/strategyTrade", credit.path, credit.port)

//杠杆设置
val credit_leverage: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean("transferAssets/setLeverage", credit.path, credit.port)

/**
 * 网格交易
 */

//现货网格响应
val strategy_gridask: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "strategy/gridAskUpgrade",
        url = strategy.path,
        port = strategy.port,
        clss = object : TypeToken<TreeMap<String, Any>>(){}.type)

//网格自动交易响应
val ask_grid_auto_trade: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "strategy/gridAutoTradeAsk",
        url = strategy.path,
        port = strategy.port,
        clss = object : TypeToken<TreeMap<String, Any>>(){}.type)

//网格现货交易响应
val strategy_grid_trade: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "strategy/gridTradeUpgrade",
        url = strategy.path,
        port = strategy.port,
        clss = String::class.java)

//网格自动交易
val strategy_grid_trade_auto: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "strategy/gridAutoTradeConfirm",
        url = strategy.path,
        port = strategy.port,
        clss = String::class.java)

//合约网格下单
val cstrategy_grid_trade: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "grid/open",
        url = cstrategy.path,
        port = cstrategy.port,
        clss = String::class.java)


//网格杠杆交易响应
val strategy_grid_trade_margin: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "margin/gridTrade",
        url = strategy.path,
        port = strategy.port,
        clss = String::class.java)

//杠杆网格计算强平价
val strategy_grid_force_price: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "margin/gridForcePrice",
        url = strategy.path,
        port = strategy.port,
        clss = object : TypeToken<TreeMap<String, Any>>(){}.type)

//合约网格试算强平价
val cGridaskForce: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "grid/calc_pre_info",
        url = cstrategy.path,
        port = cstrategy.port,
        clss = object : TypeToken<TreeMap<String, Any>>(){}.type)

//网格无限加仓
val strategy_grid_trade_unlimit: SpotTradeRequestBuildBean= SpotTradeRequestBuildBean(
        cmd = "strategy/gridUnlimitedTrade",
        url = strategy.path,
        port = strategy.port,
        clss = String::class.java)

/**
 * Contract order history, read from the query service; like the next two, it is created with only
 * command, path and port, so no response type is given here.
 */
val contractOrderHistoryList= RequestBuildBean("query/orderList",cquery.path,cquery.port)
/**
 * Base-coin deal log from the same query service as the order list; only the command differs.
 */
val contractBaseOrderHistoryList= RequestBuildBean("base_coin/dealLog",cquery.path,cquery.port)
/**
 * Reads the contract safe margin, using the same query service path and port as the two history
 * requests above.
 */
val getContractSafeMargin= RequestBuildBean("safeMargin/get",cquery.path,cquery.port)
