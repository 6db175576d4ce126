/*
 * Sorts market rows by one of the MarketOrder keys, and orders alias symbols by how well they
 * match a search keyword. The constructor builds every row comparator once. sort picks one by
 * order, sorts a copy of the input into its base order and reverses that when isDesc is set;
 * MARKET_VALUE does its own reversal instead. Several keys share the percent comparator, while the
 * search helpers sort the caller's list in place. One shared instance is reached through the
 * companion.
 */
package com.velbetix.lib.utils

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.velbetix.lib.alias.IAliasSymbol
import com.velbetix.lib.model.MarketBean
import org.apache.commons.lang.math.NumberUtils
import java.math.BigDecimal
import java.util.Collections
import java.util.Locale

class SortHelper private constructor() {

    private var limitCompare: Comparator<MarketBean.ResultBean>? = null
    private var amountCompare: Comparator<MarketBean.ResultBean>? = null
    private var lastPriceCompare: Comparator<MarketBean.ResultBean>? = null
    private var cnyAmountCompare: Comparator<MarketBean.ResultBean>? = null
    private var marketStableCompare: Comparator<MarketBean.ResultBean>? = null
    private var nameCompare: Comparator<MarketBean.ResultBean>? = null
    private var marketValueEscCompare: Comparator<MarketBean.ResultBean>? = null
    private var marketValueDescCompare: Comparator<MarketBean.ResultBean>? = null
    private var newCoinCompare: Comparator<MarketBean.ResultBean>? = null

    /**
     * initLimitComparator must run before initMarketStableComparator and initNewCoinComparator,
     * since both copy limitCompare; if they copied it while still null, sort would throw on the !!
     * for those keys.
     */
    init {
        initAmountComparator()
        initLastPriceComparator()
        initLimitComparator()
        initNameComparator()
        initCnyAmountComparator()
        initMarketStableComparator()
        initMarketValueComparator()
        initNewCoinComparator()
    }

    private fun compare(a: Double, b: Double): Int {
        return a.compareTo(b)
    }

    /**
     * Null input makes the !! throw, and that is caught like a parse failure, so both become
     * negative infinity; e.g. "abc" against "0.5" compares as -inf < 0.5.
     */
    private fun parseOrLowest(value: String?): Double {
        return try {
            value!!.toDouble()
        } catch (thr: Exception) {
            Double.NEGATIVE_INFINITY
        }
    }

    /**
     * Removes rows in place through the iterator, keeping only rows whose currency_symbol is
     * exactly "USDT"; a null symbol is removed too, as TextUtils.equals accepts nulls.
     */
    private fun filterCNYAmountPairs(data: MutableList<MarketBean.ResultBean>) {
        val itemBeans = data.iterator()
        while (itemBeans.hasNext()) {
            val itemBean = itemBeans.next()
            if (!TextUtils.equals(itemBean.currency_symbol, "USDT")) {
                itemBeans.remove()
            }
        }
    }

    private fun initAmountComparator() {
        amountCompare = Comparator { item1, item2 ->
            try {
                // A value that fails to parse sorts below every number instead of throwing out of the sort.
                return@Comparator compare(parseOrLowest(item1.amount), parseOrLowest(item2.amount))
            } catch (thr: Exception) {
                // Only reached if compare itself throws, since parse failures are already absorbed
                // by parseOrLowest.
                return@Comparator -1
            }
        }
    }

    private fun initCnyAmountComparator() {
        cnyAmountCompare = Comparator { item1, item2 ->
            try {
                // Compares the fiat 24h amounts with their own compareTo; if either call throws,
                // the pair is treated as equal.
                return@Comparator item1.getBig24HAmountForFiatCurrency()
                    .compareTo(item2.getBig24HAmountForFiatCurrency())
            } catch (thr: Exception) {
                return@Comparator 0
            }
        }
    }

    private fun initLastPriceComparator() {
        lastPriceCompare = Comparator { item1, item2 ->
            try {
                return@Comparator compare(parseOrLowest(item1.lastRote), parseOrLowest(item2.lastRote))
            } catch (thr: Exception) {
                return@Comparator -1
            }
        }
    }

