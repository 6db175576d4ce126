/*
 * Mutable event bundling a form string, a trade type, an index, a swich value and a buy flag, each
 * filled through setters; the ints start at zero and isBuy starts true.
 */
package com.velbetix.lib.eventbus;

public class MainEventMsg {

    /**
     * TRANS_TYPE_BUY is 0, the default of trans_type, so a fresh event reads as a buy.
     */
    public static int TRANS_TYPE_BUY = 0;
    public static int TRANS_TYPE_SELL = 1;

    private String form;
    private int trans_type; //0买入 1 卖出
    private int index;
    private int swich;
    /**
     * isBuy and trans_type are stored separately; setting one never updates the other.
     */
    private boolean isBuy = true;

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSwich() {
        return swich;
    }

    public void setSwich(int swich) {
        this.swich = swich;
    }

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }
}
