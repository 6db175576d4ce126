package com.velbetix.lib.model;

/**
 * A pair open for margin trading; cross and isolated are 1 when that margin mode is allowed.
 */
public class MarginPairBean {

    private String pair;
    private int cross;
    private int isolated;

    public String getPair() {
        return pair;
    }

    public boolean isCross() {
        return cross == 1;
    }

    public boolean isolated() {
        return isolated == 1;
    }
}
