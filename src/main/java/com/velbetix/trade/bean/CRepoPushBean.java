/*
 * Holds one record of contract counts, leverage, margin, prices and profit, each with a plain
 * getter and setter. copyTobean is the one method that does more than read or write a single
 * field: it writes values onto an existing ReposBean.ResultBean in place, so the caller keeps its
 * own reference and sees the new values.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.model.BaseModelBean;

public class CRepoPushBean extends BaseModelBean {

    private String coin_symbol;
    /**
     * The int fields contract, icontract_down, icontract_up, leverage and order_side default to 0
     * when never set, and copyTobean then writes that 0 onto the target.
     */
    private int contract;
    private String fee_rate;
    private int icontract_down;
    private int icontract_up;
    private String imargin;
    private int leverage;
    private String margin;
    private int order_side;
    private String pair;
    /**
     * String fields left unset stay null, and copyTobean passes that null on to the target's
     * setter.
     */
    private String price;
    private String price_alert;
    private String price_down;
    private String price_force;
    private String price_up;
    private String profit;

    /**
     * Copies 11 of the 16 fields onto the target through its setters; fee_rate, imargin,
     * price_alert, price_down and price_up are never passed to it. The target must be non-null, or
     * the first setter call throws NullPointerException.
     */
    public void copyTobean(ReposBean.ResultBean bean) {
        bean.setCoin_symbol(coin_symbol);
        bean.setContract(contract);
        bean.setProfit(profit);
        bean.setIcontract_down(icontract_down);
        bean.setIcontract_up(icontract_up);
        bean.setLeverage(leverage);
        bean.setMargin(margin);
        bean.setOrder_side(order_side);
        bean.setPair(pair);
        bean.setPrice(price);
        bean.setPrice_force(price_force);
    }

    public String getCoin_symbol() {
        return coin_symbol;
    }

    public int getContract() {
        return contract;
    }

    public String getFee_rate() {
        return fee_rate;
    }

    public int getIcontract_down() {
        return icontract_down;
    }

    public int getIcontract_up() {
        return icontract_up;
    }

    public String getImargin() {
        return imargin;
    }

    public int getLeverage() {
        return leverage;
    }

    public String getMargin() {
        return margin;
    }

    public int getOrder_side() {
        return order_side;
    }

    public String getPair() {
        return pair;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_alert() {
        return price_alert;
    }

    public String getPrice_down() {
        return price_down;
    }

    public String getPrice_force() {
        return price_force;
    }

    public String getPrice_up() {
        return price_up;
    }

    public String getProfit() {
        return profit;
    }

    public void setCoin_symbol(String coin_symbol) {
        this.coin_symbol = coin_symbol;
    }

    public void setContract(int contract) {
        this.contract = contract;
    }

    public void setFee_rate(String fee_rate) {
        this.fee_rate = fee_rate;
    }

    public void setIcontract_down(int icontract_down) {
        this.icontract_down = icontract_down;
    }

    public void setIcontract_up(int icontract_up) {
        this.icontract_up = icontract_up;
    }

    public void setImargin(String imargin) {
        this.imargin = imargin;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setOrder_side(int order_side) {
        this.order_side = order_side;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_alert(String price_alert) {
        this.price_alert = price_alert;
    }

    public void setPrice_down(String price_down) {
        this.price_down = price_down;
    }

    public void setPrice_force(String price_force) {
        this.price_force = price_force;
    }

    public void setPrice_up(String price_up) {
        this.price_up = price_up;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
