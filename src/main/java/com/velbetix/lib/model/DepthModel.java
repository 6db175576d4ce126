package com.velbetix.lib.model;

import java.util.List;

/**
 * Ask and bid levels of one order book as the depth views show them.
 */
public class DepthModel {

    private List<DepthBean> asks;
    private List<DepthBean> bids;

    public List<DepthBean> getAsks() {
        return asks;
    }

    public void setAsks(List<DepthBean> asks) {
        this.asks = asks;
    }

    public List<DepthBean> getBids() {
        return bids;
    }

    public void setBids(List<DepthBean> bids) {
        this.bids = bids;
    }
}
