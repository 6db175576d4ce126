/*
 * Chooses per-symbol digit settings for depth display by substring match: a symbol containing
 * USDT, DAI or GUSD gets a smaller value, and other symbols, null or empty, get the default. The
 * int overload derives a start value from a depth digit count instead.
 */
package com.velbetix.trade.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class DeepDigitSelectConfig {

    /**
     * Stablecoin-quoted symbols such as "BTCUSDT" get 4, others 8.
     */
    public static int deepDigitDefaultSelect(@NonNull String symbol){
        if (TextUtils.isEmpty(symbol)){
            return 8;
        }
        int digitNum = 8;
        if (symbol.contains("USDT") || symbol.contains("DAI") || symbol.contains("GUSD")) {
            digitNum = 4;
        } else {
            digitNum = 8;
        }
        return digitNum;
    }


    /**
     * 4 for USDT, DAI or GUSD symbols, otherwise 5.
     */
    public static int deepDigitNumberSelect(@NonNull String symbol){
        if (TextUtils.isEmpty(symbol)){
            return 5;
        }
        int digitNum = 5;
        if (symbol.contains("USDT") || symbol.contains("DAI") || symbol.contains("GUSD")) {
            digitNum = 4;
        } else {
            digitNum = 5;
        }
        return digitNum;
    }

    /**
     * 1 for USDT, DAI or GUSD symbols, otherwise 4.
     */
    public static int deepDigitStartSelect(@NonNull String symbol){
        if (TextUtils.isEmpty(symbol)){
            return 4;
        }
        int digitNum = 4;
        if (symbol.contains("USDT") || symbol.contains("DAI") || symbol.contains("GUSD")) {
            digitNum = 1;
        } else {
            digitNum = 4;
        }
        return digitNum;
    }

    /**
     * Subtracts three and floors at zero: 8 → 5, 2 → 0.
     */
    public static int deepDigitStartSelect(int depthDigit){
        int depth = depthDigit - 3;
        return depth > 0 ? depth:0;
    }

}
