/*
 * Carries one ticker string in data, null until setData assigns it.
 */
package com.velbetix.lib.eventbus;

//交易ticker切换
public class TransactionTickerMsg {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
