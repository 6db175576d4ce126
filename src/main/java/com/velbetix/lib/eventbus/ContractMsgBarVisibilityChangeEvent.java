/*
 * Holds no state; only its type carries meaning to a receiver.
 */
package com.velbetix.lib.eventbus;

/**
 * 合约栏目显隐时的事件
 */
public class ContractMsgBarVisibilityChangeEvent {


    public ContractMsgBarVisibilityChangeEvent() {
    }
}
