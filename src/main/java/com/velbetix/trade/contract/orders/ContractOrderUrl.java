/*
 * Relative endpoint paths for contract order queries: order list, pending history, order detail,
 * safe margin and base-coin deal log.
 */
package com.velbetix.trade.contract.orders;

public interface ContractOrderUrl {
    String OrderHistoryList = "query/orderList"; //合约下单历史列表  exchange
    String OrderPendingHistory = "query/orderPendingHistory"; //历史委托列表 exchange
    String OrderDetailById="query/orderDetailByID";
    String ContractSafeMargin="safeMargin/get";


    String BaseOrderHistoryList = "base_coin/dealLog";


}
