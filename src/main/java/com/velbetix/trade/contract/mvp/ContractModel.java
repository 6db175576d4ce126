/*
 * Stores the selected contract pair and order settings: the order side as a string code, a cross
 * flag and leverage held locally, the balance, the last real price and a map of price limits keyed
 * by pair. getMarketPrice combines these, taking the up or down market limit for getFlagPair()
 * from that map and falling back to the real price when no entry or side matches. The pair key
 * uses flagBit "4", so it differs from keys built with another prefix.
 */
package com.velbetix.trade.contract.mvp;

import android.text.TextUtils;

import com.velbetix.lib.model.CPriceLimitBean;
import com.velbetix.trade.bean.ReposBean;

import java.util.Map;

/**
 * 永续合约相关业务信息；包括最主要的存币对信息
 */
public class ContractModel {

    public static final float leverRate = 0.00075f;

    /**
     * String side codes compared against orderSide; getOrderSide parses the same field as an int.
     */
    public static final String order_side_up = "1";
    public static final String order_side_down = "2";

    //处于打开状态；还没平仓
    public static final int repo_open = 0;
    //处于关闭状态；已经平仓
    public static final String repo_close = "1";


    /**
     * Static, so the unit setting is shared by all instances.
     */
    private static boolean isUnit = true;

    String orderSide;
    String old;

    //上涨限价和下跌限价集合
    Map<String, CPriceLimitBean> cPriceLimitMap;

    private String coinPair;//币对；流通币对
    //是否全仓
    private boolean isCross = false;
    //当前杠杆
    private Float leverage = 10.0f;


    private ReposBean.ResultBean cReopsBean;

    private String balance = "0";
    private String realPrise = "0";

    public static boolean isUnit() {
        return isUnit;
    }

    public static void setUnit(boolean u) {
        isUnit = u;
    }

    private String symbol;
    private String currency;
    public String flagBit = "4";

    private int canDealBuy = 0;
    private int canDealSell = 0;



    public Boolean isCross(){
        return isCross;
    }


    /**
     * TextUtils.equals accepts null, so an unset orderSide gives false.
     */
    public Boolean orderSideIsUp(){
        return TextUtils.equals(orderSide,order_side_up);
    }

    public String getBalance() {
        return balance;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFlagSymbol() {
        return flagBit + symbol;
    }

    public String getFlagPair() {
        return getFlagSymbol() + "_" + currency;
    }


    /**
     * Returns null when the map is unset or has no entry for the key, for example "4BTC_USDT" for
     * pair "BTC/USDT".
     */
    public CPriceLimitBean getPriceLimitBean(){
        if(cPriceLimitMap!=null){
            return cPriceLimitMap.get(getFlagPair());
        }
        return null;
    }

    /**
     * Example: with orderSide "2" and a limit entry present, returns its market_down; with
     * orderSide unset or any other code, or with no entry, returns realPrise, which is "0" until
     * set.
     */
    public String getMarketPrice(){
        CPriceLimitBean bean = getPriceLimitBean();
        if(bean!=null){
            if(order_side_up.equals(orderSide)){
                return bean.getMarket_up();
            }else if(order_side_down.equals(orderSide)){
                return bean.getMarket_down();
            }
        }
        return getRealPrise();
    }


    public String getCoinPair() {
        return coinPair;
    }

    public String getRealPrise() {
        return realPrise;
    }

    public void setRealPrise(String realPrise) {
        this.realPrise = realPrise;
    }

    public float getLeverage() {
        return leverage;
    }

    /**
     * Sets cross mode and leverage together; setCross changes only the mode.
     */
    public void setLeverage(boolean cross,float leverage) {
        this.isCross = cross;
        this.leverage = leverage;
    }

    public void setCross(boolean cross) {
        isCross = cross;
    }

    /**
     * Expects "SYMBOL/CURRENCY"; null or empty input is ignored, and text with no "/" throws
     * ArrayIndexOutOfBoundsException at tmpPair[1].
     */
    public void setCoinpair(String _coinpair) {
        if (TextUtils.isEmpty(_coinpair)) {
            return;
        }
        this.coinPair = _coinpair;
        String[] tmpPair = _coinpair.split("/");
        this.symbol = tmpPair[0];
        this.currency = tmpPair[1];
    }

    public String getSymbol() {
        return symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public Map<String, CPriceLimitBean> getcPriceLimitMap() {
        return cPriceLimitMap;
    }

    public void setcPriceLimitMap(Map<String, CPriceLimitBean> cPriceLimitMap) {
        this.cPriceLimitMap = cPriceLimitMap;
    }

    public void setOrderSide(String orderSide) {
        this.orderSide = orderSide;
    }

    public void setOld(String old) {
        this.old = old;
    }

    /**
     * Integer.valueOf throws NumberFormatException when orderSide is null or not a number, so
     * setOrderSide must be called first.
     */
    public int getOrderSide(){
        return Integer.valueOf(orderSide);
    }

    public String getOld() {
        return old;
    }

    public ReposBean.ResultBean getcReopsBean() {
        return cReopsBean;
    }

    public void setcReopsBean(ReposBean.ResultBean cReopsBean) {
        this.cReopsBean = cReopsBean;
    }
}
