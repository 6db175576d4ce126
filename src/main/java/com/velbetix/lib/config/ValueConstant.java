/*
 * Shared literal values: coin and pair symbols, separators and display signs, millisecond time
 * spans, language and cookie-language codes, localized language names, exchange-rate currency
 * codes and paging sizes. Several fields call BaseApplication.instance.getString, so they are set
 * once when this interface is first initialized. That instance must exist by then. Those strings
 * keep the language active at that moment and do not follow a later language switch.
 */
package com.velbetix.lib.config;

import android.graphics.Bitmap;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;

public interface ValueConstant {
    String BTC = "BTC";
    String ETH = "ETH";
    String USDT = "USDT";
    String USDC = "USDC";
    String USD = "USD";
    String USDT_USDC = "USDT_USDC";
    String USDC_USDT_SPLASH = "USDC/USDT";
    String USDT_SWAP = "USDT_SWAP";
    String USD_SWAP = "USD_SWAP";
    String LINE = "_";//对标的间隔符
    String CONTENT_EMAIL = "support@exchange.example";
    String SEPARATOR = "/";//对标的间隔符
    String MARGIN_CROSS = "*_USDT";//全仓标志
    /**
     * Reading any field here first initializes all the resource-backed fields at once, including
     * the language names below.
     */
    String DEFAULT_VALUE = BaseApplication.instance.getString(R.string.bcm_default_show_text);//默认显示value
    String HIDE_MONEY_VALUE = BaseApplication.instance.getString(R.string.bcm_hide_money);//余额隐藏
    String DOT = ".";//点
    String FAVORITOR_FALSE = "0";//自选是否选中  false 为0
    String PLUS = "+";//加号
    String MINUS = "-";//减号
    String ZERO = "0";//0
    String PERCENT = "%";//%
    String APPROXIMATE = "≈";//约等于
    String APPROXIMATE_FORMAT = "≈%s%s";//约等于
    String APPROXIMATE_FORMAT_CLOSE = "≈%s%s";//约等于
    String APPROXIMATE_FORMAT_N = "%s %s";
    String FLAG_TAG_PRICE = "TAGPRICE";
    String DEFAULT_NUM = "-1";//默认 -1

    String GOOGLE_LOGIN_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";

    /**
     * Each span builds on the previous one. For example, ONE_DAY = 24 * 60 * 60 * 1000 = 86400000
     * ms.
     */
    long SECOND = 1000;//一秒钟
    long MINUTE = 60 * SECOND;//1分钟
    long HOUR = 60 * MINUTE;//1小时
    long ONE_DAY = 24 * HOUR;//一天
    /**
     * These flags are strings, not ints, so compare them with equals.
     */
    String FLAG_USDT_M = "4";
    String FLAG_COIN_M = "5";
    Bitmap.Config RGB_565 = Bitmap.Config.RGB_565;

    int CONTRACT = 2;
    int MAIN = 0;

    int PAGE_SIZE = 20;
    int TRADE_DEEP_NUM = 5;
    /**
     * Language tags differ in form from the cookie codes below. Indonesian is "in-ID" here and
     * "in_ID" for cookies, and Korean is "ko-kr" here but "ko" or "kr" there.
     */
    String LANG_ZH = "zh-cn";
    String LANG_EN = "en-ww";
    String LANG_KO = "ko-kr";
    String LANG_RU = "ru-ru";
    String LANG_VI = "vi-vn";
    String LANG_ID = "in-ID";
    String LANG_ES = "es-es";
    String LANG_PT = "pt-pt";
    String LANG_JA = "ja-jp";
    String LANG_TR = "tr-tr";
    String LANG_ZH_HANT = "zh-Hant";
    String LANGUAGE_ZH = BaseApplication.instance.getString(R.string.bcm_language_china);
    String LANGUAGE_EN = BaseApplication.instance.getString(R.string.bcm_language_english);
    String LANGUAGE_KO = BaseApplication.instance.getString(R.string.bcm_language_korean);
    String LANGUAGE_RU = BaseApplication.instance.getString(R.string.bcm_language_russian);
    String LANGUAGE_VI = BaseApplication.instance.getString(R.string.bcm_language_vietnam);
    String LANGUAGE_ID = BaseApplication.instance.getString(R.string.bcm_language_indonesia);
    String LANGUAGE_ES = BaseApplication.instance.getString(R.string.bcm_language_spanish);
    String LANGUAGE_PT = BaseApplication.instance.getString(R.string.bcm_language_portuguese);
    String LANGUAGE_JA = BaseApplication.instance.getString(R.string.bcm_language_japanese);
    String LANGUAGE_TR = BaseApplication.instance.getString(R.string.bcm_language_turkish);
    String LANGUAGE_ZH_HANT = BaseApplication.instance.getString(R.string.bcm_language_chinese_hant);
    String COOKIE_LANG_ZH = "zh";
    String COOKIE_LANG_EN = "en";
    String COOKIE_LANG_KO = "ko";
    /**
     * Korean has two cookie codes, "ko" and "kr", so a check for Korean may need to accept both.
     */
    String COOKIE_LANG_KR = "kr";
    String COOKIE_LANG_RU = "ru";
    String COOKIE_LANG_VI = "vi";
    String COOKIE_LANG_ES = "es";
    String COOKIE_LANG_IN_ID = "in_ID";
    String COOKIE_LANG_PT = "pt";
    String COOKIE_LANG_JA = "ja";
    String COOKIE_LANG_TR = "tr";
    String COOKIE_LANG_ZH_HANT = "zh-Hant";
    int digit_rate = 4;

    String EXCHANGE_RATE_USD_SYMBOL = "USD";
    String EXCHANGE_RATE_CNY_SYMBOL = "CNY";
    String EXCHANGE_RATE_JPY_SYMBOL = "JPY";
    String EXCHANGE_RATE_EUR_SYMBOL = "EUR";

    String EXCHANGE_RATE_KRW_SYMBOL = "KRW";
    String EXCHANGE_RATE_TRY_SYMBOL = "TRY";

    String EXCHANGE_RATE_IDR_SYMBOL = "IDR";
    String EXCHANGE_RATE_AED_SYMBOL = "AED";
    /**
     * ORDER_FROM and ORDER_FROM_MARKET share "2", so comparing against the value alone cannot tell
     * them apart.
     */
    String ORDER_FROM = "2";
    String ORDER_FROM_MARKET = "2";//市价


    /**
     * Int flags: 1 for OPEN, 0 for CLOSE.
     */
    interface OpenCridetAccount{
        int OPEN=1;
        int CLOSE=0;
    }
}
