// Stand-in exchange server for tests and the start command: the state that the app's calls change
// (users, sessions, favourites, balances, orders, positions, addresses, invites, red packets,
// devices) and the answer to every REST route. Read-only answers come from standin/data.json
// ("static"); the rest are computed from what the app sent. Codes of failed calls are those the app
// handles (2004 wrong password, 2013 not logged in, 3001 insufficient balance ...).
package exchange.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class User(val id: String, var email: String, var phone: String, var country: String, var pwd: String) {
    var totp = false
    var totpSecret = ""
    var visible = true
    var realName = 0
    var realNameDeny = ""
    var pendingPhone: Pair<String, String>? = null
    var phoneBound = false
    /** Applications to remove a lost security item: applyId, key, applyFlag, status (0 draft, 1 in review, 3 refused), content, photo. */
    val applications = mutableListOf<JsonObject>()
    var failed = 0
    var lang = "en"
    val fav = mutableListOf<String>()
    val wallet = HashMap<String, BigDecimal>()
    val trade = HashMap<String, BigDecimal>()
    val frozen = HashMap<String, BigDecimal>()
    /** Read by tests while the server adds to it: a copy-on-write list, so that a reader's walk sees no change midway. */
    val orders: MutableList<JsonObject> = CopyOnWriteArrayList()
    val positions = LinkedHashMap<String, JsonObject>()
    /** The last position closed whole on each symbol, answered empty (quantity 0, its id): the app clears a position's card by its id. */
    val closed = HashMap<String, JsonObject>()
    val leverage = HashMap<String, JsonObject>()
    val addrs = mutableListOf<JsonObject>()
    val bills = mutableListOf<JsonObject>()
    val deposits = mutableListOf<JsonObject>()
    val withdraws = mutableListOf<JsonObject>()
    val links = mutableListOf<JsonObject>()
    val packets = mutableListOf<JsonObject>()
    val devices = mutableListOf<JsonObject>()
    var whitelistOnly = false
    var collateral = HashMap<String, Boolean>()
    val addrAcl = HashMap<String, String>()
    var invitedBy: String? = null
    var back2 = "0"
    var registered: String = isoTime(System.currentTimeMillis())
    /** The ids of the Home shortcuts the user saved (null: the stand-in's defaults, those marked is_added). */
    var features: MutableList<Int>? = null
    /** The nickname the user set (null: none). */
    var nick: String? = null
}

/** A time as the app's date views read it: ISO-8601 in UTC with milliseconds. */
fun isoTime(ms: Long): String = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(ms))

class Exchange(private val srv: StandInServer) {
    private val data = srv.data
    val market = Market(data)
    val users = LinkedHashMap<String, User>()
    val sessions = HashMap<String, String>()
    private val pendingLogin = HashMap<String, String>()
    private val pendingRegister = HashMap<String, JsonObject>()
    private val confirmedReset = HashSet<String>()
    /** Object keys of the files uploaded to the upload host. */
    val uploads = mutableSetOf<String>()
    /** Notices read, per user (or "guest" without a session). */
    val readNotices = HashMap<String, MutableSet<String>>()
    private fun reader(c: Call) = sessions[c.sid] ?: "guest"
    /** Login QR codes a web page shows (qr_id to code); a code lives two minutes. */
    val qrCodes = LinkedHashMap<String, JsonObject>()
    /** Shares of red packets taken on the packets' web page: random to its claims (user_id, account, amount, cny, usd, time). */
    val claims = HashMap<String, MutableList<JsonObject>>()
    private val luck = java.util.Random()
    private fun packet(random: String?) = users.values.flatMap { it.packets }.firstOrNull { it.get("random").asString == random } ?: throw ApiError(3003, "red packet not found")
    private fun claimsOf(id: String) = claims.values.flatten().filter { it.get("user_id").asString == id }
    /** A user opens a red packet's web page and takes a share into the wallet: an equal part, or in a lucky one a random part of what is left (the last takes the rest). */
    fun claimRedPacket(random: String, userId: String): JsonObject {
        val p = packet(random); val me = users[userId] ?: throw ApiError(2013, "not logged in")
        val got = claims.getOrPut(random) { mutableListOf() }
        if (got.any { it.get("user_id").asString == userId }) throw ApiError(7024, "red packet already claimed")
        val left = p.get("number").asInt - got.size
        if (left <= 0) throw ApiError(7025, "no red packets left")
        val rest = bd(p.get("amount").asString).subtract(bd(p.get("out_amount").asString)); val unit = BigDecimal("0.00000001")
        val part = if (left == 1) rest else if (p.get("equalshare").asInt == 1) bd(p.get("amount").asString).divide(BigDecimal(p.get("number").asInt), 8, RoundingMode.DOWN)
            else rest.multiply(BigDecimal(luck.nextDouble() * 2 / left)).setScale(8, RoundingMode.DOWN).max(unit).min(rest.subtract(unit.multiply(BigDecimal(left - 1))))
        val coin = p.get("coin_symbol").asString; val usd = part.multiply(market.price(coin))
        add(me, me.wallet, coin, part, 5, "red packet")
        p.addProperty("out_amount", str(bd(p.get("out_amount").asString).add(part))); p.addProperty("out_number", "${got.size + 1}")
        return obj("user_id" to me.id, "account" to me.email.replace(Regex("(?<=.).(?=[^@]*@)"), "*"), "random" to random, "nickname" to p.get("nickname"), "equalshare" to p.get("equalshare"),
            "coin_symbol" to coin, "amount" to str(part), "cny" to str(usd.multiply(cnyRate()).setScale(2, RoundingMode.DOWN)), "usd" to str(usd.setScale(2, RoundingMode.DOWN)), "create_time" to isoTime(now())).also { got.add(it) }
    }
    /** A web page asks for a login QR code: the JSON text the code holds. */
    fun webLoginQr(): String { val id = next()
        qrCodes[id] = obj("qr_id" to id, "key" to UUID.randomUUID().toString().take(8), "isKTX" to "1", "platform" to "web", "device_id" to "web$id", "device_name" to "Web browser",
            "login_ip_address" to "127.0.0.1", "ip_province" to "Local", "created" to now(), "status" to 0)
        return obj("qr_id" to id).toString() }
    private fun qr(c: Call, keyed: Boolean): JsonObject { val q = qrCodes[c.str("qr_id")]
        if (q == null || now() - q.get("created").asLong > 120_000 || q.get("status").asInt == 2 || (keyed && q.get("key").asString != c.str("key"))) throw ApiError(2126, "QR code expired")
        return q }
    private var seq = 100000L
    private val code get() = data.get("verify_code").asString
    private val static = data.getAsJsonObject("static")
    /** The result of the calls whose answer the app reads as a plain string. */
    private val done = com.google.gson.JsonPrimitive("success")

    init {
        data.getAsJsonArray("users").forEach { e ->
            val o = e.asJsonObject
            val u = newUser(o.get("email").asString, o.get("phone")?.asString ?: "", o.get("country")?.asString ?: "", o.get("pwd").asString)
            o.getAsJsonObject("wallet")?.entrySet()?.forEach { u.wallet[it.key] = it.value.asBigDecimal }
            o.getAsJsonObject("trade")?.entrySet()?.forEach { u.trade[it.key] = it.value.asBigDecimal }
            o.getAsJsonArray("fav")?.forEach { u.fav.add(it.asString) }
            o.getAsJsonArray("deposits")?.forEach { e -> u.deposits.add(e.asJsonObject.deepCopy().apply { addProperty("id", next()); addProperty("to", "standin${u.id}${get("coin_symbol").asString.lowercase()}")
                addProperty("status", 2); addProperty("confirmCount", "12/12 "); addProperty("tx_id", "tx${seq}"); addProperty("scan_url", ""); addProperty("url", "")
                // Seeded deposits are dated relative to the server's start, so report periods take them in on any day.
                get("days_ago")?.let { addProperty("createdAt", isoTime(now() - it.asLong * 86_400_000L)) } }) }
        }
    }

    private fun next() = (++seq).toString()
    private fun now() = System.currentTimeMillis()
    private fun newUser(email: String, phone: String, country: String, pwd: String): User {
        val u = User(next(), email, phone, country, pwd)
        users[u.id] = u
        u.links.add(obj("id" to next(), "code" to "INV${u.id}", "desc" to "default", "user_id" to u.id, "is_default" to 1, "lv1_other_part" to "0", "lv1_self_part" to "0.2", "level" to 1))
        return u
    }

    private fun user(c: Call): User = users[sessions[c.sid] ?: throw ApiError(2013, "not logged in")]!!
    private fun find(name: String?): User? = users.values.firstOrNull { name != null && name.isNotEmpty() && (it.email.equals(name, true) || it.phone == name) }
    /** Wrong codes given in a row, per user (a guest: per email or phone given); a right code starts the count again, but after five none is taken. */
    private val codeFails = HashMap<String, Int>()
    // Every code a call carries, whether it came by email or SMS or from an authenticator app, is
    // accepted only when it equals the single verify_code of data.json, and the user's totpSecret
    // plays no part in the check. A real time-based one-time password, the kind that the otpauth
    // totp URI from ua/askForBindTotpAsk sets up, is instead derived from that secret and the
    // current time, so it changes with every time step.
    private fun checkCode(c: Call, vararg keys: String) {
        val given = keys.mapNotNull { c.str(it) }.filter { it.isNotEmpty() }
        val who = sessions[c.sid] ?: pendingLogin[c.sid] ?: (c.str("email") ?: c.str("phone"))?.let { find(it)?.id ?: it } ?: "guest"
        if (given.isEmpty() || given.any { it != code } || (codeFails[who] ?: 0) >= 5) throw ApiError(2015, "wrong verification code", mapOf("left" to maxOf(0, 5 - codeFails.merge(who, 1, Int::plus)!!)))
        codeFails.remove(who)
    }
    /** Five wrong login passwords lock the account: the login and the password-checked calls refuse it. */
    private fun checkUnlocked(u: User) { if (u.failed >= 5) throw ApiError(2011, "account locked") }
    /** A wrong login password given while logged in counts with the login's wrong passwords. */
    private fun wrongPwd(u: User): Nothing { u.failed++; throw ApiError(2004, "wrong password", mapOf("left" to maxOf(0, 5 - u.failed))) }

    /** The answer to a login: the session and what the account asks for next. */
    private fun loginReply(user: User, sid: String) = obj("session_id" to sid, "user_id" to user.id, "is_logned" to 1, "is_totp" to if (user.totp) 1 else 0, "is_phone" to if (user.phone.isEmpty()) 0 else 1,
        "email" to user.email, "phone" to user.phone, "country_code" to user.country, "needTotp" to if (user.totp) 1 else 0, "needEmailVerifiy" to 0,
        "is_real_name" to user.realName, "createdAt" to "2024-01-01 00:00:00")

    /** Id tokens that the Google sign-in stand-in gave out, and the Google account's email each stands for. */
    val googleTokens = HashMap<String, String>()

    private fun login(c: Call, u: User, pending: Boolean): String {
        val sid = UUID.randomUUID().toString().replace("-", "")
        if (pending) pendingLogin[sid] = u.id else sessions[sid] = u.id
        c.newSession = sid
        u.devices.removeAll { it.get("device_id").asString == (c.str("device_id") ?: "") }
        u.devices.add(obj("id" to next(), "device_id" to (c.str("device_id") ?: ""), "device_name" to (c.str("device_name") ?: c.str("platform") ?: "Android"),
            "sid" to sid, "last_login_time" to now(), "ip" to "127.0.0.1", "current" to 1))
        return sid
    }

    // ------------------------------------------------------------------ JSON helpers

