package com.velbetix.lib.model;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Finished take-profit/stop-loss order of a USDT contract. price_book is the order price, empty
 * or zero for a market order; side is the contract side code.
 */
public class CoinStopLimitHistoryBean {

    private String id;
    private String pair;
    private String position_id;
    private String price_trigger;
    private String price_book;
    private String amount;
    private String createdAt;
    private int status;
    private int side;
    private int profit_type;

    public boolean isMarketPrice() {
        return NumberUtils.toDouble(price_book) == 0;
    }

    public boolean isStopProfitOrder() {
        return profit_type == 1;
    }

    public String getId() {
        return id;
    }

    public String getPair() {
        return pair;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPrice_trigger() {
        return price_trigger;
    }

    public String getPrice_book() {
        return price_book;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    public int getSide() {
        return side;
    }
}
