package com.velbetix.lib.model;

/**
 * One coin of a margin account: available balance, borrowed amount, what may still be borrowed,
 * interest owed and the coin's price in USDT.
 */
public class MarginCoinAsseteBean {

    private String coin_symbol;
    private String balance;
    private String borrow;
    private String can_borrow;
    private String interest_total;
    private String price;

    public String getCoin_symbol() {
        return coin_symbol;
    }

    public String getBalance() {
        return balance;
    }

    public String getBorrow() {
        return borrow;
    }

    public String getCan_borrow() {
        return can_borrow;
    }

    public String getInterest_total() {
        return interest_total;
    }

    public String getPrice() {
        return price;
    }
}