    fun obj(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, tree(v)) } }
    private fun tree(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is BigDecimal -> com.google.gson.JsonPrimitive(v.stripTrailingZeros().toPlainString())
        else -> srv.gson.toJsonTree(v)
    }
    private fun arr(items: Iterable<Any?>) = JsonArray().also { a -> items.forEach { a.add(tree(it)) } }
    private fun page(c: Call, rows: List<JsonElement>): JsonObject {
        val size = c.int("size", c.int("limit", c.int("pageSize", 20))).coerceIn(1, 1000)
        val pg = c.int("page", 1).coerceAtLeast(1)
        val part = rows.drop((pg - 1) * size).take(size)
        return obj("count" to rows.size, "page" to pg, "rows" to arr(part), "list" to arr(part), "items" to arr(part))
    }
    private fun bd(s: String?) = s?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    private fun str(v: BigDecimal) = v.stripTrailingZeros().toPlainString()
    private fun iso(ms: Long) = java.time.Instant.ofEpochMilli(ms).toString().let { if (it.length == 20) it.replace("Z", ".000Z") else it }
    private fun ms(s: String?) = s?.takeIf { it.isNotEmpty() }?.let { runCatching { java.time.Instant.parse(it).toEpochMilli() }.getOrNull() }
    /** CNY per 1 USD, from the stand-in's currency table (which gives each currency's worth of 1 CNY). */
    private fun cnyRate() = static.getAsJsonObject("pu/currency/rate").getAsJsonObject("rates").let { bd(it.get("CNY").asString).divide(bd(it.get("USD").asString), 8, RoundingMode.HALF_UP).stripTrailingZeros() }

    /** A coin and one of its chains, found by chain symbol, chain id or coin symbol (its first chain). */
    private fun chainOf(s: String): Pair<JsonObject, JsonObject> {
        data.getAsJsonArray("coins").map { it.asJsonObject }.forEach { coin ->
            coin.getAsJsonArray("chains").map { it.asJsonObject }.firstOrNull { it.get("symbol").asString == s || it.get("id").asString == s }?.let { return coin to it }
        }
        val coin = coinInfo(s)
        return coin to (coin.getAsJsonArray("chains")?.firstOrNull()?.asJsonObject ?: throw ApiError(3002, "unknown coin $s"))
    }

    /** Whitelisted addresses (addr_type 1), then the other addresses withdrawn to (common, addr_type 2). */
    private fun addrBook(u: User): List<JsonObject> {
        val white = u.addrs.filter { it.has("addr_id") }
        val common = u.withdraws.filter { w -> white.none { it.get("address").asString == w.get("to_address").asString } }.distinctBy { it.get("to_address").asString }.map { w ->
            val (info, chain) = chainOf(w.get("coin_symbol").asString)
            obj("id" to "c" + w.get("id").asString, "name" to (w.get("comment")?.takeIf { !it.isJsonNull }?.asString ?: ""), "general_symbol" to info.get("symbol").asString,
                "full_name" to (info.get("name")?.asString ?: ""), "chain_type" to chain.get("chainType").asString, "chain" to chain, "address" to w.get("to_address").asString,
                "address_tag" to (w.get("memo")?.takeIf { !it.isJsonNull }?.asString ?: ""), "addr_type" to "2", "createdAt" to w.get("createdAt").asString) }
        return white + common
    }

    /** Bill-type codes under a node of the bill tree (the node's own code and its children's). */
    private fun billTypes(node: JsonObject): List<Int> =
        listOf(node.get("bill_type")?.asInt ?: -1) + (node.getAsJsonArray("children")?.flatMap { billTypes(it.asJsonObject) } ?: emptyList())

    private fun treeNode(nodes: JsonArray?, id: Int): JsonObject? {
        nodes?.forEach { n -> val o = n.asJsonObject; if (o.get("id").asInt == id) return o; treeNode(o.getAsJsonArray("children"), id)?.let { return it } }
        return null
    }

    /** The bills of one account, filtered by bill-type node, coin, in/out and time as the bill screens ask. */
    private fun bills(c: Call, u: User): List<JsonObject> {
        val acct = c.str("account_type")?.takeIf { it.isNotEmpty() }
        val types = c.str("tree_id")?.toDoubleOrNull()?.toInt()?.let { treeNode(static.getAsJsonArray("tf/bills/getTree"), it) }?.let { billTypes(it) }
        // The app sends the last day's midnight as to_time: that day is included whole.
        val from = ms(c.str("from_time")); val to = ms(c.str("to_time"))
        val inOut = c.int("in_or_out", 0)
        return u.bills.filter { b -> (acct == null || b.get("account_type").asString == acct) && (types == null || b.get("bill_type").asInt in types) &&
            (c.str("symbol").isNullOrEmpty() || b.get("symbol").asString == c.str("symbol")) && (from == null || b.get("time").asLong >= from) &&
            (to == null || b.get("time").asLong < to + 86_400_000L) && (inOut != 1 || bd(b.get("change_amount").asString).signum() > 0) }
    }

    // ------------------------------------------------------------------ balances

    private fun add(u: User, book: HashMap<String, BigDecimal>, coin: String, amount: BigDecimal, type: Int, comment: String) {
        val after = (book[coin] ?: BigDecimal.ZERO).add(amount)
        if (after.signum() < 0) throw ApiError(3001, "insufficient balance")
        book[coin] = after
        u.bills.add(0, obj("id" to next(), "symbol" to coin, "change_amount" to str(amount), "result" to str(after), "fee" to "0", "fee_symbol" to coin,
            "comment" to comment, "bill_type" to type, "account_type" to if (book === u.wallet) 1 else 2, "createdAt" to iso(now()), "updatedAt" to iso(now()),
            "asset" to coin, "amount" to str(amount), "balance" to str(after), "time" to now(), "type" to when (type) { 1 -> "trade"; 2 -> if (comment == "close position") "pnl" else "trade"; 0, 3 -> "transfer"; else -> comment }))
        pushAssets(u, coin)
    }

    /** What of a coin in the trading account is not held by open orders. */
    private fun free(u: User, coin: String) = (u.trade[coin] ?: BigDecimal.ZERO).subtract(u.frozen[coin] ?: BigDecimal.ZERO)

    private fun freeze(u: User, coin: String, amount: BigDecimal) {
        if (amount > free(u, coin)) throw ApiError(3001, "insufficient balance")
        u.frozen[coin] = (u.frozen[coin] ?: BigDecimal.ZERO).add(amount)
    }

    private fun unfreeze(u: User, coin: String, amount: BigDecimal) {
        u.frozen[coin] = (u.frozen[coin] ?: BigDecimal.ZERO).subtract(amount).max(BigDecimal.ZERO)
    }

    private fun coinInfo(s: String): JsonObject = data.getAsJsonArray("coins").map { it.asJsonObject }.firstOrNull { it.get("symbol").asString == s }
        ?: obj("symbol" to s, "name" to s)

    /** A coin's information page: its figures from data.json ("coin_about"), its market value the circulating supply at the stand-in's
     *  price; the white paper and the description are lists by language, sent as JSON text, as the app parses them. */
    private fun describe(s: String): JsonObject {
        val about = data.getAsJsonObject("coin_about")?.getAsJsonObject(s)?.deepCopy() ?: JsonObject()
        val price = market.price(s)
        return about.apply {
            addProperty("coin_symbol", s); addProperty("name", coinInfo(s).get("name")?.asString ?: s); addProperty("price", str(price))
            addProperty("icon_url", "${srv.apiUrl}/appimg/$s.png")
            addProperty("market_value", str(bd(get("supply_amount")?.asString).multiply(price).setScale(2, RoundingMode.HALF_UP)))
            listOf("white_paper", "describe_summary").forEach { addProperty(it, (get(it) ?: JsonArray()).toString()) }
        }
    }

    /** One futures pair's settings, as the contract information page reads them (it names the pair as "BTC_USDT"): its limits from
     *  data.json (leverage, limit_order_number, price step), the open interest from the positions held here, the insurance fund's
     *  latest balance. */
    private fun pairSetting(p: String): JsonObject = market.pair(p).deepCopy().apply {
        val sc = get("price_scale")?.asInt ?: 2
        addProperty("symbol", get("pair").asString)
        // The app reads the price step as a count of the price scale's units (scale 1, step 0.1: 1).
        addProperty("price_increment", str((get("price_increment")?.asBigDecimal ?: BigDecimal.ONE.movePointLeft(sc)).movePointRight(sc)))
        addProperty("open_interest", str(users.values.fold(BigDecimal.ZERO) { a, u -> a.add(bd(u.positions[p]?.get("quantity")?.asString).abs()) }))
        addProperty("safemargin", data.getAsJsonArray("insurance_fund").map { it.asJsonObject }.filter { it.get("symbol").asString == market.currency(p) }
            .maxByOrNull { it.get("createdAt").asLong }?.get("amount")?.asString ?: "0")
    }

    private fun coinRow(u: User, s: String, book: HashMap<String, BigDecimal>): JsonObject {
        val total = book[s] ?: BigDecimal.ZERO
        val fz = if (book === u.trade) u.frozen[s] ?: BigDecimal.ZERO else BigDecimal.ZERO
        val info = coinInfo(s)
        val usd = total.multiply(market.price(s))
        return obj("symbol" to s, "coin_symbol" to s, "name" to (info.get("name")?.asString ?: s), "icon_url" to "${srv.apiUrl}/appimg/$s.png",
            "balance" to str(total.subtract(fz)), "balanceUnify" to str(unify(u, s, book, total.subtract(fz))), "freeze" to str(fz), "totalBalance" to str(total), "withdrawable" to str(total.subtract(fz)),
            "USDValue" to str(usd), "CNYValue" to str(usd.multiply(cnyRate())), "BTCValue" to str(usd.divide(market.price("BTC").max(BigDecimal.ONE), 8, RoundingMode.DOWN)),
            "last" to str(market.price(s)), "isC" to (info.get("collateral")?.asBoolean ?: false), "collateral" to (u.collateral[s] ?: false), "deposit_type" to (info.get("deposit_type")?.asInt ?: 0),
            "discount" to (info.get("discount")?.asString ?: "1"), "ratio" to (info.get("discount")?.asString ?: "1"),
            "enable_deposit" to 1, "enable_withdraw" to 1, "posMargin" to "0", "crossMargin" to "0", "orderMargin" to "0", "unprofit" to "0", "crossUnprofit" to "0")
    }

    /** The trading account's USDT margin balance: its free USDT plus each coin the user made collateral, at its price and discount. */
    private fun unify(u: User, s: String, book: HashMap<String, BigDecimal>, free: BigDecimal): BigDecimal =
        if (book !== u.trade || s != "USDT") free else u.collateral.filter { it.value && it.key != "USDT" }.keys.fold(free) { a, c ->
            a.add(free(u, c).multiply(market.price(c)).multiply(bd(coinInfo(c).get("discount")?.asString ?: "1")))
        }

    private fun pushAssets(u: User, coin: String) =
        srv.pushUser(u.id, "account", coinRow(u, coin, if (u.trade.containsKey(coin)) u.trade else u.wallet))

    private fun accounts(u: User): JsonObject {
        val coins = (data.getAsJsonArray("coins").map { it.asJsonObject.get("symbol").asString } + u.wallet.keys + u.trade.keys).distinct()
        val main = coins.map { coinRow(u, it, u.wallet) }
        val trade = coins.map { coinRow(u, it, u.trade) }
        fun eq(rows: List<JsonObject>): JsonObject {
            val usdt = rows.fold(BigDecimal.ZERO) { a, r -> a.add(bd(r.get("USDValue").asString)) }
            return obj("equsdt" to str(usdt), "eqcny" to str(usdt.multiply(cnyRate())), "eqbtc" to str(usdt.divide(market.price("BTC").max(BigDecimal.ONE), 8, RoundingMode.DOWN)))
        }
        val margin = u.positions.values.fold(BigDecimal.ZERO) { a, p -> a.add(bd(p.get("posMargin").asString)) }
        val unprofit = u.positions.values.fold(BigDecimal.ZERO) { a, p -> a.add(bd(p.get("ps").asString)) }
        val assetmap = JsonObject().also { m -> coins.forEach { s -> m.add(s, obj("asset" to s, "name" to (coinInfo(s).get("name")?.asString ?: s), "icon_url" to "${srv.apiUrl}/appimg/$s.png")) } }
        return obj("main" to arr(main), "trade" to arr(trade), "arr" to arr(trade), "assetmap" to assetmap,
            "posmap" to obj("USDT" to obj("posMargin" to str(margin), "crossMargin" to "0", "orderMargin" to "0", "unprofit" to str(unprofit), "crossUnprofit" to "0")),
            "eq" to eq(main + trade), "mainEq" to eq(main), "tradeEq" to eq(trade), "profit" to obj("total" to str(today(u).add(unprofit)), "trade" to str(today(u).add(unprofit))))
    }

    // ------------------------------------------------------------------ orders

    private fun orderRow(u: User, o: JsonObject) = o.deepCopy().also { it.addProperty("user_id", u.id) }

    private fun place(c: Call, u: User): JsonObject {
        val symbol = market.wire(c.req("symbol"))
        val swap = market.isSwap(symbol)
        val pairRow = market.pair(symbol)
        val type = c.str("type") ?: "limit"
        // A trigger (plan) order rests untriggered; its margin is counted at the trigger price when it is to fill at market.
        val plan = type.startsWith("trigger")
        val signed = bd(c.str("quantity") ?: c.str("amount"))
        val side = c.int("order_side", 0)
        val buy = if (side > 0) side == 1 || side == 4 else signed.signum() >= 0
        var qty = signed.abs()
        val last = market.last(symbol)
        val price = if (type == "market") last else if (type == "trigger") bd(c.req("trigger_price")) else bd(c.str("price"))
        if (!swap && type == "market" && qty.signum() == 0) qty = bd(c.str("money")).divide(last, 8, RoundingMode.DOWN)
        checkSize(symbol, qty, price)
        val close = c.str("close") == "true" || side == 3 || side == 4
        val lev = bd(c.str("leverage")).takeIf { it.signum() > 0 } ?: BigDecimal(levOf(u, symbol))
        val cv = bd(pairRow.get("contract_value")?.asString).takeIf { it.signum() > 0 } ?: BigDecimal.ONE
        val cost = if (swap) (if (close) BigDecimal.ZERO else price.multiply(qty).multiply(cv).divide(lev, 8, RoundingMode.UP)) else if (buy) price.multiply(qty) else qty
        val costCoin = if (swap || buy) market.currency(symbol) else market.coin(symbol)
        if (swap && close) {
            val pos = u.positions[symbol]
            val held = bd(pos?.get("quantity")?.asString)
            if (pos == null || (buy && held.signum() >= 0) || (!buy && held.signum() <= 0) || qty > held.abs()) throw ApiError(3005, "no position to close")
        } else freeze(u, costCoin, cost)
        val o = obj("orderId" to next(), "id" to "", "product" to symbol, "pair" to symbol, "market" to if (swap) "lpc" else "spot", "type" to type,
            "side" to if (buy) "buy" else "sell", "price" to str(price), "quantity" to str(qty), "amount" to str(qty), "executedQty" to "0", "deal_amount" to "0",
            "executedCost" to "0", "status" to "accepted", "createTime" to now(), "updateTime" to now(), "createdAt" to now(),
            "coin_symbol" to market.coin(symbol), "currency_symbol" to market.currency(symbol), "order_side" to if (side > 0) side else if (buy) 1 else 2,
            "order_type" to if (type == "limit") 2 else 1, "leverage" to str(lev), "marginMethod" to (c.str("marginMethod") ?: "cross"),
            "positionMerge" to (c.str("positionMerge") ?: if (buy) "long" else "short"), "close" to close, "fz" to str(cost), "costCoin" to costCoin, "fees" to JsonArray())
        o.addProperty("id", o.get("orderId").asString); o.addProperty("feeUnit", if (buy && !swap) market.coin(symbol) else market.currency(symbol))
        if (close) o.addProperty("profit", "0")
        tpslKeys.forEach { (k, f) -> c.str(k)?.let { o.addProperty(f, it) } }
        if (plan) { o.addProperty("status", "untriggered"); o.addProperty("triggerValue", c.req("trigger_price")); o.addProperty("triggerAbove", bd(c.str("trigger_price")) > last) }
        u.orders.add(0, o)
        val marketable = !plan && (type == "market" || (buy && price >= last) || (!buy && price <= last))
        if (marketable) fill(u, o) else pushOrder(u, o)
        return o
    }

    private fun fill(u: User, o: JsonObject) {
        val symbol = o.get("product").asString
        val buy = o.get("side").asString == "buy"
        val qty = bd(o.get("quantity").asString)
        val px = market.last(symbol)
        val fz = bd(o.get("fz").asString)
        val costCoin = o.get("costCoin").asString
        unfreeze(u, costCoin, fz)
        val rate = bd(market.pair(symbol).get("taker_fee")?.asString)
        if (market.isSwap(symbol)) { fillSwap(u, o, px); swapFee(u, o, px, rate) } else {
            val coin = market.coin(symbol); val cur = market.currency(symbol)
            val value = px.multiply(qty)
            if (buy) {
                add(u, u.trade, cur, value.negate(), 1, "spot buy")
                add(u, u.trade, coin, qty.subtract(qty.multiply(rate)), 1, "spot buy")
            } else {
                add(u, u.trade, coin, qty.negate(), 1, "spot sell")
                add(u, u.trade, cur, value.subtract(value.multiply(rate)), 1, "spot sell")
            }
            o.add("fees", arr(listOf(obj("symbol" to if (buy) coin else cur, "amount" to str((if (buy) qty else value).multiply(rate))))))
        }
        market.trade(symbol, px, qty, buy)
        o.addProperty("executedQty", str(qty)); o.addProperty("deal_amount", str(qty))
        o.addProperty("executedCost", str(px.multiply(qty))); o.addProperty("avgPrice", str(px))
        o.addProperty("status", "filled"); o.addProperty("updateTime", now())
        val fee = o.getAsJsonArray("fees").firstOrNull()?.asJsonObject
        o.add("fills", arr(listOf(obj("id" to next(), "orderId" to o.get("orderId").asString, "product" to symbol, "price" to str(px), "quantity" to str(qty),
            "side" to o.get("side").asString, "fee" to (fee?.get("amount")?.asString ?: "0"), "createTime" to now(), "liquidity" to "taker",
            "time" to now(), "taker" to true, "money" to str(px.multiply(qty)), "feeUnit" to (fee?.get("symbol")?.asString ?: costCoin),
            "feeValue" to str(bd(fee?.get("amount")?.asString).multiply(if (buy && fee != null && !market.isSwap(symbol)) px else BigDecimal.ONE))))))
        o.addProperty("deal_price", str(px)); o.addProperty("deal_money", str(px.multiply(qty))); o.addProperty("updatedAt", now())
        pushOrder(u, o)
    }

    /** A futures fill pays the taker fee on its value in USDT; the order lists it among its fees (asset, amount, USDT value). */
    private fun swapFee(u: User, o: JsonObject, px: BigDecimal, rate: BigDecimal) {
        val cv = bd(market.pair(o.get("product").asString).get("contract_value")?.asString).takeIf { it.signum() > 0 } ?: BigDecimal.ONE
        val fee = px.multiply(bd(o.get("quantity").asString)).multiply(cv).multiply(rate).setScale(8, RoundingMode.UP)
        if (fee.signum() > 0) add(u, u.trade, "USDT", fee.negate(), 2, "fee")
        o.add("fees", arr(listOf(obj("asset" to "USDT", "symbol" to "USDT", "amount" to str(fee), "value" to str(fee)))))
    }

    private fun fillSwap(u: User, o: JsonObject, px: BigDecimal) {
        val symbol = o.get("product").asString
        val cv = bd(market.pair(symbol).get("contract_value")?.asString).takeIf { it.signum() > 0 } ?: BigDecimal.ONE
        val signed = bd(o.get("quantity").asString).let { if (o.get("side").asString == "buy") it else it.negate() }
        val pos = u.positions[symbol]
        val held = bd(pos?.get("quantity")?.asString)
        val lev = bd(o.get("leverage").asString).max(BigDecimal.ONE)
        if (pos == null || held.signum() == 0 || held.signum() == signed.signum()) {
            val margin = px.multiply(signed.abs()).multiply(cv).divide(lev, 8, RoundingMode.UP)
            add(u, u.trade, "USDT", margin.negate(), 2, "open position")
            val newQty = held.add(signed)
            val entry = if (held.signum() == 0) px else bd(pos!!.get("entryPrice").asString).multiply(held.abs()).add(px.multiply(signed.abs())).divide(newQty.abs(), 8, RoundingMode.HALF_UP)
            // initMargin is the initial margin rate (1 / leverage): the margin pop keeps amount × entry × rate and lets the rest be removed.
            val rate = BigDecimal.ONE.divide(lev, 8, RoundingMode.DOWN)
            u.positions[symbol] = obj("id" to (pos?.get("id")?.asString ?: next()), "symbol" to symbol, "quantity" to str(newQty), "closableQty" to str(newQty.abs()),
                "entryPrice" to str(entry), "leverage" to str(lev), "marginMethod" to o.get("marginMethod").asString, "mergeMode" to "longshort",
                "posMargin" to str(bd(pos?.get("posMargin")?.asString).add(margin)), "initMargin" to str(rate),
                "contractValue" to str(cv), "pf" to str(entry.multiply(BigDecimal.ONE.subtract(rate.multiply(BigDecimal(newQty.signum()))))),
                "pp" to "0", "ps" to "0")
            // TP/SL sent with the order wait on the position it opened or added to, as its untriggered take-profit and stop.
            listOf(Triple("take-profit", "tw", "pw"), Triple("stop", "tl", "pl")).forEach { (t, tr, lp) -> o.get(tr)?.asString?.let { trig -> u.positions[symbol]!!.addProperty(tr, trig)
                planClose(Call("order", obj("symbol" to symbol, "type" to if (o.has(lp)) "$t-limit" else t, "trigger_price" to trig, "price" to (o.get(lp)?.asString ?: "0"), "quantity" to o.get("quantity").asString), null), u) } }
        } else {
            val closing = signed.abs().min(held.abs())
            val share = closing.divide(held.abs(), 8, RoundingMode.HALF_UP)
            val margin = bd(pos.get("posMargin").asString)
            val back = margin.multiply(share)
            val pnl = px.subtract(bd(pos.get("entryPrice").asString)).multiply(closing).multiply(cv).multiply(BigDecimal(held.signum()))
            add(u, u.trade, "USDT", back.add(pnl), 2, "close position")
            u.bills[0].addProperty("pnl", str(pnl))
            o.addProperty("profit", str(pnl)); o.addProperty("price_open", pos.get("entryPrice").asString); o.addProperty("positionId", pos.get("id").asString)
            val left = held.add(signed.signum().toBigDecimal().multiply(closing))
            // A position closed whole takes its resting close orders (limit closes, TP/SL) with it.
            if (left.signum() == 0) { u.positions.remove(symbol); u.closed[symbol] = pos.deepCopy().apply { listOf("quantity", "closableQty", "posMargin").forEach { addProperty(it, "0") } }
                u.orders.filter { it !== o && it.get("product").asString == symbol && it.get("close").asBoolean && it.get("status").asString in setOf("accepted", "untriggered") }.forEach { cancel(u, it) }
            } else {
                pos.addProperty("quantity", str(left)); pos.addProperty("closableQty", str(left.abs()))
                pos.addProperty("posMargin", str(margin.subtract(back)))
            }
        }
        pushPosition(u, symbol)
    }

    /** A take-profit or stop-loss changes what its position's pp/ps answer: the position is pushed after it. */
    private fun pushOrder(u: User, o: JsonObject) {
        srv.pushUser(u.id, "order", o)
        if (o.get("type").asString in tpsl) o.get("product").asString.takeIf { it in u.positions }?.let { pushPosition(u, it) }
    }

    private fun pushPosition(u: User, symbol: String) = srv.pushUser(u.id, "position", u.positions[symbol]?.let { shown(u, it) } ?: obj("symbol" to symbol, "quantity" to "0"))

    /** A position as the app reads it, answered and pushed alike: pp, ps the amount its untriggered take-profits, stops already close (the app offers the rest). */
    private fun shown(u: User, p: JsonObject) = p.deepCopy().apply {
        listOf("pp" to "take-profit", "ps" to "stop").forEach { (f, t) -> addProperty(f, str(u.orders.filter { it.get("product") == p.get("symbol") && it.get("status").asString == "untriggered"
            && it.get("type").asString.removeSuffix("-limit") == t }.fold(BigDecimal.ZERO) { a, o -> a.add(bd(o.get("quantity").asString)) })) }
        addProperty("markPrice", str(market.last(p.get("symbol").asString)))
    }

    /** An order's amount and price against the pair's limits, with the app's error codes. */
    private fun checkSize(symbol: String, qty: BigDecimal, price: BigDecimal) {
        if (qty.signum() <= 0 || price.signum() <= 0) throw ApiError(3004, "amount too small")
        val pairRow = market.pair(symbol); val min = bd(pairRow.get("min_order_size")?.asString); val max = bd(pairRow.get("max_order_size")?.asString)
        if (qty < min) throw ApiError(3004, "amount below minimum", mapOf("min_amount" to min.toDouble(), "symbol" to symbol))
        if (max.signum() > 0 && qty > max) throw ApiError(3007, "amount above maximum", mapOf("max" to str(max), "current" to str(qty), "symbol" to symbol))
    }

    /** The TP/SL an order carries: the keys the app sends, the fields the order keeps. */
    private val tpslKeys = listOf("profit_price" to "tw", "loss_price" to "tl", "exec_profit_price" to "pw", "exec_loss_price" to "pl")

    /** The modify page's order (cancel_order_id): the resting order takes the new price and amount, its margin frozen anew at them; once marketable it fills. */
    private fun modify(c: Call, u: User): JsonObject {
        val o = u.orders.firstOrNull { it.get("orderId").asString == c.str("cancel_order_id") && it.get("status").asString == "accepted" } ?: throw ApiError(3003, "order not found")
        val symbol = o.get("product").asString; val pairRow = market.pair(symbol); val last = market.last(symbol); val atMarket = c.int("order_type", 2) == 1
        val price = if (atMarket) last else bd(c.str("price")); val qty = bd(c.str("amount")).abs()
        checkSize(symbol, qty, price)
        val cv = bd(pairRow.get("contract_value")?.asString).takeIf { it.signum() > 0 } ?: BigDecimal.ONE
        val cost = if (o.get("close").asBoolean) BigDecimal.ZERO else price.multiply(qty).multiply(cv).divide(bd(o.get("leverage").asString), 8, RoundingMode.UP)
        val coin = o.get("costCoin").asString; val was = bd(o.get("fz").asString)
        unfreeze(u, coin, was)
        try { freeze(u, coin, cost) } catch (e: ApiError) { freeze(u, coin, was); throw e }
        o.addProperty("price", str(price)); o.addProperty("quantity", str(qty)); o.addProperty("amount", str(qty)); o.addProperty("fz", str(cost))
        o.addProperty("type", if (atMarket) "market" else "limit"); o.addProperty("order_type", if (atMarket) 1 else 2); o.addProperty("updateTime", now())
        tpslKeys.forEach { (k, f) -> c.str(k)?.let { o.addProperty(f, it) } ?: o.remove(f) }
        val buy = o.get("side").asString == "buy"
        if (atMarket || (buy && price >= last) || (!buy && price <= last)) fill(u, o) else pushOrder(u, o)
        return o
    }

    /** A pair with resting orders and no position answers an empty position (id "0", quantity 0), whose leverage and mode the modify page reads. */
    private fun noPositions(u: User) = u.orders.filter { it.get("market").asString == "lpc" && it.get("status").asString == "accepted" && it.get("product").asString !in u.positions }
        .distinctBy { it.get("product").asString }.map { o -> obj("id" to "0", "symbol" to o.get("product").asString, "quantity" to "0", "closableQty" to "0", "entryPrice" to "0",
            "leverage" to o.get("leverage").asString, "marginMethod" to o.get("marginMethod").asString, "mergeMode" to "longshort", "posMargin" to "0", "initMargin" to "0",
            "contractValue" to "0", "pf" to "0", "pp" to "0", "ps" to "0", "markPrice" to str(market.last(o.get("product").asString))) }

    private fun cancel(u: User, o: JsonObject) {
        if (o.get("status").asString != "accepted" && o.get("status").asString != "untriggered") return
        unfreeze(u, o.get("costCoin").asString, bd(o.get("fz").asString))
        o.addProperty("status", "cancelled"); o.addProperty("updateTime", now()); o.addProperty("updatedAt", now())
        pushOrder(u, o)
    }

    /** Open limit orders that the market price has reached fill on the next look. */
    private fun matchOpen(u: User) {
        u.orders.filter { it.get("status").asString == "untriggered" && it.has("triggerAbove") }.forEach { o ->
            val last = market.last(o.get("product").asString)
            val trig = bd(o.get("triggerValue").asString)
            if (if (o.get("triggerAbove").asBoolean) last >= trig else last <= trig) {
                o.addProperty("status", "accepted"); o.addProperty("type", if (o.get("type").asString == "trigger") "market" else "limit")
                if (o.get("type").asString == "market") fill(u, o) else pushOrder(u, o)
            }
        }
        u.orders.filter { it.get("status").asString == "accepted" }.forEach { o ->
            val last = market.last(o.get("product").asString)
            val px = bd(o.get("price").asString)
            if ((o.get("side").asString == "buy" && px >= last) || (o.get("side").asString == "sell" && px <= last)) fill(u, o)
        }
        // A take-profit or stop-loss whose trigger the price has reached closes its part of the position.
        u.orders.filter { it.get("status").asString == "untriggered" && it.get("type").asString in tpsl }.forEach { o ->
            val last = market.last(o.get("product").asString); val t = bd(o.get("triggerValue").asString)
            val rise = o.get("type").asString.startsWith("take-profit") == (o.get("side").asString == "sell")
            if (if (rise) last >= t else last <= t) { o.addProperty("status", "triggered"); o.addProperty("updateTime", now())
                val sell = o.get("side").asString == "sell"; val limit = bd(o.get("price").asString).signum() > 0
                runCatching { place(Call("order", obj("symbol" to o.get("product").asString, "type" to if (limit) "limit" else "market", "price" to o.get("price").asString,
                    "quantity" to (if (sell) "-" else "") + o.get("quantity").asString, "close" to "true", "order_side" to if (sell) 3 else 4), null), u) } }
        }
    }

    /** The type codes the order lists filter by (type=16,17,32,33 ...). */
    private val typeCodes = mapOf("limit" to 0, "market" to 1, "take-profit" to 16, "take-profit-limit" to 17, "stop" to 32, "stop-limit" to 33,
        "trailing-stop" to 48, "trigger" to 64, "trigger-limit" to 65)
    private val tpsl = setOf("take-profit", "take-profit-limit", "stop", "stop-limit")

    /** A take-profit or stop-loss on a position: it waits untriggered until the price reaches its trigger. */
    private fun planClose(c: Call, u: User): JsonObject {
        val symbol = market.wire(c.req("symbol"))
        val pos = u.positions[symbol]; val held = bd(pos?.get("quantity")?.asString); val qty = bd(c.str("quantity")).abs()
        if (pos == null || qty.signum() == 0 || qty > held.abs()) throw ApiError(3005, "no position to close")
        if (bd(c.str("trigger_price")).signum() <= 0) throw ApiError(3004, "trigger price missing")
        val o = obj("orderId" to next(), "product" to symbol, "pair" to symbol, "market" to "lpc", "type" to c.req("type"), "side" to if (held.signum() > 0) "sell" else "buy",
            "price" to str(bd(c.str("price"))), "quantity" to str(qty), "amount" to str(qty), "triggerValue" to str(bd(c.str("trigger_price"))), "positionId" to pos.get("id").asString,
            "status" to "untriggered", "createTime" to now(), "updateTime" to now(), "createdAt" to now(), "executedQty" to "0", "deal_amount" to "0", "executedCost" to "0",
            "coin_symbol" to market.coin(symbol), "currency_symbol" to market.currency(symbol), "order_side" to if (held.signum() > 0) 3 else 4, "leverage" to pos.get("leverage").asString,
            "marginMethod" to pos.get("marginMethod").asString, "positionMerge" to if (held.signum() > 0) "long" else "short", "close" to true, "fz" to "0", "costCoin" to "USDT", "fees" to JsonArray(), "profit" to "0")
        o.addProperty("id", o.get("orderId").asString)
        u.orders.add(0, o); pushOrder(u, o)
        return o
    }

    private fun orders(c: Call, u: User): List<JsonObject> {
        matchOpen(u)
        val mkt = c.str("market")
        val sym = c.str("symbol")?.takeIf { it.isNotEmpty() }?.let { market.wire(it) }
        val open = c.str("status")?.let { it == "unsettled" }
        val side = when (c.int("side", 0)) { 1 -> "buy"; -1 -> "sell"; else -> null }
        val types = c.str("type")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.isNotEmpty() }
        return u.orders.filter { o ->
            (mkt == null || o.get("market").asString == mkt) && (sym == null || o.get("product").asString == sym) &&
                (open == null || open == (o.get("status").asString == "accepted" || o.get("status").asString == "untriggered")) &&
                (types == null || typeCodes[o.get("type").asString] in types) && (side == null || o.get("side").asString == side)
        }.map { orderRow(u, it) }
    }

    private fun levOf(u: User, symbol: String) = u.leverage[symbol]?.get("current")?.asString?.toIntOrNull()
        ?: market.pair(symbol).get("default_leverage")?.asInt ?: 10

    private fun leverRow(u: User, symbol: String): JsonObject {
        val l = u.leverage[symbol]
        val lev = levOf(u, symbol)
        // The app reads an isolated mode with its position merge ("isolate_longshort"), as it keeps it itself.
        return obj("current" to (l?.get("method")?.asString ?: "cross").let { if (it == "cross") it else it + "_longshort" }, "cross" to obj("both" to lev, "long" to lev, "short" to lev, "none" to lev),
            "isolate" to obj("both" to lev, "long" to lev, "short" to lev, "none" to lev))
    }

    // ------------------------------------------------------------------ routes

    fun handle(c: Call): JsonElement {
        val r = c.route
        val u: () -> User = { user(c) }
        return when (r) {
            // ---- start-up and public data
            "pu/address/getInfo" -> obj("host" to srv.apiUrl, "share" to srv.apiUrl, "hosts" to arr(listOf(srv.apiUrl)), "shares" to arr(listOf(srv.apiUrl)))
            "pu/defines/errors" -> data.getAsJsonObject("errors").deepCopy().apply { addProperty("updated", 1) }
            "pu/pairArea/getAllPairs" -> obj("spot" to arr(market.pairs.values.filter { !market.isSwap(it.get("pair").asString) }),
                "contract" to arr(market.pairs.values.filter { market.isSwap(it.get("pair").asString) }))
            "pu/pairArea/getPairsByArea" -> page(c, market.pairs.values.filter { it.get("area_id").asString == c.str("id") })
            "pu/pair/holdCoinPairs" -> {
                val held = (u().trade.filter { it.value.signum() > 0 }.keys + u().wallet.filter { it.value.signum() > 0 }.keys).filter { it != "USDT" }
                page(c, market.pairs.values.filter { !market.isSwap(it.get("pair").asString) && market.coin(it.get("pair").asString) in held })
            }
            "pu/pair/setting" -> c.str("pair")?.let { pairSetting(market.wire(it).let { w -> if (market.isSwap(w)) w else w + "_SWAP" }) } ?: arr(market.pairs.values.map { p -> p.deepCopy().apply { addProperty("symbol", p.get("pair").asString) } })
            "pu/top/pairs" -> arr(market.ranked(c.str("sort_by"), c.str("order_by")).take(c.int("size", 10)))
            "pu/hotPair/list" -> arr(market.pairs.values.filter { it.get("hot")?.asBoolean == true })
            "pu/landingPairs" -> arr(market.pairs.values.filter { it.get("new")?.asBoolean == true }.map { obj("pair" to it.get("pair").asString, "system_time" to now(), "time_left" to 86_400_000L) })
            "pu/coin/collaterals" -> obj("data" to arr(market.collaterals()), "time" to now())
            "pu/coin/listMainCoins", "pu/coin/nameList" -> arr(data.getAsJsonArray("coins").mapIndexed { i, it -> it.asJsonObject.deepCopy().apply { addProperty("id", i + 1)
                addProperty("coin_symbol", get("symbol").asString); addProperty("icon_url", "${srv.apiUrl}/appimg/${get("symbol").asString}.png")
                addProperty("enable_deposit", 1); addProperty("enable_withdraw", 1) } })
            "pu/coin/listByGeneralName" -> coinInfo(c.req("general_name")).getAsJsonArray("chains") ?: JsonArray()
            "pu/coin/describe" -> describe(c.str("coin_symbol") ?: c.str("symbol") ?: c.str("coin") ?: "BTC")
            "ticker" -> arr(listOf(market.ticker(c.str("symbol") ?: "BTC_USDT")))
            "order_book" -> market.depth(c.str("symbol") ?: "BTC_USDT", c.int("level", 20).coerceAtMost(50))
            "trades" -> market.trades(c.str("symbol") ?: "BTC_USDT", c.int("limit", 20))
            "candles" -> obj("e" to market.candles(c.req("symbol"), c.str("time_frame") ?: "1m", c.int("limit", 200), c.str("before")?.toLongOrNull() ?: 0))
            "products" -> arr(listOf(market.fundRate(c.str("symbol") ?: "BTC_USDT_SWAP")))
            "products/fundingRateList" -> data.getAsJsonObject("funding_history").get(market.wire(c.str("symbol") ?: "BTC_USDT_SWAP"))?.deepCopy() ?: JsonArray()
            "pu/favorite/listAll" -> arr(u().fav.mapNotNull { market.pairs[it] })
            "pu/favorite/addOrDel" -> {
                val me = u()
                c.str("add_str")?.split(',')?.filter { it.isNotBlank() }?.map { market.wire(it) }?.forEach { if (it !in me.fav) me.fav.add(it) }
                c.str("del_str")?.split(',')?.filter { it.isNotBlank() }?.map { market.wire(it) }?.forEach { me.fav.remove(it) }
                arr(me.fav)
            }
            "pu/favorite/updateSort" -> {
                val me = u()
                val sort = c.p.getAsJsonObject("sort_map")
                // Any form of the pair names it.
                val pos = sort?.entrySet()?.associate { e -> market.wire(e.key) to e.value.asInt }
                if (pos != null) me.fav.sortBy { pos[it] ?: Int.MAX_VALUE }
                arr(me.fav)
            }
            "v1/mdata/updateFavoriteBatch" -> { val me = u(); c.str("pairs")?.split(',')?.map { market.wire(it) }?.forEach { if (it !in me.fav) me.fav.add(it) }; JsonObject() }
            "pu/adv/list", "pu/usefulLink/get" -> static.get(r) ?: JsonArray()
            "pu/notice/list", "pu/notice/unreadList" -> { val read = readNotices[reader(c)].orEmpty()
                val rows = static.getAsJsonObject("pu/notice/list").getAsJsonArray("rows").map { it.asJsonObject.deepCopy() }
                    .filter { c.str("notice_type").isNullOrEmpty() || it.get("notice_type").asString == c.str("notice_type") }
                    .onEach { it.addProperty("read_status", if (it.get("id").asString in read) 1 else 0)
                        it.addProperty("content", com.google.gson.JsonParser.parseString(it.get("content").asString).asJsonArray.onEach { t -> t.asJsonObject.addProperty("url", site(t.asJsonObject.get("url").asString)) }.toString()) }
                page(c, if (r.endsWith("unreadList")) rows.filter { it.get("read_status").asInt == 0 } else rows) }
            "pu/notice/readAll" -> { readNotices.getOrPut(reader(c)) { HashSet() }.addAll(static.getAsJsonObject("pu/notice/list").getAsJsonArray("rows").map { it.asJsonObject.get("id").asString }); com.google.gson.JsonPrimitive("") }
            "pu/activeCenter/list" -> { fun iso(days: Int) = isoTime(now() + days * 86_400_000L)
                val all = data.getAsJsonArray("activities").map { it.asJsonObject }
                fun rows(f: (JsonObject) -> Boolean) = arr(all.filter(f).map { a -> a.deepCopy().apply { addProperty("start_time", iso(a.get("start_days").asInt)); addProperty("expire_time", iso(a.get("end_days").asInt)) } })
                obj("preheatList" to rows { it.get("start_days").asInt > 0 }, "liveList" to rows { it.get("start_days").asInt <= 0 && it.get("end_days").asInt > 0 },
                    "expiredList" to rows { it.get("end_days").asInt <= 0 }) }
            "v1/captcha/gt" -> obj("success" to 0, "gt" to "", "challenge" to "", "new_captcha" to true)
            "v1/upload/uploadfront" -> obj("host" to srv.apiUrl, "key" to "upload/${next()}", "accessid" to "", "policy" to "", "signature" to "", "dir" to "upload/",
                "OSSAccessKeyId" to "standin", "bucket" to "standin", "startsWith" to "upload/")
            "" -> if (c.p.has("key")) { uploads.add(c.req("key")); JsonObject() } else throw ApiError(404, "no such call: /")

            // ---- account
            "ua/userLogin" -> {
                val name = c.str("name") ?: c.str("son") ?: c.str("email") ?: c.str("phone")
                val user = find(name) ?: throw ApiError(2002, "account not found")
                checkUnlocked(user)
                if (user.pwd != c.str("pwd")) { user.failed++; throw ApiError(2004, "wrong password", mapOf("left" to 5 - user.failed)) }
                user.failed = 0
                loginReply(user, login(c, user, user.totp))
            }
            "ua/thirdLogin" -> { val email = googleTokens[c.req("token")] ?: throw ApiError(2004, "Google sign-in not accepted")
                val user = find(email) ?: newUser(email, "", "US", "")
                checkUnlocked(user)
                loginReply(user, login(c, user, user.totp))
            }
            "ua/userLoginConfirm", "ua/userSingleConfirm" -> {
                checkCode(c, "code", "totp_code", "google_code", "email_code", "sms_code")
                pendingLogin.remove(c.sid)?.let { sessions[c.sid!!] = it }
                done
            }
            "ua/userLogout" -> { sessions.remove(c.sid); JsonPrimitive("success") }
            "ua/getUserInfo" -> userInfo(u())
            "ua/getRealName" -> obj("is_real_name" to u().realName, "status" to u().realName, "country" to u().country, "withdraw_limit" to "100000")
            "ua/registerUserByEmailAsk", "ua/registerUserByPhoneAsk" -> {
                val key = c.str("email") ?: c.str("phone") ?: throw ApiError(1002, "missing email")
                if (!key.matches(Regex(if (r.endsWith("EmailAsk")) "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" else "\\d{5,15}"))) throw ApiError(1002, "invalid email or phone")
                if (find(key) != null) throw ApiError(2001, "account already exists")
                pendingRegister[key] = c.p.deepCopy(); JsonObject()
            }
            "ua/registerUserByEmail", "ua/registerUserByPhone" -> {
                checkCode(c, "code")
                val key = c.str("email") ?: c.str("phone") ?: throw ApiError(1002, "missing email")
                val ask = pendingRegister.remove(key) ?: c.p
                if (find(key) != null) throw ApiError(2001, "account already exists")
                val nu = newUser(if (r.endsWith("Email")) key else "", if (r.endsWith("Phone")) key else "", ask.get("country")?.asString ?: c.str("country") ?: "",
                    ask.get("pwd")?.asString ?: c.req("pwd"))
                nu.invitedBy = (ask.get("invite_code")?.asString ?: c.str("invite_code"))?.takeIf { it.isNotEmpty() }
                val sid = login(c, nu, false)
                obj("sessionId" to sid, "session_id" to sid, "user_id" to nu.id)
            }
            "ua/askForResetLoginByEmail", "ua/askForResetByPhone" -> { find(c.str("email") ?: c.str("phone")) ?: throw ApiError(2002, "account not found"); JsonObject() }
            "ua/resetUserLoginConfirm" -> {
                checkCode(c, "code")
                val target = find(c.str("email") ?: c.str("phone")) ?: throw ApiError(2002, "account not found")
                confirmedReset.add(target.id); obj("is_bind_totp" to target.totp)
            }
            "ua/resetLoginPwdByEmail", "ua/resetLoginByPhoneOne" -> {
                val target = find(c.str("email") ?: c.str("phone")) ?: throw ApiError(2002, "account not found")
                // The code confirmed in step 1 (resetUserLoginConfirm) stands for this step; a Google code, when sent, is checked.
                if (!confirmedReset.remove(target.id) || c.str("totp_code") != null) checkCode(c, "code", "totp_code", "google_code")
                target.pwd = c.str("pwd") ?: c.str("new_pwd") ?: c.str("password") ?: throw ApiError(1002, "missing pwd")
                target.failed = 0; sessions.values.removeAll { it == target.id }; JsonObject()
            }
            "ua/updatePwdByUserId", "ua/thirdSetPwd" -> {
                val me = u()
                checkUnlocked(me)
                // The app asks for a code only when Google is bound.
                if (me.totp) checkCode(c, "code", "totp_code", "google_code", "email_code", "sms_code")
                if (r == "ua/updatePwdByUserId" && c.str("old_pwd") != null && c.str("old_pwd") != me.pwd) wrongPwd(me)
                me.pwd = c.str("new_pwd") ?: c.str("pwd") ?: throw ApiError(1002, "missing new_pwd")
                // A changed password logs the account out; a first one (set by an account made by Google sign-in) does not, and is answered as a plain string.
                if (r == "ua/updatePwdByUserId") { sessions.values.removeAll { it == me.id }; JsonObject() } else done
            }
            "ua/askForPhoneConfirm", "ua/askForPhoneConfirmVoice", "ua/askForEmailConfirm", "ua/user/addUserByPhoneVoiceAsk1" -> done
            "ua/askUnbindPhone", "ua/setUserEmailVerify" -> JsonObject()
            "ua/askForBindPhone" -> { val me = u(); val phone = c.req("phone")
                if (find(phone) != null) throw ApiError(2001, "account already exists")
                me.pendingPhone = phone to (c.str("country") ?: me.country); done }
            "ua/confirmOneForBindPhone" -> { val me = u(); checkCode(c, "code", "sms_code")
                // A logged-in verify dialog never asks for an SMS code, so the number may not have reached the server.
                me.pendingPhone?.let { (phone, country) -> me.phone = phone; me.country = country } ?: run { me.phoneBound = true }
                me.pendingPhone = null; JsonObject() }
            "ua/confirmForUnbindPhone" -> { checkCode(c, "code", "sms_code"); u().phone = ""; JsonObject() }
            "ua/askForBindTotpAsk" -> { val me = u(); if (me.totpSecret.isEmpty()) me.totpSecret = "STANDIN${me.id}"
                obj("secret" to me.totpSecret, "totp_secret" to me.totpSecret, "uri" to "otpauth://totp/${me.email}?secret=${me.totpSecret}") }
            "ua/confirmOneForBindTotp" -> { checkCode(c, "code", "totp_code", "google_code"); u().totp = true; JsonObject() }
            "ua/destroyUser" -> { checkCode(c, "code", "totp_code", "email_code", "phone_code"); val me = u()
                checkUnlocked(me)
                if (c.str("login_pwd") != me.pwd) wrongPwd(me)
                users.remove(me.id); sessions.values.removeAll { it == me.id }; done }
            "ua/getWebMange" -> arr(u().devices.map { d -> obj("device_id" to d.get("device_id").asString, "name" to d.get("device_name").asString,
                "last_login" to java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(d.get("last_login_time").asLong)), "last_ip" to d.get("ip").asString, "ip_province" to "Localhost",
                "is_self" to if (d.get("sid").asString == c.sid) 1 else 0, "is_trusted_device" to (d.get("trusted")?.asInt ?: 0),
                "online" to if (sessions.containsKey(d.get("sid").asString)) 1 else 0) })
            "ua/delDevice" -> { val me = u(); checkCode(c, "code"); val gone = me.devices.filter { it.get("device_id").asString == c.req("device_id") }
                if (gone.isEmpty()) throw ApiError(3003, "device not found")
                gone.forEach { sessions.remove(it.get("sid").asString) }; me.devices.removeAll(gone); JsonObject() }
            "ua/setAuthNotVerify" -> { val me = u(); checkCode(c, "code")
                val d = me.devices.firstOrNull { it.get("device_id").asString == c.req("device_id") } ?: throw ApiError(3003, "device not found")
                d.addProperty("trusted", c.int("is_open", 0)); JsonObject() }
            "ua/pushid/save",
            "ua/auth/login2", "pu/errorInfo/add", "tt/domainError", "pu/i18n/getInfo", "pu/i18n/getPreviewInfo",
            "pu/click/search" -> { if (r.startsWith("ua/") && r != "ua/auth/login2") u(); static.get(r) ?: JsonObject() }
            "ua/qrCodeQuery" -> { u(); obj("data" to JsonObject().also { d -> qr(c, false).entrySet().filter { it.key !in setOf("created", "status", "user_id", "sid") }.forEach { d.add(it.key, it.value) } }) }
            "ua/qrCodeReport" -> { u(); qr(c, true).addProperty("status", 1); JsonObject() }
            "ua/qrCodeAuthLogin" -> { val me = u(); val q = qr(c, true); val sid = UUID.randomUUID().toString().replace("-", "")
                sessions[sid] = me.id; q.addProperty("status", 2); q.addProperty("user_id", me.id); q.addProperty("sid", sid); JsonObject() }
            "ua/updateVisible" -> { val me = u(); val open = c.str("is_open") ?: c.str("visible"); if (open == "1") checkCode(c, "code", "totp_code", "email_code", "phone_code"); me.visible = open != "0"; JsonObject() }
            "ua/editLang" -> { u().lang = c.str("lang") ?: "en"; JsonObject() }
            "pu/app/getMyFeatures" -> { val all = static.getAsJsonArray(r).map { it.asJsonObject.deepCopy().apply { addProperty("link_android", site(get("link_android").asString)) } }
                val mine = sessions[c.sid]?.let { users[it]?.features } ?: all.filter { it.get("is_added").asInt == 1 && it.get("id").asInt > 0 }.map { it.get("id").asInt }
                if (c.str("is_user") == "1") arr((all.filter { it.get("is_fixed").asInt == 1 && it.get("id").asInt in mine } + mine.mapNotNull { id -> all.firstOrNull { it.get("id").asInt == id && it.get("is_fixed").asInt == 0 } }
                    + all.filter { it.get("id").asInt <= 0 }).map { it.deepCopy().apply { remove("is_added") } })
                else arr(all.filter { it.get("id").asInt > 0 }.map { it.deepCopy().apply { addProperty("is_added", if (it.get("id").asInt in mine) 1 else 0) } }) }
            "pu/appInfo/setFeatures" -> { val me = u(); val fixed = static.getAsJsonArray("pu/app/getMyFeatures").map { it.asJsonObject }.filter { it.get("is_fixed").asInt == 1 && it.get("id").asInt > 0 }
                me.features = (fixed.map { it.get("id").asInt } + c.req("feature_id_sort").trim('[', ']').split(',').mapNotNull { it.trim().toIntOrNull() }).toMutableList(); JsonObject() }
            "ua/user/amVeteran" -> { val me = u(); val old = me.orders.isNotEmpty() || me.bills.isNotEmpty(); obj("veteran" to old, "is_veteran" to if (old) 1 else 0) }
            "ua/saveRealName" -> { val me = u()
                listOf("first_name", "real_name", "identity", "country", "type").forEach { c.req(it) }
                listOf("identity_frond_side", "identity_other_side", "identity_in_hand").forEach { if (c.req(it) !in uploads) throw ApiError(1002, "image not uploaded: $it") }
                me.realName = 1; me.realNameDeny = ""; JsonObject() }
            "ua/checkUserAccount" -> { val me = u()
                obj("status" to 0, "email" to me.email, "phone" to me.phone,
                    "infoFlag" to (if (me.email.isEmpty()) 0 else 1) + (if (me.phone.isEmpty() && !me.phoneBound) 0 else 2) + (if (me.totp) 4 else 0)) }
            "ua/getApplyList" -> page(c, u().applications.filter { it.get("status").asInt != 0 }.reversed())
            "ua/removeUserVerifyByCustomer" -> { val me = u(); checkCode(c, "emailCode", "phoneCode", "googleCode")
                obj("applyId" to next(), "key" to UUID.randomUUID().toString(), "applyFlag" to c.int("applyFlag", 0), "status" to 0).also { me.applications.add(it) } }
            "ua/postUserVerifyAddress" -> { val me = u()
                val a = me.applications.firstOrNull { it.get("applyId").asString == c.str("applyId") && it.get("key").asString == c.str("key") } ?: throw ApiError(3003, "application not found")
                if (c.req("verifyAddress") !in uploads) throw ApiError(1002, "image not uploaded")
                a.addProperty("photo", c.req("verifyAddress")); a.addProperty("status", 1); done }
            "ua/getUserRate" -> arr(market.pairs.values.map { obj("product" to it.get("pair").asString, "maker_fee" to it.get("maker_fee")?.asString, "taker_fee" to it.get("taker_fee")?.asString) })
            "ua/getUserLeverage" -> { val me = u(); JsonObject().also { o -> market.pairs.keys.filter { market.isSwap(it) }.forEach { o.add(it, leverRow(me, it)) } } }
            "ua/saveUserLeverage" -> {
                val me = u(); val sym = market.wire(c.req("product"))
                if (c.int("leverage", 10) !in 1..(market.pair(sym).get("leverage")?.asInt ?: 100)) throw ApiError(3010, "leverage above the pair's maximum")
                me.leverage[sym] = obj("current" to c.int("leverage", 10).toString(), "method" to (c.str("position_method") ?: "cross"))
                me.positions[sym]?.addProperty("leverage", c.int("leverage", 10).toString()); leverRow(me, sym)
            }

            // ---- funds
            "tf/accounts" -> accounts(u())
            "tf/quick/coin/ticker" -> arr(market.pairs.values.filter { it.get("hot")?.asBoolean == true })
            "tf/transfer" -> {
                val me = u(); val coin = c.req("symbol"); val amt = bd(c.req("amount"))
                if (amt.signum() == 0) throw ApiError(3004, "amount too small")
                if (amt.signum() > 0) { add(me, me.wallet, coin, amt.negate(), 0, "transfer"); add(me, me.trade, coin, amt, 3, "transfer") }
                else { freeze(me, coin, amt.negate()); unfreeze(me, coin, amt.negate()); add(me, me.trade, coin, amt, 3, "transfer"); add(me, me.wallet, coin, amt.negate(), 0, "transfer") }
                accounts(me)
            }
            "tf/bills/getDetails", "tf/transfer/billsListV2" -> page(c, bills(c, u()))
            "ledger" -> { val after = c.str("after")?.toLongOrNull() ?: 0L
                arr(u().bills.filter { it.get("account_type").asInt == 2 && (c.str("asset").isNullOrEmpty() || it.get("asset").asString == c.str("asset")) &&
                    (c.str("type").isNullOrEmpty() || it.get("type").asString == c.str("type")) && (after == 0L || it.get("time").asLong < after) }.take(c.int("limit", 15))) }
            "tf/bills/getTree" -> static.get(r) ?: JsonArray()
            "tf/tx/getAddr" -> {
                val me = u(); val (info, chain) = chainOf(c.req("coin_symbol"))
                val key = chain.get("symbol").asString
                val found = me.addrs.firstOrNull { it.get("deposit").asString == key }
                    ?: obj("deposit" to key, "address" to "standin${me.id}${key.lowercase()}", "memo" to if (info.get("deposit_type")?.asInt == 1) me.id else null).also { me.addrs.add(it) }
                obj("address" to found.get("address").asString, "coin_symbol" to key, "chain" to chain.get("chain").asString).apply { if (!found.get("memo").isJsonNull) add("memo", found.get("memo")) }
            }
            "tf/tx/withdrawLimit" -> { val me = u(); val coin = c.str("coin_symbol")?.takeIf { it.isNotEmpty() }
                // Asked without a coin (the KYC-passed page, which shows it as BTC): the limit in BTC.
                val px = market.price(coin ?: "BTC").max(BigDecimal("0.00000001"))
                val today = now() - now() % 86_400_000L
                val used = me.withdraws.filter { it.get("time").asLong >= today }.fold(BigDecimal.ZERO) { a, w -> a.add(bd(w.get("amount").asString).multiply(market.price(w.get("coin").asString))) }
                val limit = bd(data.get("withdraw_day_limit_usdt").asString)
                obj("limit" to str(limit.divide(px, 8, RoundingMode.DOWN)), "used" to str(used.divide(px, 8, RoundingMode.UP)), "usdt_used" to used.toInt(), "is_real_name" to me.realName,
                    "sysMinLimit" to "0", "sysMaxLimit" to str(limit)) }
            "tf/tx/withdrawOutInfo" -> {
                val me = u(); val (info, chain) = chainOf(c.str("coin_symbol") ?: "USDT"); val coin = info.get("symbol").asString
                obj("coin_symbol" to coin, "balance" to str((me.wallet[coin] ?: BigDecimal.ZERO)), "available" to str(me.wallet[coin] ?: BigDecimal.ZERO),
                    "withdraw_fee" to chain.get("withdraw_fee").asString, "withdraw_min" to chain.get("withdraw_min").asString, "chains" to info.getAsJsonArray("chains"))
            }
            "tf/tx/withdrawAclStatus" -> obj("status" to if (u().whitelistOnly) 1 else 0)
            "tf/tx/addrAclStatus" -> obj("acl" to (u().addrAcl[c.str("addr")] ?: "0"))
            "tf/tx/withdrawAclChangeStatus" -> { checkCode(c, "totp_code", "code"); u().whitelistOnly = c.str("status") == "1"; JsonObject() }
            "tf/tx/addrAclChangeStatus" -> { checkCode(c, "totp_code", "email_code"); u().addrAcl[c.req("addr")] = c.str("status") ?: "0"; JsonObject() }
            "tf/tx/getWithdrawAddr" -> { val me = u(); val key = c.str("search")?.lowercase(); val type = c.str("addr_type")?.takeIf { it.isNotEmpty() && it != "0" }
                page(c, addrBook(me).filter { (type == null || it.get("addr_type").asString == type) && (c.str("coin_symbol").isNullOrEmpty() || it.get("general_symbol").asString == c.str("coin_symbol")) &&
                    (key.isNullOrEmpty() || it.get("address").asString.lowercase().contains(key) || it.get("name").asString.lowercase().contains(key)) }) }
            "tf/tx/addWithdrawAddr" -> { val me = u()
                val from = c.str("normal_addr_id")?.let { id -> addrBook(me).firstOrNull { it.get("id").asString == id } ?: throw ApiError(3003, "address not found") }
                val (info, chain) = chainOf(from?.get("chain")?.asJsonObject?.get("id")?.asString ?: c.req("coin_id"))
                val address = from?.get("address")?.asString ?: c.req("address")
                val id = next()
                me.addrs.add(obj("addr_id" to id, "id" to id, "deposit" to "", "name" to c.req("name"), "general_symbol" to info.get("symbol").asString,
                    "full_name" to (info.get("name")?.asString ?: ""), "chain_type" to chain.get("chainType").asString, "chain" to chain, "address" to address,
                    "address_tag" to (from?.get("address_tag")?.asString ?: c.str("address_tag") ?: ""), "addr_type" to "1", "createdAt" to iso(now()))); JsonObject() }
            "tf/tx/delWithdrawAddr" -> { if (!u().addrs.removeAll { it.has("addr_id") && it.get("id").asString == c.str("id") }) throw ApiError(3003, "address not found"); JsonObject() }
            "tf/tx/withdraw" -> {
                val me = u(); val addr = c.req("addr")
                if (me.addrAcl[addr] != "1") checkCode(c, "totp_code", "email_code")
                val (info, chain) = chainOf(c.req("coin_symbol")); val coin = info.get("symbol").asString
                val amt = bd(c.req("amount")); val fee = bd(chain.get("withdraw_fee").asString); val balance = me.wallet[coin] ?: BigDecimal.ZERO
                if (me.whitelistOnly && me.addrs.none { it.has("addr_id") && it.get("address").asString == addr }) throw ApiError(3006, "address not in whitelist")
                if (amt.stripTrailingZeros().scale() > chain.get("original_decimals").asInt) throw ApiError(3008, "too many decimal places")
                if (amt < bd(chain.get("withdraw_min").asString) || amt <= fee) throw ApiError(3004, "amount below the minimum")
                if (amt > balance) throw ApiError(3001, "insufficient balance")
                val real = amt.min(balance.subtract(fee))
                add(me, me.wallet, coin, real.add(fee).negate(), 102, "withdraw")
                val w = obj("id" to next(), "coin" to coin, "coin_symbol" to chain.get("symbol").asString, "amount" to str(amt), "amount_real" to str(real), "fee" to str(fee),
                    "to_address" to addr, "memo" to c.str("memo"), "comment" to c.str("addr_remark"), "status" to 1, "tx_id" to "", "chain_type" to chain.get("chainType").asString,
                    "acl" to (me.addrAcl[addr] ?: "0"), "scan_url" to "", "url" to "", "createdAt" to iso(now()), "time" to now())
                me.withdraws.add(0, w); obj("id" to w.get("id").asString)
            }
            "tf/tx/depositList", "tf/tx/withdrawList" -> { val coin = c.str("search")?.takeIf { it.isNotEmpty() } ?: c.str("coin_symbol")?.takeIf { it.isNotEmpty() }; val st = c.int("filter_type", 0)
                val rows = (if (r.endsWith("depositList")) u().deposits else u().withdraws).filter { (coin == null || (it.get("coin") ?: it.get("coin_symbol")).asString == coin) && (st == 0 || it.get("status").asInt == st) }
                obj("count" to rows.size, "page" to c.int("page", 1), "items" to arr(rows.drop((c.int("page", 1) - 1) * c.int("size", 20)).take(c.int("size", 20)))) }
            "usersetting/collateral/set" -> { val me = u(); me.collateral[c.req("symbol")] = c.str("collateral") != "false" && c.str("status") != "0"; JsonObject() }

            // ---- trading
            "order" -> { val o = if (c.str("cancel_order_id") != null) modify(c, u()) else if (c.str("type") in tpsl) planClose(c, u()) else place(c, u()); obj("orderId" to o.get("orderId").asString, "id" to o.get("orderId").asString) }
            "v3.1/cstrategy/baseUQuick/order", "cs/baseUQuickClose/order" -> { val me = u()
                if (r.startsWith("cs/")) { val sym = market.wire(c.str("symbol") ?: c.req("pair")); closeAll(me) { it.get("symbol").asString == sym } ; JsonObject() }
                else { place(Call(c.route, c.p.deepCopy().apply { addProperty("type", "market") }, c.sid), me); JsonObject() } }
            "order/delete" -> { val me = u(); val id = c.str("orderId") ?: c.str("order_id") ?: c.req("id")
                val o = me.orders.firstOrNull { it.get("orderId").asString == id } ?: throw ApiError(3003, "order not found"); cancel(me, o); JsonObject() }
            "orders/delete", "v3/cbu/order/closeAll", "v3/cbu/order/closeSide", "tc/order/closeBatch", "tc/order/planCloseAll" -> { val me = u()
                val mkt = c.str("market") ?: if (r.startsWith("v3") || r.startsWith("tc")) "lpc" else null
                val sym = c.str("symbol")?.takeIf { it.isNotEmpty() }?.let { market.wire(it) }
                val side = c.str("side")?.let { when (it) { "1" -> "buy"; "-1" -> "sell"; else -> it } }
                me.orders.filter { (mkt == null || it.get("market").asString == mkt) && (sym == null || it.get("product").asString == sym) && (side == null || it.get("side").asString == side) }
                    .forEach { cancel(me, it) }; JsonObject() }
            "orders" -> { val rows = orders(c, u()); if (c.p.has("page")) page(c, rows) else arr(rows) }
            "fills" -> { val me = u(); matchOpen(me)
                orders(c, me).filter { it.get("status").asString == "filled" }.flatMap { o -> o.getAsJsonArray("fills").map { it.asJsonObject } }.let { if (c.p.has("page")) page(c, it) else arr(it) } }
            "fills/detail" -> u().orders.firstOrNull { it.get("orderId").asString == (c.str("orderId") ?: c.str("id")) }?.getAsJsonArray("fills") ?: JsonArray()
            "positions" -> { val me = u(); matchOpen(me)
                arr(me.positions.values.map { shown(me, it) } + noPositions(me) + me.closed.values) }
            "positions/transfer/margin" -> { val me = u(); val amt = bd(c.req("amount"))
                val sym = c.str("symbol")?.let { market.wire(it) } ?: me.positions.values.firstOrNull { it.get("id").asString == c.req("positionId") }?.get("symbol")?.asString ?: ""
                val p = me.positions[sym] ?: throw ApiError(3005, "no position")
                if (c.str("type") == "2" || amt.signum() < 0) { val back = amt.abs(); if (back >= bd(p.get("posMargin").asString)) throw ApiError(3001, "insufficient margin"); add(me, me.trade, "USDT", back, 2, "margin") ; p.addProperty("posMargin", str(bd(p.get("posMargin").asString).subtract(back))) }
                else { add(me, me.trade, "USDT", amt.negate(), 2, "margin"); p.addProperty("posMargin", str(bd(p.get("posMargin").asString).add(amt))) }
                JsonObject() }
            "tc/order/clearHold" -> { closeAll(u()) { true }; done }
            "v3/cbu/order/opposeOpen" -> { val me = u(); val sym = market.wire(c.str("symbol") ?: c.req("pair")); val p = me.positions[sym] ?: throw ApiError(3005, "no position")
                val q = bd(p.get("quantity").asString); val lev = p.get("leverage").asString
                closeAll(me) { it.get("symbol").asString == sym }
                place(Call("order", obj("symbol" to sym, "type" to "market", "quantity" to str(q.negate()), "leverage" to lev, "marginMethod" to p.get("marginMethod").asString, "order_side" to if (q.signum() > 0) 2 else 1), c.sid), me); done }
            "tc/order/planOpen" -> { val me = u(); val sym = market.wire(c.req("symbol"))
                me.positions[sym]?.let { p -> listOf("profit_price" to "tw", "loss_price" to "tl").forEach { (k, f) -> c.str(k)?.let { v -> p.addProperty(f, v) } } }
                done }
            "v3/cbu/order/planChange" -> { val me = u(); val o = me.orders.firstOrNull { it.get("orderId").asString == c.req("id") && it.get("status").asString == "untriggered" && it.get("type").asString in tpsl }
                    ?: throw ApiError(3003, "order not found")
                val qty = bd(c.str("amount")).abs(); val limit = c.int("book_type", 1) == 2
                if (qty.signum() == 0 || qty > bd(me.positions[o.get("product").asString]?.get("quantity")?.asString).abs()) throw ApiError(3005, "no position to close")
                o.addProperty("type", o.get("type").asString.removeSuffix("-limit") + if (limit) "-limit" else ""); o.addProperty("price", str(if (limit) bd(c.str("price")) else BigDecimal.ZERO))
                o.addProperty("quantity", str(qty)); o.addProperty("amount", str(qty)); o.addProperty("updateTime", now()); pushOrder(me, o); done }
            "qc/safe/margin/history", "v1/cquery/safeMargin/get" -> page(c, data.getAsJsonArray("insurance_fund").map { it.deepCopy() })

            // ---- invites, red packets
            "pu/app/versionInfo" -> { fun v(s: String?) = (s ?: "0").split('.').map { it.toIntOrNull() ?: 0 }.let { it + List(4) { 0 } }.take(4)
                fun older(a: String?, b: String?) = v(a).zip(v(b)).firstOrNull { it.first != it.second }?.let { it.first < it.second } ?: false
                static.getAsJsonObject(r).deepCopy().apply { addProperty("status", if (older(c.str("version"), get("min_version")?.asString)) 2 else if (older(c.str("version"), get("version").asString)) 1 else 0)
                    addProperty("download_url", "${srv.apiUrl}/download/app-${get("version").asString}.apk") } }
            "tt/inv/list" -> { val me = u(); obj("page" to 1, "count" to me.links.size, "remainCount" to 20 - me.links.size, "rows" to arr(me.links.map { link(it) })) }
            "tt/inv/genUrl" -> { val me = u(); val desc = c.req("desc"); if (me.links.size >= 20) throw ApiError(7015, "no invitation links left")
                val other = bd(c.str("lv1_other_part")); val back1 = bd(invRate(me).get("back1").asString)
                if (other.signum() < 0 || other > back1) throw ApiError(1002, "rebate share out of range")
                if (c.str("is_default") == "1") me.links.forEach { it.addProperty("is_default", 0) }
                val l = obj("id" to next(), "code" to "INV${me.id}${me.links.size + 1}", "desc" to desc, "user_id" to me.id, "is_default" to c.int("is_default", 0),
                    "lv1_other_part" to str(other), "lv1_self_part" to str(back1.subtract(other)), "level" to 1, "createdAt" to now())
                me.links.add(l); l.get("code") }
            "tt/inv/editUrl" -> { val me = u(); val l = me.links.firstOrNull { it.get("id").asString == c.str("id") } ?: throw ApiError(3003, "link not found")
                c.str("desc")?.let { if (it.isBlank()) throw ApiError(1002, "missing desc"); l.addProperty("desc", it) }
                if (c.str("is_default") == "1") { me.links.forEach { it.addProperty("is_default", 0) }; l.addProperty("is_default", 1) }; com.google.gson.JsonPrimitive("") }
            "tt/inv/total" -> { val me = u(); val inv = invited(me); val today = isoTime(now()).take(10); val back = rebates(me, "lv1_self_part")
                fun usdt(rows: List<JsonObject>) = str(rows.fold(BigDecimal.ZERO) { a, b -> a.add(bd(b.get("usdt").asString)) })
                val traded = inv.associateWith { i -> i.orders.filter { it.get("status").asString == "filled" && isoTime(it.get("updateTime").asLong).startsWith(today) } }.filterValues { it.isNotEmpty() }
                obj("total_inv" to "${inv.size}", "today_inv" to "${inv.count { it.registered.startsWith(today) }}", "total_back" to usdt(back), "today_back" to usdt(back.filter { it.get("createdAt").asString.startsWith(today) }),
                    "today_trade_user" to "${traded.size}", "today_trade_usdt" to str(traded.values.flatten().fold(BigDecimal.ZERO) { a, o -> a.add(bd(o.get("executedCost").asString).multiply(market.price(o.get("currency_symbol").asString))) })) }
            "tt/inv/rate" -> invRate(u())
            "tt/inv/his" -> page(c, when (c.str("is_inv")) { "1" -> invited(u()).map { obj("user_id" to it.id, "email" to it.email.replace(Regex("(?<=.).(?=[^@]*@)"), "*"), "status" to 1, "register_time" to it.registered) }
                "2" -> rebates(u(), "lv1_other_part"); else -> rebates(u(), "lv1_self_part") })
            "tt/inv/shareUrls" -> arr(u().links.map { link(it).get("url").asString })
            "tt/inv/apply/back/two" -> { val me = u(); if (invited(me).isEmpty()) throw ApiError(7016, "no invited user yet"); me.back2 = "0.05"; obj("back2" to me.back2) }
            "tt/redPacket/packetLimit" -> static.getAsJsonObject(r)
            "tt/redPacket/add" -> {
                val me = u(); checkCode(c, "totp_code")
                val lim = static.getAsJsonObject("tt/redPacket/packetLimit")
                val coin = c.req("coin_symbol"); val amt = bd(c.req("amount")); val count = c.int("number", 0)
                val cny = amt.multiply(market.price(coin)).multiply(cnyRate())
                if (count < lim.get("red_packet_number_floor").asInt || count > lim.get("red_packet_number_ceil").asInt) throw ApiError(7021, "red packet count out of range")
                if (cny < bd(lim.get("red_packet_currency_floor").asString) || cny > bd(lim.get("red_packet_currency_ceil").asString)) throw ApiError(7022, "red packet amount out of range")
                if (cny.divide(BigDecimal(count), 8, RoundingMode.DOWN) <= bd(lim.get("red_packet_per_min_cny").asString)) throw ApiError(7023, "each red packet too small")
                add(me, me.wallet, coin, amt.negate(), 5, "red packet")
                val p = obj("random" to UUID.randomUUID().toString().replace("-", "").take(16), "nickname" to c.str("nickname"), "desc" to c.str("desc"), "coin_symbol" to coin,
                    "amount" to str(amt), "number" to "$count", "out_amount" to "0", "out_number" to "0", "equalshare" to c.int("equalshare", 1), "noob" to c.int("noob", 0),
                    "cny" to str(cny.setScale(2, RoundingMode.DOWN)), "usd" to str(amt.multiply(market.price(coin)).setScale(2, RoundingMode.DOWN)), "create_time" to isoTime(now()))
                me.packets.add(0, p); p
            }
            "tt/redPacket/packetRecord" -> { val me = u()
                fun sum(k: String) = me.packets.fold(BigDecimal.ZERO) { a, p -> a.add(bd(p.get(k).asString)) }.toPlainString()
                val pg = page(c, me.packets)
                obj("result_send" to obj("sum_cny" to sum("cny"), "sum_usd" to sum("usd"), "amount" to me.packets.size, "page" to pg.get("page"), "items" to pg.get("rows")),
                    "result_join" to claimsOf(me.id).let { got -> obj("sum_cny" to got.fold(BigDecimal.ZERO) { a, g -> a.add(bd(g.get("cny").asString)) }.toPlainString(),
                        "sum_usd" to got.fold(BigDecimal.ZERO) { a, g -> a.add(bd(g.get("usd").asString)) }.toPlainString(), "amount" to got.size, "page" to 1, "items" to arr(got)) }) }
            "tt/redPacket/detail" -> { val me = u(); val p = packet(c.str("random")); val mine = claims[p.get("random").asString].orEmpty().firstOrNull { it.get("user_id").asString == me.id }
                obj("redpacketout" to p.deepCopy().apply { addProperty("user_amount", mine?.get("amount")?.asString ?: "0"); addProperty("user_cny", mine?.get("cny")?.asString ?: "0")
                    addProperty("user_usd", mine?.get("usd")?.asString ?: "0") }, "redpacketin" to arr(claims[p.get("random").asString].orEmpty()), "diff_time" to 0) }
            "tt/question/openContracts", "ua/openContract" -> obj("status" to 1, "pass" to true)

            // ---- reports
            "tf/accountReport/balanceChange", "tf/accountReport/dayProfit", "tf/accountReport/holdCoins", "tf/accountReport/tradeProfit", "tf/accountReport/transferInOrOut",
            "tf/accountReport/contractSummary", "tf/accountReport/contractTotalProfit", "tf/accountReport/fees", "tf/accountReport/funds" -> report(r, c, u())
            else -> static.get(r)?.deepCopy() ?: throw ApiError(404, "the stand-in server has no call $r")
        }
    }

    /** A path as a full address on the web domain that pu/address/getInfo gives; other links as they are. */
    private fun site(path: String) = if (path.startsWith("/")) srv.apiUrl + path else path

    private fun link(l: JsonObject) = l.deepCopy().apply { addProperty("url", "${srv.apiUrl}/register?inviteCode=${l.get("code").asString}")
        addProperty("register_count", users.values.count { it.invitedBy == l.get("code").asString }.toString()) }
    private fun invited(u: User) = users.values.filter { i -> u.links.any { it.get("code").asString == i.invitedBy } }
    /** Per fee that a user invited through one of u's links paid on a filled order, newest first: its part (the link's lv1_self_part for u, lv1_other_part back to the friend), also in USDT. */
    private fun rebates(u: User, part: String) = invited(u).flatMap { i -> val share = bd(u.links.first { it.get("code").asString == i.invitedBy }.get(part).asString)
        i.orders.filter { it.get("status").asString == "filled" }.flatMap { o -> o.getAsJsonArray("fees").map { it.asJsonObject }.map { f -> val amt = bd(f.get("amount").asString).multiply(share)
            obj("user_id" to i.id, "coin_symbol" to f.get("symbol").asString, "back_amount" to str(amt), "usdt" to str(amt.multiply(market.price(f.get("symbol").asString))),
                "comment" to "${o.get("product").asString} trading fee", "createdAt" to isoTime(o.get("updateTime").asLong), "time" to o.get("updateTime").asLong) } } }
        .filter { bd(it.get("back_amount").asString).signum() > 0 }.sortedByDescending { it.get("time").asLong }
    private fun invRate(u: User) = obj("back1" to (static.getAsJsonObject("tt/inv/rate").get("rate").asString), "back2" to u.back2, "level" to 1,
        "is_apply_back2" to if (u.back2 == "0") 0 else 1, "feeRate" to 0, "makerRate" to 0, "lockShare1" to 0, "lockShare2" to 0)

    private fun closeAll(u: User, which: (JsonObject) -> Boolean) {
        u.positions.values.filter(which).toList().forEach { p ->
            val q = bd(p.get("quantity").asString)
            place(Call("order", obj("symbol" to p.get("symbol").asString, "type" to "market", "quantity" to str(q.negate()), "close" to "true",
                "order_side" to if (q.signum() > 0) 3 else 4, "leverage" to p.get("leverage").asString), null), u)
        }
    }

    private fun userInfo(u: User) = obj("user_id" to u.id.toLong(), "email" to if (u.visible) u.email else mask(u.email), "phone" to if (u.visible) u.phone else mask(u.phone), "country_code" to u.country, "country" to u.country,
        "is_bind_totp" to if (u.totp) 1 else 0, "is_bind_phone" to if (u.phone.isEmpty() && !u.phoneBound) 0 else 1, "is_login_need_totp" to if (u.totp) 1 else 0,
        "is_real_name" to u.realName, "real_name_deny" to u.realNameDeny, "is_active" to 1, "is_lock" to 0, "no_pwd" to if (u.pwd.isEmpty()) 1 else 0, "invite_code" to "INV${u.id}", "nick_name" to (u.nick ?: ""),
        "email_visible" to if (u.visible) u.email else "", "phone_visible" to if (u.visible) u.phone else "", "user_type" to 1, "user_level" to 0, "email_verify" to "1", "other_device_login" to if (u.devices.size > 1) 1 else 0,
        "profileLang" to u.lang, "createdAt" to "2024-01-01 00:00:00", "last_login_time" to now().toString(), "open_contract" to "1", "visible" to if (u.visible) 1 else 0,
        "setting_flag" to 0, "logined_ips" to JsonArray())

    /** An email or phone as the server shows it while the user hides it: its first two characters, then stars. */
    private fun mask(s: String) = if (s.isEmpty()) s else s.take(2) + "***" + if ('@' in s) "@" + s.substringAfter('@') else s.takeLast(2)

    /** Realized futures P&L booked today (USDT): since midnight GMT+8, where the app's report days (that it links to) begin. */
    private fun today(u: User): BigDecimal { val day = (now() + 28_800_000L) / 86_400_000L * 86_400_000L - 28_800_000L
        return u.bills.filter { it.get("time").asLong >= day && it.has("pnl") }.fold(BigDecimal.ZERO) { a, b -> a.add(bd(b.get("pnl").asString)) } }

    /** The reports of one period (start/end as the app sends them), computed from the user's balances, bills and orders. */
    private fun report(r: String, c: Call, u: User): JsonElement {
        val end = ms(c.str("end")) ?: now(); val start = ms(c.str("start")) ?: (end - 7 * 86_400_000L)
        // Newest day first: the app reverses each daily series before drawing it.
        val days = generateSequence(start) { it + 86_400_000L }.takeWhile { it < end }.toList().ifEmpty { listOf(start) }.reversed()
        fun usd(b: JsonObject) = bd(b.get("change_amount").asString).multiply(market.price(b.get("symbol").asString))
        fun inDay(b: JsonObject, d: Long) = b.get("time").asLong >= d && b.get("time").asLong < d + 86_400_000L
        fun sum(rows: List<JsonObject>, v: (JsonObject) -> BigDecimal) = rows.fold(BigDecimal.ZERO) { a, b -> a.add(v(b)) }
        val total = bd(accounts(u).getAsJsonObject("eq").get("equsdt").asString)
        // What the account held at a time: today's total less the bills since then (trades, transfers, withdrawals)
        // and less the deposits since then, which are no bills.
        fun depUsd(d: JsonObject) = bd(d.get("amount").asString).multiply(market.price(d.get("coin_symbol").asString))
        val totalAt = { t: Long -> total.subtract(sum(u.bills.filter { it.get("time").asLong >= t }, ::usd))
            .subtract(sum(u.deposits.filter { (ms(it.get("createdAt").asString) ?: 0L) >= t }, ::depUsd)) }
        val pnl = { d: Long -> sum(u.bills.filter { it.has("pnl") && inDay(it, d) }) { bd(it.get("pnl").asString) } }
        val spot = { d: Long -> sum(u.bills.filter { it.get("bill_type").asInt == 1 && inDay(it, d) }, ::usd) }
        val period = u.bills.filter { it.get("time").asLong in start until end }
        val dep = u.deposits.filter { (ms(it.get("createdAt").asString) ?: 0L) in start until end }
        val fills = u.orders.filter { it.get("status").asString == "filled" && it.get("updateTime").asLong in start until end }
        fun daily(f: (Long) -> BigDecimal) = arr(days.map { d -> obj("time" to d, "val" to str(f(d))) })
        return when (r.substringAfterLast('/')) {
            // change_rate in percent: the app shows it as it comes, with a % sign.
            // The change runs from what was held at the period's start to what was held at its end (today's total for a period up to now).
            "balanceChange" -> { val first = totalAt(start); val change = totalAt(end).subtract(first)
                obj("change" to str(change), "change_rate" to str(if (first.signum() == 0) BigDecimal.ZERO else change.multiply(BigDecimal(100)).divide(first, 4, RoundingMode.HALF_UP)),
                    "data" to arr(days.map { d -> val t = totalAt(d + 86_400_000L); val p = totalAt(d)
                        obj("time" to d, "total" to str(t), "change" to str(t.subtract(p)), "changeRate" to str(if (p.signum() == 0) BigDecimal.ZERO else t.subtract(p).divide(p, 4, RoundingMode.HALF_UP))) })) }
            "dayProfit" -> obj("data" to daily { spot(it).add(pnl(it)) }, "spot_data" to daily(spot), "contract_data" to daily(pnl))
            "holdCoins" -> { val held = (u.wallet.keys + u.trade.keys).distinct().map { s -> s to (u.wallet[s] ?: BigDecimal.ZERO).add(u.trade[s] ?: BigDecimal.ZERO).multiply(market.price(s)) }
                .filter { it.second.signum() > 0 }.sortedByDescending { it.second }.take(c.int("limit", 6))
                arr(held.mapIndexed { i, (s, v) -> obj("symbol" to s, "usdt_value" to str(v.setScale(2, RoundingMode.HALF_UP)), "part_rate" to str(v.multiply(BigDecimal(100)).divide(total.max(BigDecimal.ONE), 2, RoundingMode.HALF_UP)),
                    "change" to str(sum(period.filter { it.get("symbol").asString == s }, ::usd).add(sum(dep.filter { it.get("coin_symbol").asString == s }, ::depUsd)).setScale(2, RoundingMode.HALF_UP)), "color" to listOf(0xFF3D7BF7, 0xFF20B26C, 0xFFF0B90B, 0xFFEF454A, 0xFF8E44AD, 0xFF95A5A6)[i % 6].toInt()) }) }
            "transferInOrOut" -> { val wd = u.withdraws.filter { it.get("time").asLong in start until end }
                arr(listOf(obj("times" to dep.size.toString(), "total" to str(sum(dep, ::depUsd))),
                    obj("times" to wd.size.toString(), "total" to str(sum(wd) { bd(it.get("amount").asString).multiply(market.price(it.get("coin").asString)) })))) }
            "tradeProfit" -> { val sp = sum(period.filter { it.get("bill_type").asInt == 1 }, ::usd); val cp = sum(period.filter { it.has("pnl") }) { bd(it.get("pnl").asString) }
                obj("total_num" to fills.size.toString(), "profit" to str(sp.add(cp)), "spot_trade_num" to fills.count { it.get("market").asString == "spot" }.toString(), "spot_profit" to str(sp),
                    "contract_trade_num" to fills.count { it.get("market").asString != "spot" }.toString(), "contract_profit" to str(cp), "data" to daily { spot(it).add(pnl(it)) }) }
            "contractTotalProfit" -> { var run = BigDecimal.ZERO; arr(days.reversed().map { d -> run = run.add(pnl(d)); obj("time" to d, "profit" to str(pnl(d)), "total_profit" to str(run)) }.reversed()) }
            // win_rate in percent: the layout shows it with a % sign.
            "contractSummary" -> { val per = days.map(pnl); val win = per.filter { it.signum() > 0 }; val lose = per.filter { it.signum() < 0 }
                val volume = sum(fills.filter { it.get("market").asString != "spot" }) { o -> bd(o.get("executedCost").asString).multiply(bd(market.pair(o.get("product").asString).get("contract_value")?.asString)) }
                obj("equal_usdt" to str(volume), "profit" to str(per.fold(BigDecimal.ZERO, BigDecimal::add)), "win_days" to win.size.toString(), "lose_days" to lose.size.toString(),
                    "zero_days" to (per.size - win.size - lose.size).toString(), "win_rate" to str(if (win.size + lose.size == 0) BigDecimal.ZERO else BigDecimal(win.size * 100).divide(BigDecimal(win.size + lose.size), 2, RoundingMode.HALF_UP)),
                    "profit_win" to str(win.fold(BigDecimal.ZERO, BigDecimal::add)), "profit_lose" to str(lose.fold(BigDecimal.ZERO, BigDecimal::add))) }
            "fees" -> daily { d -> sum(fills.filter { it.get("market").asString != "spot" && it.get("updateTime").asLong in d until d + 86_400_000L }.flatMap { o -> o.getAsJsonArray("fills").map { it.asJsonObject } }) { bd(it.get("fee").asString) } }
            else -> daily { BigDecimal.ZERO } // funding fees: the stand-in charges none
        }
    }
}
