/*
 * Holds two groups of string constants in the companion object: MODULE_* values shaped like fully
 * qualified class names of each module's entry class, and *_SERVICE keys that Router passes to
 * ARouter's getService to look up each module's service.
 */
package com.velbetix.lib.component

interface IUIRouter {
    /**
     * The *_SERVICE keys are plain words and must match the keys the services are registered
     * under, or Router's lookups find nothing.
     */
    companion object {
        /**
         * 账户模块
         */
        const val MODULE_ACCOUNT = "com.velbetix.account.applike.AccountLike"

        /**
         * 应用模块
         */
        const val MODULE_APP = "com.velbetix.app.applike.AppLike"

        /**
         * 资金模块
         */
        const val MODULE_FUND = "com.velbetix.fund.applike.FundLike"

        /**
         * 行情模块
         */
        const val MODULE_MARKET = "com.velbetix.market.applike.MarketLike"

        /**
         * K线模块
         */
        const val MODULE_KLINE = "com.velbetix.kline.applike.KlineLikeImp"

        /**
         * 交易模块
         */
        const val MODULE_TRADE = "com.velbetix.trade.applike.TradeLike"

        /**
         * 账户服务
         */
        const val ACCOUNT_SERVICE = "ACCOUNT_SERVICE"

        /**
         * 应用服务
         */
        const val APP_SERVICE = "APP_SERVICE"

        /**
         * 资金服务
         */
        const val FUND_SERVICE = "FUND_SERVICE"

        /**
         * 行情服务
         */
        const val MARKET_SERVICE = "MARKET_SERVICE"

        /**
         * k线服务
         */
        const val KLINE_SERVICE = "KLINE_SERVICE"

        /**
         * 交易服务
         */
        const val TRADE_SERVICE = "TRADE_SERVICE"
    }
}
