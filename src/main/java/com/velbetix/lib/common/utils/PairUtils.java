/*
 * Parses and reformats trading-pair strings such as "BTC_USDT" or "BTC/USDT", where a leading "4"
 * or "5" marks a contract, as tested by isContractU and isContractCoin. The helpers convert
 * between slash, underscore and prefixed forms and split out the first or second part.
 */
package com.velbetix.lib.common.utils;

import android.text.TextUtils;

public class PairUtils {

    private static final String USDT_CONTRACT = "4";
    private static final String COIN_CONTRACT = "5";

    private PairUtils() {}

    /**
     * 获取合约API的交易对
     */
    public static String getContractApiPair(String pairName) {

        if (TextUtils.isEmpty(pairName))
            return "";

        // Only the first slash becomes an underscore; "4" is then prefixed unless already there,
        // so "BTC/USDT" gives "4BTC_USDT" and "4BTC_USDT" comes back unchanged.
        pairName = pairName.replaceFirst("/", "_");
        String api = pairName;

        if(pairName.startsWith(USDT_CONTRACT))
            return api;
        else
            return USDT_CONTRACT + api;

    }

    /**
     * 判断是不是交易对
     */
    public static boolean isPair(String pairName) {

        if (TextUtils.isEmpty(pairName))
            return false;

        // The whole string must match: one alphanumeric run, a single _ or /, another run;
        // "4BTC_USDT" passes, "BTC_USDT_SWAP" fails.
        String regex = "[A-Za-z0-9]+[_/][A-Za-z0-9]+";

        if (pairName.matches(regex))
            return true;
        else
            return false;
    }

    /** 判断是不是合约 */
    public static boolean isContract(String pairName) {
        if (TextUtils.isEmpty(pairName)) return false;
        return pairName.startsWith(USDT_CONTRACT)|| pairName.startsWith(COIN_CONTRACT);
    }

    /**
     * 是否是合约币本位
     */
    public static boolean isContractCoin(String pairName) {
        if (TextUtils.isEmpty(pairName)) return false;
        return pairName.startsWith(COIN_CONTRACT);
    }

    /**
     * 是否是合约U本位
     */
    public static boolean isContractU(String pairName) {
        if (TextUtils.isEmpty(pairName)) return false;
        return pairName.startsWith(USDT_CONTRACT);
    }

    public static String getCurrency(String pairName) {
        //    兼容BTC_USDT和BTC/USDT
        String[] strs = pairName.split("[_/]");
        return strs.length > 1 ? strs[1] :  "";
    }

    public static String getSymbol(String  pairName) {
//    兼容BTC_USDT和BTC/USDT，去掉合约标识
        String[] strs = (pairName.matches("[45].+") ? pairName.substring(1) : pairName).split("[_/]");
        return strs.length > 0 ? strs[0] :  "";
    }

    /**
     * 获取带币对标识的币种名称，例4BTC
     * */
    public static String getSymbolWithFlag(String  pairName) {
//    兼容BTC_USDT和BTC/USDT
        String[] strs = pairName.split("[_/]");
        return strs.length > 0 ? strs[0] :  "";
    }

    public static String getLinePairName(String pairName){
        if (TextUtils.isEmpty(pairName)) return "";
        return pairName.replaceAll("/", "_");
    }

    /**
     * Needs at least one underscore. "BTC_USDT_SWAP" becomes "4BTC_USDT" and "BTC_USD_SWAP"
     * becomes "5BTC_USD"; other input keeps its first two parts, as "BTC_USDT".
     */
    public static String getFlagPair(String  pairName) {
        String[] strs = pairName.split("_");
        String concatName = strs[0]+"_"+strs[1];
        if(pairName.endsWith("USDT_SWAP")){
            concatName = "4"+strs[0]+"_"+"USDT";
        }
        if(pairName.endsWith("USD_SWAP")){
            concatName = "5"+strs[0]+"_"+"USD";
        }
        return concatName;
    }
    public static String getSlashPair(String  pairName) {
        String[] strs = pairName.split("_");
        return strs[0]+"/"+strs[1];
    }


}
