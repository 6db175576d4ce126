package com.velbetix.lib.eventbus;

/**
 * U本位合约的计价切换
 */
public class UContractUnitChangeMsg {
}
