/*
 * Names ArrayList<CoinContractHistoryBean> as its own class with no added members.
 */
package com.velbetix.trade.contract.orders.bean;

import java.util.ArrayList;

public class CoinContractHistoryBeanList extends ArrayList<CoinContractHistoryBean> {
}
