/*
 * Event describing a contract pair switch: the pair string plus buy, USDT and charts flags, all
 * given to the constructor and changeable afterwards through setters, so one instance can be
 * reused for a later post.
 */
package com.velbetix.lib.eventbus;

import androidx.annotation.NonNull;

public class ContractPairChangeEvent extends BaseEventMsg{

    private boolean isBuy;
    private boolean isUsdt;
    private boolean isCharts;
    private String pair;

    /**
     * Arguments are stored as given; pair may be null, and no check is made.
     */
    public ContractPairChangeEvent(String pair, boolean isBuy, boolean isUsdt, boolean isCharts) {
        this.pair = pair;
        this.isBuy = isBuy;
        this.isUsdt = isUsdt;
        this.isCharts = isCharts;
    }

    public String getPair() {
        return pair;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isCharts() {
        return isCharts;
    }

    public boolean isUsdt() {
        return isUsdt;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setIsCharts(boolean isCharts) {
        this.isCharts = isCharts;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setUsdt(boolean usdt) {
        isUsdt = usdt;
    }

    @NonNull
    @Override
    public String toString() {
        // The text form prints pair, isBuy and isCharts only, so two events that differ just in
        // isUsdt print identically.
        return "ContractPairChangeEvent{" +
                "pair='" + pair + '\'' +
                ", isBuy=" + isBuy +
                ", isCharts=" + isCharts +
                '}';
    }

}
