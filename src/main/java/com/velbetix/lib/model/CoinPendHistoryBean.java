package com.velbetix.lib.model;

/**
 * Finished plan order of a contract, as the order history lists it. Fields and codes as in
 * CoinPlanPendingBean.
 */
public class CoinPendHistoryBean {

    private String id;
    private String pair;
    private String price;
    private String price_trigger;
    private String amount;
    private String updatedAt;
    private int status;
    private int order_side;
    private int order_type;
    private int profit_type;
    private int amount_type;

    public boolean isStopLimit() {
        return profit_type != 0;
    }

    /**
     * A take-profit/stop-loss bound to a position; its amount is a share of the position.
     */
    public boolean isBindPlan() {
        return amount_type == 1;
    }

    public boolean isBuy() {
        return order_side == 1 || order_side == 4;
    }

    public String getId() {
        return id;
    }

    public String getPair() {
        return pair;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_trigger() {
        return price_trigger;
    }

    public String getAmount() {
        return amount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getStatus() {
        return status;
    }

    public int getOrder_side() {
        return order_side;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getProfit_type() {
        return profit_type;
    }
}
