package com.velbetix.trade.contract.orders.bean;

/**
 * Result of the safe-margin (insurance fund) query handed to ContractSafeMarginContract.View.
 */
public class ContractSafeMarginBean {
}
