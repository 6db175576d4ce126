/*
 * Holds the state of one contract order form: the pair split into symbol and currency, whether the
 * order opens or closes and on which side, display digits, available and entered amounts, and
 * mark, index and margin prices set by callers. Leverage and cross mode are not stored here but
 * looked up live from UserContractLeverManager with the key flagBit + symbol + "_" + currency.
 * Call setCoinpair before getFlagPair, getLeverage, isCross or getModel, since symbol and currency
 * start as null.
 */
package com.velbetix.trade.contract.mvp;

import android.text.TextUtils;

import com.velbetix.trade.manager.UserContractLeverManager;

import java.math.BigDecimal;

public class BaseCoinContractModel {
    public static final int openUp = 1;
    public static final int openDown = 2;
    public static final int closeUp = 3;
    public static final int closeDown = 4;
    /**
     * Static, so the unit setting is shared by every instance in the process.
     */
    private static boolean isUnit = true;
    /**
     * Prefix of the pair key; the no-argument constructor keeps "5", the other constructor takes
     * it from the caller.
     */
    public String flagBit = "5";
    private boolean isOpen = true; //交易方式：是否开仓之意
    private boolean isSideUp; //是否买涨
    private String coinPair;//币对；流通币对
    private String symbol;
    private String currency;
    private String realPrise = "0";
    private int digitPrice = 0;
    private int digitValue = 0;
    private int digitVol = 0;

    private BigDecimal canDealBuy;
    private BigDecimal canDealSell;
    private String dealBuy;
    private String dealSell;
    String mMarkPrice;
    String mIndexPrice;
    String mLongMarginMoney;
    String mShortMarginMoney;

    public static boolean isUnit() {
        return isUnit;
    }

    public static void setUnit(boolean u) {
        isUnit = u;
    }


    public BaseCoinContractModel() {
    }

    public BaseCoinContractModel(String _flag) {
        flagBit = _flag;
    }

    public void setmIndexPrice(String _indexPrice) {
        this.mIndexPrice = _indexPrice;
    }

    public String getmIndexPrice() {
        return mIndexPrice;
    }

    public void setMarkPrice(String _markPrice) {
        this.mMarkPrice = _markPrice;
    }

    public void setLongMarginMoney(String _money) {
        mLongMarginMoney = _money;
    }

    public void setShortMarginMoney(String _money) {
        mShortMarginMoney = _money;
    }

    public String getLongMarginMoney() {
        return mLongMarginMoney;
    }

    public String getShortMarginMoney() {
        return mShortMarginMoney;
    }

    //保证金模式
    public int getModel() {
        // Returns 1 for cross margin and 2 otherwise, based on the manager's current mode for
        // getFlagPair().
        return isCross() ? 1 : 2;
    }

    public String getCurrency() {
        return currency;
    }

    //用户当前合约币种的杠杆值
    public int getLeverage() {
        return UserContractLeverManager.getInstance().getLever(getFlagPair());
    }

    //是否全仓
    public Boolean isCross() {
        return UserContractLeverManager.getInstance().isCurrentCrossMode(getFlagPair());
    }

    public Boolean isMergePosition() {
        return true;
    }

    //标记价格
    public String getMarkPrice() {
        return mMarkPrice;
    }

    /**
     * Picks the entered amount for the current side: dealBuy when going up, dealSell otherwise;
     * either is null until its setter is called.
     */
    public String getDealNum() {
        if (isSideUp()) {
            return getDealBuy();
        } else {
            return getDealSell();
        }
    }


    public String getSymbol() {
        return symbol;
    }

    /**
     * Maps the form state to a side code: open and up give 1, open and down 2, close and up 4,
     * close and down 3. The initial 1 is always overwritten by one of the branches.
     */
    public int getOrderSide() {
        int orderSide = 1;
        if (isOpen()) {
            if (isSideUp()) {
                orderSide = 1;
            } else {
                orderSide = 2;
            }
        } else {
            if (isSideUp()) {
                orderSide = 4;
            } else {
                orderSide = 3;
            }
        }
        return orderSide;
    }

    public BigDecimal getCanDealBuy() {
        return canDealBuy;
    }

    public void setCanDealBuy(BigDecimal canDealBuy) {
        this.canDealBuy = canDealBuy;
    }

    public BigDecimal getCanDealSell() {
        return canDealSell;
    }

    public void setCanDealSell(BigDecimal canDealSell) {
        this.canDealSell = canDealSell;
    }

    public String getDealBuy() {
        return dealBuy;
    }

    public void setDealBuy(String dealBuy) {
        this.dealBuy = dealBuy;
    }

    public String getDealSell() {
        return dealSell;
    }

    public void setDealSell(String dealSell) {
        this.dealSell = dealSell;
    }


    /**
     * Example: flagBit "5" and symbol "BTC" give "5BTC"; getFlagPair then appends "_USDT" to give
     * "5BTC_USDT".
     */
    public String getFlagSymbol() {
        return flagBit + symbol;
    }

    public String getFlagPair() {
        return getFlagSymbol() + "_" + currency;
    }

    public String getCoinPair() {
        return coinPair;
    }

    public int getDigitPrice() {
        return digitPrice;
    }

    public void setDigitPrice(int _digitPrice) {
        this.digitPrice = _digitPrice;
    }

    public int getDigitValue() {
        return digitValue;
    }

    public void setDigitValue(int _digitValue) {
        this.digitValue = _digitValue;
    }

    public int getDigitVol() {
        return digitVol;
    }

    public void setDigitVol(int digitVol) {
        this.digitVol = digitVol;
    }

    public String getRealPrise() {
        return realPrise;
    }

    public void setRealPrise(String realPrise) {
        this.realPrise = realPrise;
    }

    public boolean isSideUp() {
        return isSideUp;
    }

    public void setSideUp(boolean sideUp) {
        isSideUp = sideUp;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Expects "SYMBOL/CURRENCY": "BTC/USDT" sets symbol "BTC" and currency "USDT". Null or empty
     * input is ignored and keeps the old pair; text with no "/" throws
     * ArrayIndexOutOfBoundsException at tmpPair[1] after coinPair is already changed.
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

    /**
     * Changes only symbol; coinPair and currency keep their earlier values.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
