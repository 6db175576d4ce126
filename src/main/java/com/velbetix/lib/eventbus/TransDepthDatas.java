/*
 * Depth-data event whose data_type tells the receiver which field is meant: price, amount, ticker
 * or the buy flag, each set by its own setter.
 */
package com.velbetix.lib.eventbus;

/**
 * 交易深度数据消息
 */

public class TransDepthDatas {
    /**
     * The codes are distinct arbitrary ints, not ordered; data_type starts at 0, which matches
     * none of them until setData_type is called.
     */
    public static final int TYPE_PRICE = 1234;
    //买入为true;
    public static final int TYPE_ISBUY = 4234;
    public static final int TYPE_AMOUNT = 2234;
    //当前转换的ticker
    public static final int TYPE_TICKER = 3234;
    //重新设定带深度图的正负
    public static final int TYPE_HIDDEN_CHENGE = 5234;

    private String price;
    private String amount;
    private String ticker;
    private boolean isBuy;
    /**
     * Nothing links data_type to the other fields; setting a price leaves data_type unchanged, so
     * both must be set.
     */
    private int data_type;//1234 价格 2234 数量 4234交易方向

    public String getAmount() {
        return amount;
    }

    public int getData_type() {
        return data_type;
    }

    public String getPrice() {
        return price;
    }

    public String getTicker() {
        return ticker;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }
}
