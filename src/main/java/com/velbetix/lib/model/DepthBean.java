package com.velbetix.lib.model;

import org.apache.commons.lang.math.NumberUtils;

/**
 * One level of an order book: price and volume as text, the price digits the level was merged
 * at, the volume as a number for scaling the bar, the bar's share of the largest level, and
 * whether the user has an order at this price.
 */
public class DepthBean {

    private String price;
    private String volume;
    private float num;
    private float percent;
    private boolean hasPend;
    private int digit;

    public DepthBean() {
    }

    public DepthBean(String price, String volume) {
        this.price = price;
        this.volume = volume;
    }

    public DepthBean(String price, String volume, int digit) {
        this(price, volume);
        this.digit = digit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * The price as a number; 0 when it is not numeric.
     */
    public double getPriceDouble() {
        return NumberUtils.toDouble(price);
    }

    /**
     * The volume as a number; 0 when it is not numeric.
     */
    public double getVolumeDouble() {
        return NumberUtils.toDouble(volume);
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public boolean isHasPend() {
        return hasPend;
    }

    public void setHasPend(boolean hasPend) {
        this.hasPend = hasPend;
    }

    public int getDigit() {
        return digit;
    }
}
