package com.velbetix.lib.model;

/**
 * Trailing order of a contract: it triggers at d_trigger_price after the price has moved back by
 * trigger_value (a ratio). Status: 1/2 not triggered, 3/6 triggered, 4 cancelled, 5 cancelled by
 * the system.
 */
public class CTraceBean {

    private String id;
    private String pair;
    private String amount;
    private String d_trigger_price;
    private String trigger_value;
    private String createdAt;
    private int status;
    private int order_side;

    public CTraceBean copyToBean(CTraceBean target) {
        target.id = id;
        target.pair = pair;
        target.amount = amount;
        target.d_trigger_price = d_trigger_price;
        target.trigger_value = trigger_value;
        target.createdAt = createdAt;
        target.status = status;
        target.order_side = order_side;
        return target;
    }

    public boolean isCanceled() {
        return status == 4 || status == 5;
    }

    /**
     * Triggered or cancelled orders leave the open list.
     */
    public boolean isRemove() {
        return status >= 3;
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

    public String getAmount() {
        return amount;
    }

    public String getD_trigger_price() {
        return d_trigger_price;
    }

    public String getTrigger_value() {
        return trigger_value;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    public int getOrder_side() {
        return order_side;
    }
}
