package com.velbetix.lib.db;

import org.litepal.crud.LitePalSupport;

/**
 * The exchange rate of one currency (symbol), as the rate list last sent it.
 */
public class RateBean extends LitePalSupport {
    private long id;
    private String symbol;
    private String price;

    public long getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
