/*
 * Plain holder for a pair name and three int unit settings, filled by JSON field name, with no
 * logic beyond getters and setters.
 */
package com.velbetix.lib.model;

public class BaseCDigitBean {

    private String pair;
    /**
     * The three int fields read 0 when their keys are missing, so a stored 0 cannot be told from
     * an absent key.
     */
    private int price_unit;
    private int value_unit;
    private int vol_unit;
    public String getPair() {
        return pair;
    }

    public int getPrice_unit() {
        return price_unit;
    }

    public int getValue_unit() {
        return value_unit;
    }

    public int getVol_unit() {
        return vol_unit;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPrice_unit(int price_unit) {
        this.price_unit = price_unit;
    }

    public void setValue_unit(int value_unit) {
        this.value_unit = value_unit;
    }

    public void setVol_unit(int vol_unit) {
        this.vol_unit = vol_unit;
    }
}
