/*
 * Carries one buy flag, false until setBuy(true) is called.
 */
package com.velbetix.lib.eventbus;

public class TransTypeMsg {

    private boolean isBuy;

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }
}
