/*
 * One funding entry; fund_rate_up is a float, the other two fields are strings.
 */
package com.velbetix.trade.activity.rate.bean;

public class FundRateBean {
    public String fundingRate;
    public String fundingTime;
    public float fund_rate_up;
}
