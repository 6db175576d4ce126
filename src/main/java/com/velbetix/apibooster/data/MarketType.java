/*
 * Names the three market kinds, each with a short lowercase code, and maps a currency pair to one
 * of them by its suffix alone.
 */
package com.velbetix.apibooster.data;

/**
 * @Description: 市场的类型，现货/USDT合约/币本位合约
 */
public enum MarketType
{
    SPOT("spot"),     //现货
    USDT_M("lpc"),    //U本位合约
    COIN_M("ipc");    //币本位合约
    
    private final String mType;
    
    MarketType(String type)
    {
        mType = type;
    }
    
    /**
     * 根据货币对的后缀得到属于哪种市场类型
     *
     * @param currency  货币对
     *
     * @return 该市场是属于现货/U本位/币本位
     */
    public static MarketType getMarketTypeByCurrency(String currency)
    {
        //以USDT_SWAP结尾的是U本位
        if (currency.endsWith("USDT_SWAP"))
        {
            return USDT_M;
        }
        
        //以USD_SWAP结尾的是币本位
        if (currency.endsWith("USD_SWAP"))
        {
            return COIN_M;
        }
    
        // Any other suffix, including an empty string, falls through to spot: BTC_USDT gives SPOT,
        // BTCUSDT_SWAP gives USDT_M and BTCUSD_SWAP gives COIN_M.
        return SPOT;
    }
    
    public static String getMarketTypeValueByCurrency(String currency)
    {
        MarketType marketType = getMarketTypeByCurrency(currency);
        return marketType.getType();
    }
    
    public String getType()
    {
        return mType;
    }
}
