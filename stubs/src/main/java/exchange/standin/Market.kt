// Stand-in exchange server for tests and the start command: the market side. Pairs and their
// prices come from standin/data.json; depth, trades and K-lines are computed around the last price
// (which moves when orders fill), and every websocket channel the app subscribes to is answered here.
package exchange.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

class Market(private val data: JsonObject) {
    /** Pairs by wire name ("BTC_USDT", "BTC_USDT_SWAP"); the objects are the rows the app reads. */
    val pairs: LinkedHashMap<String, JsonObject> = LinkedHashMap<String, JsonObject>().also { m ->
        data.getAsJsonArray("pairs").forEach { m[it.asJsonObject.get("pair").asString] = it.asJsonObject }
    }
    /** Trades of each pair, oldest first, their times rising: a past made up around the price at first ask, then the fills made here. */
    private val fills = HashMap<String, ArrayDeque<JsonObject>>()
    private fun made(p: String) = fills.getOrPut(wire(p)) {
        val now = System.currentTimeMillis()
        ArrayDeque((20 downTo 1).map { i -> JsonObject().apply {
            addProperty("p", last(p).multiply(BigDecimal.ONE.add(BigDecimal("0.0002").multiply(BigDecimal(i % 3 - 1)))).setScale(scale(p), RoundingMode.HALF_UP).toPlainString())
            addProperty("q", BigDecimal("0.01").multiply(BigDecimal(1 + i % 4)).toPlainString())
            addProperty("s", if (i % 2 == 0) 1 else -1); addProperty("t", now - i * 3000L)
        } })
    }

    /** Wire name of any pair form the app uses: "4BTC_USDT", "BTC/USDT", "BTC_USDTTAGPRICE". */
    fun wire(p: String): String {
        val s = p.replace('/', '_').removeSuffix("TAGPRICE").uppercase()
        return when {
            s.startsWith("4") && s.endsWith("_USDT") -> s.substring(1) + "_SWAP"
            s.startsWith("5") && s.endsWith("_USD") -> s.substring(1) + "_SWAP"
            else -> s
        }
    }

    fun pair(p: String): JsonObject = pairs[wire(p)] ?: throw ApiError(3002, "unknown pair $p")
    fun last(p: String): BigDecimal = pair(p).get("last").asBigDecimal
    fun scale(p: String): Int = pair(p).get("price_scale")?.asInt ?: 2
    fun isSwap(p: String) = wire(p).endsWith("_SWAP")
    fun coin(p: String) = wire(p).substringBefore('_')
    fun currency(p: String) = wire(p).split('_')[1]

    /** A trade at `price` (from a filled order): moves the pair's last, high, low, change, volume and turnover ("amount", qty × price). */
    fun trade(p: String, price: BigDecimal, qty: BigDecimal, buy: Boolean) {
        val made = made(p)
        val o = pair(p)
        o.addProperty("last", price.toPlainString())
        if (price > o.get("high").asBigDecimal) o.addProperty("high", price.toPlainString())
        if (price < o.get("low").asBigDecimal) o.addProperty("low", price.toPlainString())
        val open = o.get("open").asBigDecimal
        o.addProperty("change", price.subtract(open).divide(open, 6, RoundingMode.HALF_UP).toPlainString())
        o.addProperty("volume", o.get("volume").asBigDecimal.add(qty.abs()).toPlainString())
        o.addProperty("amount", o.get("amount").asBigDecimal.add(qty.abs().multiply(price)).toPlainString())
        o.addProperty("time", System.currentTimeMillis())
        made.addLast(JsonObject().apply {
            addProperty("p", price.toPlainString()); addProperty("q", qty.abs().toPlainString())
            addProperty("s", if (buy) 1 else -1); addProperty("t", maxOf(System.currentTimeMillis(), made.last().get("t").asLong + 1))
        })
    }

    fun ticker(p: String): JsonObject = pair(p).deepCopy().apply { addProperty("time", System.currentTimeMillis()) }

    /** Order book of `levels` steps of 0.05% around the last price, quantities from the pair's volume. */
    fun depth(p: String, levels: Int = 20): JsonObject {
        val last = last(p)
        val sc = scale(p)
        val base = pair(p).get("volume").asBigDecimal.divide(BigDecimal(2000), 6, RoundingMode.HALF_UP).max(BigDecimal("0.001"))
        fun side(sign: Int) = JsonArray().apply {
            for (i in 1..levels) add(JsonArray().apply {
                add(last.multiply(BigDecimal.ONE.add(BigDecimal("0.0005").multiply(BigDecimal(sign * i)))).setScale(sc, RoundingMode.HALF_UP).toPlainString())
                add(base.multiply(BigDecimal(1 + (i * 7) % 5)).toPlainString())
            })
        }
        return JsonObject().apply { add("a", side(1)); add("b", side(-1)); addProperty("t", System.currentTimeMillis()) }
    }

    /** Latest trades, oldest first (a trades push carries those its socket has not had: StandInServer.Sock.send). */
    fun trades(p: String, limit: Int = 20): JsonArray = JsonArray().apply { made(p).toList().takeLast(limit).forEach { add(it) } }