    private fun initLimitComparator() {
        limitCompare = Comparator { item1, item2 ->
            if (item1 == null || TextUtils.isEmpty(item1.percent)) {
                return@Comparator if (item2 == null || TextUtils.isEmpty(item2.percent)) 0 else -1
            }
            if (item2 == null || TextUtils.isEmpty(item2.percent)) {
                return@Comparator 1
            }
            // Strips "%" and "+" so "+2.35%" becomes "2.35" and "-1.2%" becomes "-1.2" before the
            // numeric check.
            val one = item1.percent.replace(("%").toRegex(), "").replace(("\\+").toRegex(), "")
            val two = item2.percent.replace(("%").toRegex(), "").replace(("\\+").toRegex(), "")
            if (!NumberUtils.isNumber(one)) {
                return@Comparator if (!NumberUtils.isNumber(two)) 0 else -1
            }
            if (!NumberUtils.isNumber(two)) {
                return@Comparator 1
            }
            return@Comparator compare(one.toDouble(), two.toDouble())
        }
    }

    private fun initMarketStableComparator() {
        marketStableCompare = limitCompare
    }

    private fun initMarketValueComparator() {
        // Ascending by total_cap as BigDecimal; non-numeric caps sort before every numeric one and
        // count as equal to each other.
        marketValueEscCompare = Comparator { item1, item2 ->
            if (NumberUtils.isNumber(item1.total_cap) && !NumberUtils.isNumber(item2.total_cap)) {
                return@Comparator 1
            }
            if (NumberUtils.isNumber(item1.total_cap) && NumberUtils.isNumber(item2.total_cap)) {
                return@Comparator BigDecimal(item1.total_cap).compareTo(BigDecimal(item2.total_cap))
            }
            return@Comparator if (NumberUtils.isNumber(item2.total_cap)) -1 else 0
        }

        // Numeric caps in descending order, yet non-numeric caps still sort before them, as in the
        // ascending comparator.
        marketValueDescCompare = Comparator { item1, item2 ->
            if (NumberUtils.isNumber(item1.total_cap) && !NumberUtils.isNumber(item2.total_cap)) {
                return@Comparator 1
            }
            if (NumberUtils.isNumber(item1.total_cap) && NumberUtils.isNumber(item2.total_cap)) {
                return@Comparator -BigDecimal(item1.total_cap).compareTo(BigDecimal(item2.total_cap))
            }
            if (!NumberUtils.isNumber(item1.total_cap) && NumberUtils.isNumber(item2.total_cap)) {
                return@Comparator -1
            }
            return@Comparator 0
        }
    }

    private fun initNameComparator() {
        nameCompare = Comparator { item1, item2 ->
            val one = item1.coin_symbol.uppercase(Locale.getDefault())
            val two = item2.coin_symbol.uppercase(Locale.getDefault())
            try {
                return@Comparator two.compareTo(one).compareTo(0)
            } catch (thr: Exception) {
                return@Comparator -1
            }
        }
    }

    private fun initNewCoinComparator() {
        newCoinCompare = limitCompare
    }

    fun sort(
        data: List<MarketBean.ResultBean>,
        order: MarketOrder?,
        isDesc: Boolean
    ): List<MarketBean.ResultBean> {
        if (data.isEmpty()) {
            return data
        }
        order ?: return data
        // Sorting works on a copy, so the caller's list is left unchanged; the empty and
        // null-order cases above return the input itself.
        val sortData = ArrayList(data)
        when (order) {
            MarketOrder.FAV_COIN -> sortData.sortWith(limitCompare!!)
            MarketOrder.HOLD_COIN -> sortData.sortWith(limitCompare!!)
            MarketOrder.NEW_COIN -> sortData.sortWith(newCoinCompare!!)
            MarketOrder.HOT_COIN -> {
                // Hot coins are first narrowed to USDT pairs, so the result can be shorter than
                // the input.
                filterCNYAmountPairs(sortData)
                sortData.sortWith(limitCompare!!)
            }

            MarketOrder.NAME -> sortData.sortWith(nameCompare!!)
            MarketOrder.UP_AND_DOWN -> {
                sortData.sortWith(limitCompare!!)
            }

            MarketOrder.AMOUNT -> sortData.sortWith(amountCompare!!)
            MarketOrder.LAST_PRICE -> sortData.sortWith(lastPriceCompare!!)
            MarketOrder.VALUE_AMOUNT -> sortData.sortWith(cnyAmountCompare!!)
            MarketOrder.MARKET_STABLE -> {
                sortData.sortWith(marketStableCompare!!)
            }

            MarketOrder.MARKET_VALUE -> {
                // Both comparators put non-numeric caps first, and the reversal moves them last.
                // For caps 5, 1 and null with isDesc, the ascending comparator gives [null, 1, 5],
                // reversed to [5, 1, null]; without isDesc, the descending one gives [null, 5, 1],
                // reversed to [1, 5, null].
                if (!isDesc) sortData.sortWith(marketValueDescCompare!!) else sortData.sortWith(
                    marketValueEscCompare!!
                )
                sortData.reverse()
                // Returns here so the general isDesc reversal below does not undo the one just
                // made.
                return sortData
            }
        }
        // Every other order ends in its comparator's base order, which is reversed only for
        // descending.
        if (isDesc) {
            sortData.reverse()
        }
        return sortData
    }

