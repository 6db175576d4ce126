/*
 * Holds the market-list position that a page opens at: account type, pair, area node, pair type,
 * area type, area index and page index. updateInfo overwrites every one of these except the two
 * account types in a single call. setKey parses a numeric string into the account type. The fields
 * are public, so callers may also read or write them directly.
 */
package com.velbetix.market.ui.market.v2;

import com.velbetix.lib.manager.MarketTreeManager;
import com.velbetix.lib.type.TradeEnumType;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 登陆的tab位置MyViewPager
 */
public class TradeMarketFactoryBean {
    public TradeEnumType.AccountType mAccountType;//列表的类型
    public TradeEnumType.AccountType mAccountTypeFrom;
    public String pair;//币对

    public MarketTreeManager.MarketAreaNode marketAreaNode;
    public MarketTreeManager.MarketPairType marketPairType;
    public MarketTreeManager.MarketAreaType marketAreaType;//币币or杠杆if（AccountType等于币币）
    /**
     * 区域索引位置
     */
    public int index;
    /**
     * page索引位置
     */
    public int targetPage;

    public TradeEnumType.AccountType getAccountType() {
        return mAccountType;
    }

    public void setAccountType(TradeEnumType.AccountType mAccountType) {
        this.mAccountType = mAccountType;
    }

    /**
     * 设置key，不是数字时返回false
     */
    public boolean setKey(String key) {

        // NumberUtils.isNumber also accepts forms such as decimals or exponents, which
        // Integer.parseInt rejects. The catch below is therefore what turns a key like "1.5" into
        // a false return while leaving mAccountType unchanged.
        boolean isNumber = NumberUtils.isNumber(key);
        if (isNumber) {
            int intAccountType;
            try {
                intAccountType = Integer.parseInt(key);
            } catch (NumberFormatException e) {
                return false;
            }
            mAccountType = TradeEnumType.AccountType.select(intAccountType);
            return true;
        }
        return false;
    }

    public void updateInfo(
            int index,
            int targetPage,
            String pair,
            MarketTreeManager.MarketAreaNode marketAreaNode,
            MarketTreeManager.MarketPairType marketPairType,
            MarketTreeManager.MarketAreaType marketAreaType) {
        this.marketAreaNode = marketAreaNode;
        this.marketPairType = marketPairType;
        this.marketAreaType = marketAreaType;
        // mAccountType and mAccountTypeFrom are not set here, so they keep their earlier values.
        this.index = index;
        this.targetPage = targetPage;
        this.pair = pair;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }
}
