package com.velbetix.lib.model;

/**
 * Open plan order of a contract: a plain trigger order (profit_type 0) or a take-profit (1) /
 * stop-loss (2) order. Status: 1 not triggered, 2 triggering, 3 triggered, 4 cancelled,
 * 5 cancelled by the system.
 */
public class CoinPlanPendingBean {

    private String id;
    private String pair;
    private String price;
    private String price_trigger;
    private String amount;
    private String createdAt;
    private int status;
    private int order_side;
    private int order_type;
    private int profit_type;
    /**
     * 1 when amount is a share of the position rather than a number of contracts.
     */
    private int amount_type;
    private transient String expected_profit;

    /**
     * Copies this order's fields into target, which keeps only its expected profit.
     */
    public CoinPlanPendingBean copyToBean(CoinPlanPendingBean target) {
        target.id = id;
        target.pair = pair;
        target.price = price;
        target.price_trigger = price_trigger;
        target.amount = amount;
        target.createdAt = createdAt;
        target.status = status;
        target.order_side = order_side;
        target.order_type = order_type;
        target.profit_type = profit_type;
        target.amount_type = amount_type;
        return target;
    }

    public boolean isStopLimit() {
        return profit_type != 0;
    }

    /**
     * Triggered or cancelled orders leave the open list.
     */
    public boolean isRemove() {
        return status >= 3;
    }

    public boolean isStopLimitRemove() {
        return isStopLimit() && isRemove();
    }

    public boolean isMarket() {
        return order_type == 2;
    }

    public boolean isPercentAmount() {
        return amount_type == 1;
    }

    /**
     * Open long (1) and close short (4) buy.
     */
    public boolean isBuy() {
        return order_side == 1 || order_side == 4;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_trigger() {
        return price_trigger;
    }

    public void setPrice_trigger(String price_trigger) {
        this.price_trigger = price_trigger;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_side() {
        return order_side;
    }

    public void setOrder_side(int order_side) {
        this.order_side = order_side;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getProfit_type() {
        return profit_type;
    }

    public void setProfit_type(int profit_type) {
        this.profit_type = profit_type;
    }

    public String getExpected_profit() {
        return expected_profit;
    }

    public void setExpected_profit(String expected_profit) {
        this.expected_profit = expected_profit;
    }
}
