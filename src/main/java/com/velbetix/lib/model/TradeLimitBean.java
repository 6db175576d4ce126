/*
 * Holds three string-to-string maps of minimum trade amount, money and price.
 */
package com.velbetix.lib.model;

import java.util.Map;

public class TradeLimitBean {

    /**
     * The fields are package-private, and the getters hand back the stored map itself, so a caller
     * that edits a returned map changes this bean. Each map is null until set.
     */
    Map<String,String> min_trade_amount;// 最小下单量
    Map<String,String> min_trade_money;
    Map<String,String> min_trade_price;

    public Map<String, String> getMin_trade_amount() {
        return min_trade_amount;
    }

    public Map<String, String> getMin_trade_money() {
        return min_trade_money;
    }

    public Map<String, String> getMin_trade_price() {
        return min_trade_price;
    }

    public void setMin_trade_amount(Map<String, String> min_trade_amount) {
        this.min_trade_amount = min_trade_amount;
    }

    public void setMin_trade_money(Map<String, String> min_trade_money) {
        this.min_trade_money = min_trade_money;
    }

    public void setMin_trade_price(Map<String, String> min_trade_price) {
        this.min_trade_price = min_trade_price;
    }
}
