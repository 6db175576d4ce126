package com.velbetix.lib.model;

/**
 * Price band of a contract pair: the highest price a market buy and the lowest price a market
 * sell may fill at.
 */
public class CPriceLimitBean {

    private String market_up;
    private String market_down;

    public String getMarket_up() {
        return market_up;
    }

    public String getMarket_down() {
        return market_down;
    }
}