    enum class MarketOrder {
        AMOUNT, LAST_PRICE, UP_AND_DOWN, VALUE_AMOUNT, NAME, MARKET_STABLE, MARKET_VALUE, FAV_COIN, HOLD_COIN, NEW_COIN, HOT_COIN
    }

    /**
     * @param keyword
     * @param o1      交易对名称
     * @param o2
     * @return 负数:o1排在前面；0:o1=o2；正数:o2排在前面
     */
    private fun searchMatchCompare(keyword: String, o1: String, o2: String): Int {
        // Ranks an exact keyword match first, then names starting with the keyword in character
        // order, then the rest in character order; the sort uses only the sign of the result. With
        // key "BT": "BT", "BTC", "BTT", then "ABT".
        if (o1 == keyword && o2 == keyword) {
            return 0
        }
        if (o1 == keyword) {
            return -3
        }
        if (o2 == keyword) {
            return 1
        }

        if (o1.startsWith(keyword) && o2.startsWith(keyword)) {
            //2. o1、o2都能匹配上keyword，按字符顺序排列
            val g = o1.compareTo(o2)
            return if (g == 0) 0 else if (g > 0) 2 else -2
        }
        //1. 只有o1能匹配上keyword, o1整体上的优先级高
        if (o1.startsWith(keyword)) {
            return -2
        }
        //o2走前面
        if (o2.startsWith(keyword)) {
            return 2
        }
        //3. o1、o2都无法匹配keyword，按字符顺序排列
        val g = o1.compareTo(o2)
        return if (g == 0) 0 else if (g > 0) 3 else -1
    }

    /**
     * Sorts the given list in place, so it must be mutable at runtime. Keyword and aliases are
     * upper-cased with the default locale, which makes matching case-insensitive.
     */
    fun sortCoinBeanListBySearchMatch(keywords: String, list: List<IAliasSymbol>) {
        if (StringUtils.isEmpty(keywords)) {
            // An empty keyword falls back to plain alphabetical order by alias, ignoring case.
            Collections.sort(list, createNameComparator())
            return
        }
        val key = keywords.uppercase(Locale.getDefault())

        Collections.sort(list) { item1: IAliasSymbol, item2: IAliasSymbol ->
            val one = item1.getAliasSymbol().uppercase(Locale.getDefault())
            val two = item2.getAliasSymbol().uppercase(Locale.getDefault())
            searchMatchCompare(key, one, two)
        }
    }

    fun createNameComparator(): Comparator<IAliasSymbol> {
        return Comparator {
            item1: IAliasSymbol, item2: IAliasSymbol ->
            item1.getAliasSymbol().compareTo(item2.getAliasSymbol(), ignoreCase = true)
        }
    }

    companion object {
        /** The instance, for callers that ask for it by getInstance(). */
        @JvmName("theInstance")
        fun getInstance() = instance

        /**
         * by lazy initializes under a lock by default, so one instance is built on first access
         * and shared; getInstance returns the same object.
         */
        @JvmStatic
        val instance: SortHelper by lazy { SortHelper() }
    }
}
