/*
 * Carries four string fields, amount, force_price, interest_rate_hour and margin_radio, each read
 * and written through a plain getter and setter.
 */
package com.velbetix.trade.bean;

public class AutoBorrowPreBean {
    private String amount;
    /**
     * The transient modifier makes Gson and Java serialization skip coin, so it is neither filled
     * from JSON nor written to it.
     */
    private transient String coin;
    private String force_price;
    private String interest_rate_hour;
    private String margin_radio;

    public String getAmount() {
        return amount;
    }

    public String getForce_price() {
        return force_price;
    }

    public String getInterest_rate_hour() {
        return interest_rate_hour;
    }

    public String getMargin_radio() {
        return margin_radio;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setForce_price(String force_price) {
        this.force_price = force_price;
    }

    public void setInterest_rate_hour(String interest_rate_hour) {
        this.interest_rate_hour = interest_rate_hour;
    }

    public void setMargin_radio(String margin_radio) {
        this.margin_radio = margin_radio;
    }
}
