package com.velbetix.trade.bean;

import com.velbetix.trade.activity.pend.BasePendModel.FilterBean;
import com.velbetix.trade.activity.pend.v2.pop.PendParamBean.DateBean;

/**
 * Filters of an order-list request: account, order type, pair, side, status, margin mode, time
 * range and whether cancelled orders are hidden. A filter left unset sends 0 (all).
 */
public class PendRequestParamBean {

    private int accountType;
    private int order_type;
    private String coin = "";
    private String currency = "";
    private String pair = "";
    private boolean hide;
    private FilterBean sideFilterBean;
    private FilterBean orderStatusFilterBean;
    private FilterBean positionModeFilterBean;
    private DateBean starTime;
    private DateBean endTime;

    public int getmAccountType() {
        return accountType;
    }

    public void setmAccountType(int mAccountType) {
        this.accountType = mAccountType;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getmCoin() {
        return coin;
    }

    public void setmCoin(String mCoin) {
        this.coin = mCoin;
    }

    public String getmCurrency() {
        return currency;
    }

    public void setmCurrency(String mCurrency) {
        this.currency = mCurrency;
    }

    public String getmPair() {
        return pair;
    }

    public void setmPair(String mPair) {
        this.pair = mPair;
    }

    public boolean getHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public FilterBean getSideFilterBean() {
        return sideFilterBean;
    }

    public void setSideFilterBean(FilterBean sideFilterBean) {
        this.sideFilterBean = sideFilterBean;
    }

    public FilterBean getOrderStatusFilterBean() {
        return orderStatusFilterBean;
    }

    public void setOrderStatusFilterBean(FilterBean orderStatusFilterBean) {
        this.orderStatusFilterBean = orderStatusFilterBean;
    }

    public FilterBean getPositionModeFilterBean() {
        return positionModeFilterBean;
    }

    public void setPositionModeFilterBean(FilterBean positionModeFilterBean) {
        this.positionModeFilterBean = positionModeFilterBean;
    }

    public int getOrderSide() {
        return sideFilterBean == null ? 0 : sideFilterBean.getType();
    }

    public int getOrderStatus() {
        return orderStatusFilterBean == null ? 0 : orderStatusFilterBean.getType();
    }

    public int getPositionMode() {
        return positionModeFilterBean == null ? 0 : positionModeFilterBean.getType();
    }

    public void setTime(DateBean starTime, DateBean endTime) {
        this.starTime = starTime;
        this.endTime = endTime;
    }

    public DateBean getStarTime() {
        return starTime;
    }

    public DateBean getEndTime() {
        return endTime;
    }

    /**
     * Start of the first day, local time, in milliseconds; "" when no range is set.
     */
    public String getStartTimeInMillis() {
        return starTime == null ? "" : starTime.getStartTimeInMillis();
    }

    /**
     * End of the last day (23:59:59), local time, in milliseconds; "" when no range is set.
     */
    public String getEndTimeInMillis() {
        return endTime == null ? "" : endTime.getEndTimeInMillis();
    }

    /**
     * Start of the first day as a UTC time text, for the coin-margined history.
     */
    public String getCBegin_time() {
        return starTime == null ? "" : starTime.getTimeUTCTxt();
    }

    public String getCEnd_time() {
        return endTime == null ? "" : endTime.getEndTimeUTCTxt();
    }
}
