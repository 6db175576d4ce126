package com.velbetix.lib.model;

import java.util.List;

/**
 * Margin account of one pair (isolated) or of the cross account: the coins in it, the current
 * leverage, liquidation price, margin ratio, and the USDT and BTC totals of deposits and loans.
 */
public class MarginAccountBean {

    private String pair;
    private List<MarginCoinAsseteBean> items;
    private int current_leverage_radio;
    private int max_leverage_ratio;
    private String force_price;
    private String margin_radio;
    private int cross;
    private String currency_deposit;
    private String currency_borrow;
    private String max_can_borrow;
    private String currency_deposit_btc;
    private String currency_borrow_btc;

    public String getPair() {
        return pair;
    }

    public List<MarginCoinAsseteBean> getItems() {
        return items;
    }

    public int getCurrent_leverage_radio() {
        return current_leverage_radio;
    }

    public int getMax_leverage_ratio() {
        return max_leverage_ratio;
    }

    public String getForce_price() {
        return force_price;
    }

    public String getMargin_radio() {
        return margin_radio;
    }

    public boolean isCross() {
        return cross == 1;
    }

    public String getCurrency_deposit() {
        return currency_deposit;
    }

    public String getCurrency_borrow() {
        return currency_borrow;
    }

    public String getMax_can_borrow() {
        return max_can_borrow;
    }

    public String getCurrency_deposit_btc() {
        return currency_deposit_btc;
    }

    public String getCurrency_borrow_btc() {
        return currency_borrow_btc;
    }
}
