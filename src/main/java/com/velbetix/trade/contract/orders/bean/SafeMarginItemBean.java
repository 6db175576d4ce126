package com.velbetix.trade.contract.orders.bean;

import com.velbetix.lib.model.ListItemBean;

/**
 * One insurance-fund balance entry: the amount and when it was recorded.
 */
public class SafeMarginItemBean extends ListItemBean {

    private String amount;
    private long createdAt;

    public String getAmount() {
        return amount;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
