package com.velbetix.lib.model;

/**
 * K-line reply; DataBean is one candle, kept by time in the chart's map.
 */
public class KlineBean {

    public static class DataBean {
    }
}
