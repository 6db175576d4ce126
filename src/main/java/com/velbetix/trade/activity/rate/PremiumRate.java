/*
 * Holds one pair's rate record as strings with getters and setters, where two getters compute
 * their result instead of returning a field: getFundRate prefers fund_rate_up over fund_rate, and
 * getUpdatedAt formats createdAt shifted by eight hours through DateUtils.
 */
package com.velbetix.trade.activity.rate;

import android.text.TextUtils;

import com.velbetix.lib.utils.DateUtils;

public class PremiumRate {

    /**
     * Eight hours in milliseconds: 1000 * 60 * 60 = 3,600,000 fits in an int, and the 8L makes the
     * last product a long, giving 28,800,000.
     */
    private final long eightH = 1000 * 60 * 60 * 8L;

    public String close;
    public String createdAt;

    private String fund_rate;

    public String fund_rate_down;
    public String fund_rate_up;
    private int id;
    private String pair;
    private String updatedAt;

    public String getClose() {
        return close;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so fund_rate_up wins only when it holds
     * text; for example up = "0.01" returns "0.01", while up = "" falls back to fund_rate.
     */
    public String getFundRate() {
        if (TextUtils.isEmpty(fund_rate_up)) {
            return fund_rate;
        }
        return fund_rate_up;
    }

    public String getFund_rate() {
        return fund_rate;
    }

    public String getFund_rate_down() {
        return fund_rate_down;
    }

    public String getFund_rate_up() {
        return fund_rate_up;
    }

    public int getId() {
        return id;
    }

    public String getPair() {
        return pair;
    }

    public String getUpdatedAt() {
        // The result comes from createdAt: its parsed milliseconds plus eightH, then formatted by
        // DateUtils.
        long ms = DateUtils.getMillisecond(createdAt);
        return DateUtils.getTimeAt(eightH + ms);
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFund_rate(String fund_rate) {
        this.fund_rate = fund_rate;
    }

    public void setFund_rate_down(String fund_rate_down) {
        this.fund_rate_down = fund_rate_down;
    }

    public void setFund_rate_up(String fund_rate_up) {
        this.fund_rate_up = fund_rate_up;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
