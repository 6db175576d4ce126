/*
 * Groups fiat currency codes and their display symbols behind StringDef annotations, so annotated
 * parameters accept only these values. It also holds int constants for an install-status IntDef.
 */
package com.velbetix.lib.config

import androidx.annotation.IntDef
import androidx.annotation.StringDef

/**
 * 存放所有的字符串常量
 */
object AValue {
    const val USD = "USD"
    const val ACCOUNT_GUIDE = 1

    // 法币币种
    const val CNY = "CNY"
    const val EUR = "EUR"
    const val JPY = "JPY"
    const val KRW = "KRW"
    const val TRY = "TRY"
    const val IDR = "IDR"
    const val AED = "AED"

    /**
     * CurrencyName admits exactly the eight code constants above, USD through AED.
     */
    @StringDef(
        USD,
        CNY,
        EUR,
        JPY,
        KRW,
        TRY,
        IDR,
        AED
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class CurrencyName

    // 法币符号
    const val USD_S = "$"
    const val CNY_S = "¥"
    const val EUR_S = "€"
    const val JPY_S = "¥"
    const val KRW_S = "₩"
    const val TRY_S = "₺"
    const val IDR_S = "Rp"
    const val AED_S = "د.إ"

    /**
     * CNY_S and JPY_S are the same string, so a symbol alone cannot tell yuan from yen.
     */
    @StringDef(
        USD_S,
        CNY_S,
        EUR_S,
        JPY_S,
        KRW_S,
        TRY_S,
        IDR_S,
        AED_S
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class CurrencySymbol

    /**
     * 安装状态
     */
    @IntDef(ACCOUNT_GUIDE, HOME_MARKET)
    @Retention(AnnotationRetention.SOURCE)
    annotation class InstallStatus
    /**
     * InstallStatus accepts only ACCOUNT_GUIDE (1) and HOME_MARKET (2); FIRST (0) is a separate
     * constant outside that set.
     */
    const val FIRST = 0
    const val HOME_MARKET = 2
}
