/*
 * Names ArrayList<CoinContractOrderHistoryBean> as its own class with no added members.
 */
package com.velbetix.trade.contract.orders.bean;

import java.util.ArrayList;

public class CoinContractOrderHistoryBeanList extends ArrayList<CoinContractOrderHistoryBean> {
}
