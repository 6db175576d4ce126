/*
 * Empty marker class; it holds no data beyond its type.
 */
package com.velbetix.fund.bean.eventbus;

public class OnWithdrawWhiteListChangeEvent {
}
