/*
 * Lists the ranking and filter modes for market pushes; each is paired with the uppercase string
 * that getType returns in its place.
 */
package com.velbetix.apibooster.data;

/**
 * @Description: 行情推送类型
 */
public enum MarketPushType
{
    CHANGE_ASC("CHANGEASC"),   //涨幅升序
    CHANGE_DESC("CHANGEDESC"), //涨幅降序
    VOL_EQ("VOLEQ"),           //24成交量
    ALL("ALL"),                //全部
    AREA("AREA"),              //单域名下全部
    COLLATERAL("COLLATERAL");  //抵押币对
    
    private final String mType;
    
    MarketPushType(String type)
    {
        mType = type;
    }
    
    public String getType()
    {
        return mType;
    }
}
