/*
 * Rewrites trading-pair strings into a contract form ending in _SWAP, using one regex with two
 * alternatives and rebuilding the string match by match with appendReplacement and appendTail.
 */
package com.velbetix.lib.common.utils

import java.util.regex.Pattern

/**
 * desc 交易对工具类
 */
object PairCorrectUtils {

    /**
     * 在请求合约的时候，把交易对转换成 XXXX_USDT_SWAP 或 XXXX_USD_SWAP 的形式
     */
    fun correctRequestContractPair(string: String): String {
        //把 XXXX_USDT 和 XXXX_USD 挑出来
        val regex = "(4)(.*?)[_/](USDT)|(5)(.*?)[_/](USD)"
        // Each alternative needs a literal 4 or 5 before the base, and that digit is dropped:
        // "4BTC_USDT" becomes "BTC_USDT_SWAP". Only one alternative takes part in a match, so its
        // pair of groups is non-null.
        val p = Pattern.compile(regex)
        val matcher = p.matcher(string)
        val sb = StringBuffer()
        while (matcher.find()) {
            // 第一种写法匹配时取第 2、3 组，第二种写法匹配时取第 5、6 组
            val expression = matcher.group(2) ?: matcher.group(5)!!
            val state = matcher.group(3) ?: matcher.group(6)!!
            matcher.appendReplacement(sb, "${expression}_${state}_SWAP")
        }
        matcher.appendTail(sb)
        return sb.toString()
    }

    /**
     * Slashes are first turned into underscores, so text outside any match is normalized too.
     */
    fun correctRequestPair(pair: String): String {
        return correctRequestContractPair(pair.replace("/", "_"))
    }

}
