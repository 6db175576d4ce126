/*
 * Holds spot and contract trading-pair lists, with each pair's market fields kept as strings that
 * default to "0". Pair derives its coin, currency and slash form from its pair name.
 * PairListWithCount wraps a PairList together with a count.
 */
package com.velbetix.lib.model

import com.velbetix.lib.common.utils.PairUtils

import java.util.ArrayList

class AllPairsBean {
    var spot: ArrayList<Pair>? = null
    var contract: ArrayList<Pair>? = null

    open class Pair {
        /**
         * The getter returns PairUtils.getFlagPair of the stored value, so getCoin, getCurrency
         * and pairWithSlash all work on that result, not the raw field.
         */
        var pair: String = ""

        //交易对名称  btc_usdt
            get() = PairUtils.getFlagPair(field)

        /**
         * Takes the text before the first underscore, e.g. "btc_usdt" gives "btc".
         */
        fun getCoin(): String {
            return pair.split("_")[0]
        }

        /**
         * Index 1 needs an underscore in the name; without one, split returns a single element and
         * this throws.
         */
        fun getCurrency(): String {
            return pair.split("_")[1]
        }

        val pairWithSlash: String
            get() {
                // Replaces every underscore, e.g. "btc_usdt" becomes "btc/usdt".
                return pair.replace("_", "/")
            }

        var time: String = "0" //最新交易时间
        var open: String = "0" //开盘价
        var high: String = "0" //最高价
        var low: String = "0" //最低价
        var last: String = "0" //最新价
        var lastQty: String = "0" // 最新成交量
        var volume: String = "0" //最新一桶的交易量
        var amount: String = "0"//24H总成交量
        var change: String = "0" //涨跌率
        var tradeCount: String = "0" //成交笔数
        var firstTradeId: String = "0" //第一个交易id
        var bidPrice: String = "0" //买一价
        var bidQty: String = "0" //买一量
        var askPrice: String = "0" //卖一价
        var askQty: String = "0" //卖一量
        var general_name: String = "" //交易对名称
        var name: String = ""
        var icon_url: String = ""
        var symbol: String = ""
        var area_id: Int = 0
        var product_id: String = ""

        var total_cap: String = "0"
        var is_hide: String = "0"
        var weight: Int = 0



    }

    open class PairListWithCount {
        var count: Int = 0
        var rows: PairList? = null
    }

    open class PairList : ArrayList<Pair>() {
    }
}
