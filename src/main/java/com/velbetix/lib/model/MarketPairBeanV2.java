package com.velbetix.lib.model;

/**
 * Leaf of the pair-type tree: one pair.
 */
public class MarketPairBeanV2 {

    private String pair;

    public String getPair() {
        return pair;
    }
}
