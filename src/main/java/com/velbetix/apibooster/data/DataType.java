package com.velbetix.apibooster.data;

/**
 * @Description: WS数据类型
 */
public enum DataType
{
    /**
     * Only the constant names are defined here; unlike MarketType and MarketPushType, no wire
     * string is attached.
     */
    ACCOUNT,         //账户信息
    MARKET,          //行情信息
    DEAL,            //成交信息
    DEPTH,           //深度信息
    KLINE,           //K线信息
    FUND_RATE,       //合约的资金费率
    MARK_PRICE,      //合约的标记价格
    INDEX_PRICE,     //合约的指数价格
    TICKER;          //单币种ticker信息
}
