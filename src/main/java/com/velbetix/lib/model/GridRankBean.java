package com.velbetix.lib.model;

/**
 * Grid strategy ranking entry of one coin: its symbol and the profit rate shown for it.
 */
public class GridRankBean {

    private String symbol;
    private String profit;

    public String getSymbol() {
        return symbol;
    }

    public String getProfit() {
        return profit;
    }
}
