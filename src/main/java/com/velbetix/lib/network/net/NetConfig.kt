/*
 * Declares the service endpoints the network layer calls. Each one is a Path pair of URL prefix
 * and port, turned into RequestBuildBean entries. Each entry joins an endpoint name with the path
 * and port of one Path, and some add a reply type as a String class or a Gson TypeToken type.
 * Top-level values are built once, when this file's class is first loaded, while the three
 * functions build a fresh entry on every call.
 */
package com.velbetix.lib.network.net

import com.google.gson.reflect.TypeToken
import java.util.TreeMap

/**
 * Several endpoints below reuse each Path, so changing a prefix or port here moves every entry
 * built from it.
 */
val user = Path("/api/v1/ua", "33018")
val transfer = Path("/api/v1/tf", "33020")
val cquery = Path("/v1/cquery", "33050")
/**
 * Shares its port with cquery and differs only in prefix.
 */
val cqueryV3 = Path("/v3.1/cquery", "33050")
val credit=Path("/v1/credit","33017")
val bettor = Path("/api/v1/tt","33026")
/**
 * Same prefix as v1_orderpending, told apart only by port; swapping the two sends these calls to
 * the other port.
 */
val v2_orderpending = Path("/api/v1", "33366")
val mdata = Path("/v1/mdata","30023")
val strategy= Path("/api/v1/cl", "33036")
val cstrategy= Path("/v1/cstrategy", "33060")
val asset = Path("/v1/asset", "33030")
val v1_orderpending = Path("/api/v1", "33016")
/**
 * The name is written in backticks here and at each use below.
 */
val `public` = Path("/api/v1/pu", "33029")

/**
 * A function rather than a value, so each call yields a new entry instead of one shared instance.
 */
fun getServiceUpdate() = RequestBuildBean("important/msg",bettor.path,bettor.port)
//发送红包
fun getSendRed() = RequestBuildBean("redPacket/add",bettor.path,bettor.port)
//请求限额
fun getPacketLimit() = RequestBuildBean("redPacket/packetLimit",bettor.path,bettor.port)
//红包记录列表
val redRecord = RequestBuildBean("redPacket/packetRecord",bettor.path,bettor.port)
//红包记录详细列表
val redRecordDetail = RequestBuildBean("redPacket/detail",bettor.path,bettor.port)
//开启杠杆
val open_margintrading = RequestBuildBean("openCredit",user.path,user.port,String::class.java)
//预自动借币
val auto_borrow_pre = RequestBuildBean("borrowOrder/autobookPre",credit.path,credit.port)
//杠杆账户互转
val transCredie2Credit = RequestBuildBean("transferAssets/credit2credit",credit.path,credit.port)
//可借币对
val coinborrow_pairlist = RequestBuildBean("coinBorrow/pairList",credit.path,credit.port)

//币币 可用账单类型
val type_billslist = RequestBuildBean("transfer/billsListV2", transfer.path, transfer.port)
//现货 取消冰山委托
val tokenCancelTradeDPL = RequestBuildBean("order/dplCancelTrade", v2_orderpending.path, v2_orderpending.port, object:TypeToken<TreeMap<*, *>>() {}.type)
/**
 * The anonymous TypeToken subclass keeps the generic TreeMap type at runtime, which a class
 * literal would lose to erasure.
 */
val tokenCancelStrategyTrade = RequestBuildBean("order/cancelStrategyTrade", v2_orderpending.path, v2_orderpending.port, object:TypeToken<TreeMap<*, *>>() {}.type)

//杠杆交易
val margin_trade_cancel = RequestBuildBean("trade/cancel", credit.path, credit.port, object:TypeToken<TreeMap<*, *>>() {}.type)

//计划委托
val tokenCancelTradePlan = RequestBuildBean("strategy/cancelStrategyTrade", strategy.path, strategy.port, object:TypeToken<TreeMap<String, Any>>() {}.type)
val planPending = RequestBuildBean("strategy/getStrategyTrade", strategy.path, strategy.port)

//公测-打开网格
val strategy_grid_join = RequestBuildBean("strategy/agreeToJoin", strategy.path, strategy.port,String::class.java)
val strategy_grid_query = RequestBuildBean("strategy/gridQuery", strategy.path, strategy.port)
val gridRank = RequestBuildBean("strategy/gridRankUpgrade", strategy.path, strategy.port, object:TypeToken<TreeMap<String, Any>>() {}.type)

//网格交易对
val gridTradePairs = RequestBuildBean("strategy/getGridPair", strategy.path, strategy.port)

val getWithdrawInfo = RequestBuildBean("tx/withdrawOutInfo",transfer.path, transfer.port)
//站内划转
val account_transfer = RequestBuildBean("transfer/innerTransfer", transfer.path, transfer.port)
val geAccountsList = RequestBuildBean("transfer/innerAcceptations", transfer.path, transfer.port)
//删除好友
val deleteFriend = RequestBuildBean("transfer/delInnerInvite", transfer.path, transfer.port)
val addFriend = RequestBuildBean("transfer/confirmInnerInvite", transfer.path, transfer.port)
val internalHistory = RequestBuildBean("transfer/innerHistory", transfer.path, transfer.port)


//公测
val gridSuportTest = RequestBuildBean("strategy/gridPairsUpgrade", strategy.path, strategy.port)

//合约 查询账单
val getContractBills = RequestBuildBean("query/getMyBills", cquery.path, cquery.port)
val getCoinContractOrderHistory = RequestBuildBean("base_coin/orderHistory", cquery.path, cquery.port)
//一键登陆
val oneKeyLogin = RequestBuildBean("thirdLogin", user.path, user.port)
/**
 * Unlike the cancel entries using TreeMap<*, *>, this one fixes String keys and Any values.
 */
val getErrorsMsg = RequestBuildBean("defines/errors",  `public`.path, `public`.port, object:TypeToken<TreeMap<String, Any>>() {}.type)
val setOneKeyPwd = RequestBuildBean("thirdSetPwd", user.path, user.port,String::class.java)
//获取第三方列表
val getOtherList = RequestBuildBean("oneKey/list",  user.path, user.port)
//绑定
val otherBind = RequestBuildBean("oneKey/bind", user.path, user.port)

val st_pairTips = RequestBuildBean("pairTips/list",`public`.path, `public`.port)

/**
 * Passes String::class.java as the type, like open_margintrading and setOneKeyPwd.
 */
val cancelWithDraw = RequestBuildBean("transfer/cancelWithdraw", transfer.path, transfer.port,String::class.java)
