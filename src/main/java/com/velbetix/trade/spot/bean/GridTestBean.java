/*
 * Carries two int switches and a pair string, with boolean helpers that test each switch against
 * 1.
 */
package com.velbetix.trade.spot.bean;

public class GridTestBean {

    private int auto_trade;
    private int trace_enable;
    private String pair;

    public int getAuto_trade() {
        return auto_trade;
    }

    public String getPair() {
        return pair;
    }

    public int getTrace_enable() {
        return trace_enable;
    }

    /**
     * True only when auto_trade is exactly 1; values such as 0, 2 or -1 all give false.
     */
    public boolean isSuportAutoTrade(){
        return auto_trade == 1;
    }

    /**
     * Same rule applied to trace_enable: only 1 gives true.
     */
    public boolean isSuportTest(){
        return trace_enable == 1;
    }

    public void setAuto_trade(int auto_trade) {
        this.auto_trade = auto_trade;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setTrace_enable(int trace_enable) {
        this.trace_enable = trace_enable;
    }
}
