/*
 * Colour-mode setting. Each mode keeps a stable int code, read through getValue.
 */
package com.velbetix.lib.config;

public enum ColorType {
    RISE(1),//涨
    FALL(2),//跌
    AUTO(3);//跟随系统

    private int value;

    ColorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
