/*
 * Empty marker class with no state; only its type is meaningful.
 */
package com.velbetix.fund.bean.eventbus;

public class OnWithdrawCommitEvent {
}
