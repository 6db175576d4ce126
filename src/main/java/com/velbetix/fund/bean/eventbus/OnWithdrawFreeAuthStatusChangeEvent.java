/*
 * Empty marker class with no fields; its type alone is the signal.
 */
package com.velbetix.fund.bean.eventbus;

public class OnWithdrawFreeAuthStatusChangeEvent {
}
