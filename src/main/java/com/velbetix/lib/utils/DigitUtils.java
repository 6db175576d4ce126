/*
 * Decides how many decimal digits to use. Stablecoin symbols get 4 and other currencies 8, while
 * trading pairs are parsed and looked up in PairsInfoManager. Invalid pair input falls back to
 * DEF_DIGIT, which is 8.
 */
package com.velbetix.lib.utils;

import android.text.TextUtils;

import com.velbetix.lib.manager.PairsInfoManager;

public class DigitUtils {
    private static final String KEY_DAI = "DAI";
    private static final String KEY_GUSD = "GUSD";
    private static final String KEY_USDC = "USDC";
    private static final String KEY_USDT = "USDT";
    private static final int DEF_DIGIT = 8;

    /**
     * Smallest step for a digit count: 1 / 10^4 = 0.0001.
     */
    public static double getSetp(int digit) {
        return 1.0 / Math.pow(10, digit);
    }

    public static int digitByPair(String cMain, String cTarget) {
        if (TextUtils.isEmpty(cMain) || TextUtils.isEmpty(cTarget)) {
            throwException("币对的数据有误");
            return DEF_DIGIT;
        }
        String pair = cMain + "_" + cTarget;
        return PairsInfoManager.getInstance().getPriceDigit(pair);
    }

    /**
     * The match is exact and case-sensitive, so null or "usdt" yields 8.
     */
    public static int digitByCurrency(String currency) {
        return getDigit("USDT".equals(currency)
                || KEY_USDC.equals(currency)
                || KEY_DAI.equals(currency)
                || KEY_GUSD.equals(currency));
    }

    public static int digitByCoin(String cMain) {
        return digitByCurrency(cMain);
    }

    public static int digitByPair(String pair) {
        if (TextUtils.isEmpty(pair)) {
            throwException("币种对不能为空");
            return DEF_DIGIT;
        }
        // Input with neither separator keeps this one-slot array, so "BTCUSDT" fails the length
        // check and returns 8.
        String[] coins = new String[1];
        if (pair.contains("_")) {
            coins = pair.split("_");
        } else if (pair.contains("/")) {
            coins = pair.split("/");
        }
        if (coins.length != 2) {
            throwException("币种对格式错误");
            return DEF_DIGIT;
        }
        // "BTC/USDT" is rejoined as "BTC_USDT" for the lookup.
        return digitByPair(coins[0], coins[1]);
    }

    private static int getDigit(boolean isStable) {
        return isStable ? 4 : 8;
    }

    private static void throwException(String msg) {
    }
}
