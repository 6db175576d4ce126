/*
 * Carries a single string payload that stays null until setData assigns it.
 */
package com.velbetix.lib.eventbus;

public class AccountEventMsg {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
