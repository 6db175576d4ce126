package com.velbetix.lib.model;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Data of the depth chart: the price labels of the x axis (bids then asks, ascending) and the
 * cumulative volume points of each side.
 */
public class DeepChartBean {

    private final List<String> total;
    private final List<Entry> asks;
    private final List<Entry> bids;

    public DeepChartBean(List<String> total, List<Entry> asks, List<Entry> bids) {
        this.total = total;
        this.asks = asks;
        this.bids = bids;
    }

    public List<String> getTotal() {
        return total;
    }

    public List<Entry> getAsks() {
        return asks;
    }

    public List<Entry> getBids() {
        return bids;
    }
}
