package com.velbetix.kline;

/**
 * Description：指标类型
 * <p>
 */
public enum IndicatorType {

    /**
     * The three _MAIN averages share main-chart text colours in getIndicatorTextColor.
     */
    MA_MAIN,//k线主图的均线
    EMA_MAIN,//k线主图的ema
    BOLL_MAIN,//k线主图boll线

    NULL_MAIN,

    MA_VOLUME,//成交均线

    MACD,
    RSI,//相对强弱指数
    BRAR,//BR情绪指数指标AR人气
    EMV,//简易波动指标
    TRIX,//三重指数平均
    MTM,//动量
    DMA, //平均线差
    ROC,//变动速率
    CCI,//顺势指标商品通道
    WR,//威廉指标
    VR,//成交量变异率
    OBV,//能量潮
    PSY,//心理线
    KDJ,

    NULL_OTHER
}
