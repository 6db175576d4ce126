/*
 * Event telling receivers which main tab and inner tab to switch to, with an optional account type
 * and the page the switch came from; tab and innerTab default to 0 and the source page to
 * UNKNOWN_PAGE.
 */
package com.velbetix.lib.eventbus;

import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.ShenCeUtils;

/**
 * 接收主页tab 变化的事件消息  通知
 */
public class MainTabChangeEvent extends BaseEventMsg {

    /**
     * Indices overlap across layouts: LITE_MODE_INDEX_HOME and INDEX_HOME are both 0, and
     * LITE_MODE_INDEX_FUND equals INDEX_MARKET at 1, so a value alone does not say which layout it
     * targets.
     */
    public static final int INDEX_HOME = 0;
    public static final int INDEX_MARKET = 1;
    public static final int INDEX_TRADE = 2;
    public static final int INDEX_CONTRACT = 3;

    /**
     * 财富第一页
     */
    public static final int INDEX_FUND = 4;

    /**
     * 精简模式下的主页
     */
    public static final int LITE_MODE_INDEX_HOME = 0;
    /**
     * 财富第一页
     */
    public static final int LITE_MODE_INDEX_FUND = 1;

    /**
     * 跟单交易页
     */
    public static final int INDEX_BOT = 33;

    /**
     * Has an empty body and changes no state.
     */
    public void event() {
    }

    /**
     * 默认切换的主tab下标
     */
    private int tab;

    /**
     * 默认切换的子tab下标
     */
    private int innerTab;

    /**
     * 用户/合约账户切换
     */
    private TradeEnumType.AccountType type;

    /**
     * The default keeps getTrackFromPage non-null unless setTrackFromPage is passed null.
     */
    private ShenCeUtils.TrackPage mTrackFromPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE;

    public int getInnerTab() {
        return innerTab;
    }

    public int getTab() {
        return tab;
    }

    public ShenCeUtils.TrackPage getTrackFromPage() {
        return mTrackFromPage;
    }

    /**
     * Returns null when setType was never called.
     */
    public TradeEnumType.AccountType getType() {
        return type;
    }

    public void setInnerTab(int innerTab) {
        this.innerTab = innerTab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setTrackFromPage(ShenCeUtils.TrackPage fromPage) {
        mTrackFromPage = fromPage;
    }

    public void setType(TradeEnumType.AccountType type) {
        this.type = type;
    }
}
