/*
 * Event for the margin trade screen carrying an account type plus buy and charts flags, all filled
 * through setters after the default no-argument constructor.
 */
package com.velbetix.lib.eventbus;

import androidx.annotation.NonNull;

import com.velbetix.lib.type.TradeEnumType;

/**
 * 杠杆交易界面Tab选项变化事件
 * 只包含：用户账户变化引导的切换
 */
public class MarginTradeTabSwitchEvent extends BaseEventMsg {

    /**
     * Null until setAccountType is called; toString then prints accountType=null.
     */
    private TradeEnumType.AccountType accountType;

    /**
     * Both flags default to false, so an unfilled event means not buy and charts off.
     */
    private boolean isBuy;

    private boolean isCharts;

    public TradeEnumType.AccountType getAccountType() {
        return accountType;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isCharts() {
        return isCharts;
    }

    public void setAccountType(TradeEnumType.AccountType accountType) {
        this.accountType = accountType;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsCharts(boolean isCharts) {
        this.isCharts = isCharts;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes all three fields, so a logged event shows its full state.
        return "MarginTradeTabSwitchEvent{" +
                "accountType=" + accountType +
                ", isBuy=" + isBuy +
                ", isCharts=" + isCharts +
                '}';
    }
}