    /** K-lines of `period` ("1m", "1h", ...), oldest first, ending with the current one at the last price. */
    fun candles(p: String, period: String, limit: Int, before: Long = 0): JsonArray {
        val dur = periodMillis(period)
        // Weeks start on Sunday 00:00 UTC (3 days after the epoch, a Thursday), as the app's weekly K-line counts them.
        val shift = if (period.endsWith("w")) 3 * 86_400_000L else 0L
        val end = ((if (before > 0) before - 1 else System.currentTimeMillis()) - shift) / dur * dur + shift
        val last = last(p)
        val sc = scale(p)
        val out = JsonArray()
        for (i in (limit.coerceIn(1, 500) - 1) downTo 0) {
            val t = end - i * dur
            val n = t / dur
            fun px(k: Long) = last.multiply(BigDecimal.ONE.add(BigDecimal(Math.sin(k / 7.0) * 0.02))).setScale(sc, RoundingMode.HALF_UP)
            val close = if (t + dur > System.currentTimeMillis()) last else px(n)
            val open = px(n - 1)
            out.add(JsonArray().apply {
                add(t); add(open.toPlainString())
                add(open.max(close).multiply(BigDecimal("1.003")).setScale(sc, RoundingMode.HALF_UP).toPlainString())
                add(open.min(close).multiply(BigDecimal("0.997")).setScale(sc, RoundingMode.HALF_UP).toPlainString())
                add(close.toPlainString()); add(BigDecimal(10 + (n % 13)).toPlainString())
            })
        }
        return out
    }

    private fun periodMillis(p: String): Long {
        val n = p.dropLast(1).toLongOrNull() ?: 1
        return n * when (p.last()) { 's' -> 1000L; 'm' -> 60_000L; 'h' -> 3_600_000L; 'd' -> 86_400_000L; 'w' -> 604_800_000L; else -> 60_000L }
    }

    fun fundRate(p: String): JsonObject {
        val now = System.currentTimeMillis()
        return JsonObject().apply {
            addProperty("symbol", wire(p)); addProperty("time", now); addProperty("markPrice", last(p).toPlainString())
            addProperty("nextFundingTime", (now / 28_800_000L + 1) * 28_800_000L)
            addProperty("fundingRate", pair(p).get("funding_rate")?.asString ?: "0.0001")
            addProperty("predictedFundingRate", pair(p).get("funding_rate")?.asString ?: "0.0001")
        }
    }

    /** Pairs of a rank list: "v" by 24 h volume in USD (the quote amount at its currency's USDT price), "c" by change; desc or asc. */
    fun ranked(sortBy: String?, orderBy: String?): List<JsonObject> {
        val sorted = pairs.values.filter { !isSwap(it.get("pair").asString) }.sortedBy {
            if (sortBy == "c") it.get("change").asBigDecimal else it.get("amount").asBigDecimal.multiply(price(currency(it.get("pair").asString)))
        }
        return if (orderBy == "asc") sorted else sorted.reversed()
    }

    private fun index(p: String) = JsonArray().apply {
        val o = pair(p)
        listOf(wire(p), "0", "", "", coin(p), currency(p), o.get("last").asString, o.get("high").asString, o.get("low").asString,
            o.get("change").asString, o.get("change").asString, o.get("volume").asString, o.get("amount").asString).forEach { add(it) }
        add(System.currentTimeMillis())
    }

    /** What a channel carries now, or null for an unknown channel. Channel names are those of apibooster's channels. */
    fun update(ch: String): JsonElement? = runCatching {
        val parts = ch.split('.')
        when {
            ch.endsWith(".ticker") && parts.size == 3 -> ticker(parts[1])
            parts.size >= 2 && parts[1] == "ticker" -> when (parts[0]) {
                "ALL" -> JsonArray().apply { pairs.values.forEach { add(it) } }
                "COLLATERAL" -> JsonArray().apply { collaterals().forEach { add(it) } }
                "CHANGEDESC" -> JsonArray().apply { ranked("c", "desc").forEach { add(it) } }
                "CHANGEASC" -> JsonArray().apply { ranked("c", "asc").forEach { add(it) } }
                else -> JsonArray().apply { ranked("v", "desc").forEach { add(it) } }
            }
            ch.endsWith(".trades") -> JsonObject().apply { add("e", trades(parts[1])) }
            ch.contains(".order_book.") -> depth(parts[1])
            ch.contains(".candles.") -> JsonObject().apply { add("e", candles(parts[1], parts[3], 1)) }
            ch.endsWith(".info") -> fundRate(parts[1])
            ch.endsWith("_indexMarket") -> index(ch.removeSuffix("_indexMarket"))
            ch.endsWith("TAGPRICE_kline_1min") -> JsonObject().apply { add("e", candles(ch.removeSuffix("TAGPRICE_kline_1min"), "1m", 2)) }
            else -> null
        }
    }.getOrNull()

    /** First push after a subscription: the full list for K-lines, else the same as an update. */
    fun snapshot(ch: String): JsonElement? = runCatching {
        val parts = ch.split('.')
        when {
            ch.contains(".candles.") -> JsonObject().apply { add("e", candles(parts[1], parts[3], 200)) }
            else -> update(ch)
        }
    }.getOrNull()

    fun collaterals(): List<JsonObject> = data.getAsJsonArray("coins").map { it.asJsonObject }
        .filter { it.get("collateral")?.asBoolean == true }
        .map { c -> JsonObject().apply {
            val s = c.get("symbol").asString
            addProperty("symbol", s); addProperty("last", price(s).toPlainString())
            addProperty("discount", c.get("discount")?.asString ?: "1"); addProperty("ratio", c.get("discount")?.asString ?: "1")
        } }

    /** USDT price of a coin, from its USDT pair. */
    fun price(coin: String): BigDecimal = if (coin == "USDT") BigDecimal.ONE else pairs["${coin}_USDT"]?.get("last")?.asBigDecimal ?: BigDecimal.ZERO
}
