// Stand-in exchange server for tests and the start command. No real exchange can be had, so this
// plain server on localhost answers the app's REST calls (/api/v1/..., /v1/..., /v3/...) and its
// three websockets (market stream, proxy stream, user stream) from the data files under
// standin/ and from the state that the calls change (see Exchange). The app reaches it through
// its manual-server preferences (status_database: USE_MANUAL_SERVER2, MANUAL_SERVER_URL2,
// MANUAL_SOCKET_URL2).
package exchange.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A reply the app reads as a failed call: `state` is the error code it handles. */
class ApiError(val state: Int, msg: String, val extra: Map<String, Any?> = emptyMap()) : Exception(msg)

/** One REST call as the app sent it: route such as "ua/userLogin", merged query/body params, session. */
class Call(val route: String, val p: JsonObject, val sid: String?) {
    /** Set by a login or register: sent back as the `session_id` cookie. */
    var newSession: String? = null
    fun str(k: String): String? = p.get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun req(k: String): String = str(k)?.takeIf { it.isNotEmpty() } ?: throw ApiError(1002, "missing $k")
    fun num(k: String, def: Double = 0.0): Double = str(k)?.toDoubleOrNull() ?: def
    fun int(k: String, def: Int): Int = str(k)?.toDoubleOrNull()?.toInt() ?: def
}

class StandInServer : Dispatcher() {
    private val server = MockWebServer()
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val data: JsonObject = javaClass.classLoader.getResourceAsStream("standin/data.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    val exchange = Exchange(this)
    private val sockets = CopyOnWriteArrayList<Sock>()
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "standin-push").apply { isDaemon = true } }

    /** Base URL of the REST API (the value for MANUAL_SERVER_URL2). */
    val apiUrl: String get() = "http://127.0.0.1:${server.port}"

    /** URL of the websockets (the value for MANUAL_SOCKET_URL2); every push type is served here. */
    val wsUrl: String get() = "ws://127.0.0.1:${server.port}/ws"

    fun start(): StandInServer {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        ticker.scheduleWithFixedDelay({ runCatching { pushMarket() } }, 1, 1, TimeUnit.SECONDS)
        return this
    }

    fun close() {
        ticker.shutdownNow()
        sockets.forEach { it.ws.close(1000, "bye") }
        // A call the app still has open may outlast MockWebServer's 5 s wait; the server is closed all the same.
        runCatching { server.shutdown() }
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = URLDecoder.decode(url.encodedPath, "UTF-8")
        if (path.startsWith("/ws")) return MockResponse().withWebSocketUpgrade(Sock())
        val p = JsonObject()
        url.queryParameterNames.forEach { p.addProperty(it, url.queryParameter(it)) }
        val body = request.body.readUtf8()
        var cmds: JsonArray? = null
        if (body.trimStart().startsWith("{")) {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { p.add(it.key, it.value) }
        } else if (body.isNotEmpty() && request.getHeader("Content-Type")?.contains("multipart") != true) {
            for (kv in body.split('&')) {
                val k = URLDecoder.decode(kv.substringBefore('='), "UTF-8")
                val v = URLDecoder.decode(kv.substringAfter('=', ""), "UTF-8")
                when (k) {
                    "cmds" -> cmds = JsonParser.parseString(v).asJsonArray
                    "body", "cmd" -> JsonParser.parseString(v).asJsonObject.entrySet().forEach { p.add(it.key, it.value) }
                    else -> p.addProperty(k, v)
                }
            }
        } else if (body.isNotEmpty()) {
            // Multipart upload: its plain fields (the file part has a filename and is skipped).
            Regex("name=\"([^\"]+)\"\r\n(?:Content-Length: \\d+\r\n)?\r\n([^\r]*)\r\n").findAll(body).forEach { p.addProperty(it.groupValues[1], it.groupValues[2]) }
        }
        val sid = request.getHeader("cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("session_id=") }?.substringAfter('=')
        var route = path.removePrefix("/api/v1/").removePrefix("/api/").trim('/', ' ')
        // GET /api/v1/pu?cmd=click/search: the command names the call.
        if (cmds == null && route.length == 2 && p.get("cmd")?.isJsonPrimitive == true) route += "/" + p.get("cmd").asString
        val reply = JsonObject()
        var cookie: String? = null
        synchronized(exchange) {
            if (cmds != null) {
                // Form call with cmds=[{"cmd":..,"body":{..}}]: one result per command.
                val results = JsonArray()
                for (c in cmds!!) {
                    val o = c.asJsonObject
                    val cmdParams = o.getAsJsonObject("body") ?: JsonObject()
                    p.entrySet().forEach { if (!cmdParams.has(it.key)) cmdParams.add(it.key, it.value) }
                    val name = o.get("cmd")?.asString ?: ""
                    try {
                        results.add(JsonObject().apply {
                            addProperty("cmd", name)
                            add("result", exchange.handle(Call("$route/$name".trim('/'), cmdParams, sid)))
                        })
                    } catch (e: Exception) {
                        val err = e as? ApiError ?: ApiError(500, "stand-in server: $e")
                        fail(reply, err); reply.add("error", JsonObject().apply { addProperty("code", "${err.state}"); addProperty("msg", err.message)
                            err.extra.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } })
                    }
                }
                if (!reply.has("state")) { reply.addProperty("state", 0); reply.add("result", results) }
            } else {
                val call = Call(route, p, sid)
                try {
                    val result = exchange.handle(call)
                    reply.addProperty("state", 0)
                    reply.addProperty("msg", "success")
                    reply.addProperty("cmd", route)
                    reply.add("result", result)
                    cookie = call.newSession
                } catch (e: ApiError) {
                    fail(reply, e)
                } catch (e: RuntimeException) {
                    fail(reply, ApiError(500, "stand-in server: $e"))
                }
            }
        }
        val resp = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(reply))
        cookie?.let { resp.addHeader("Set-Cookie", "session_id=$it; Path=/") }
        return resp
    }

    private fun fail(reply: JsonObject, e: ApiError) {
        reply.addProperty("state", e.state)
        reply.addProperty("msg", e.message)
        e.extra.forEach { (k, v) -> reply.add(k, gson.toJsonTree(v)) }
    }

    // ---------------------------------------------------------------- websockets

    /** One websocket of the app: the channels it subscribed, and the user it logged in as. */
    inner class Sock : WebSocketListener() {
        lateinit var ws: WebSocket
        val channels: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        /** The order book last sent on each order_book channel: the app keeps its book from the pushes, so a level gone is sent with volume 0. */
        private val books = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()
        /** The time of the newest trade sent on each trades channel: the app adds each push's trades before those it holds. */
        private val dealt = java.util.concurrent.ConcurrentHashMap<String, Long>()
        @Volatile var userId: String? = null

        override fun onOpen(webSocket: WebSocket, response: Response) { ws = webSocket; sockets.add(this) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(this) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.remove(this) }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val m = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            when {
                m.has("ping") -> webSocket.send(text.replace("ping", "pong"))
                m.get("method")?.asString == "LOGIN" -> {
                    val sid = m.getAsJsonObject("auth")?.get("sid")?.asString
                    userId = synchronized(exchange) { exchange.sessions[sid] }
                    webSocket.send(if (userId != null) """{"result":"login success"}""" else """{"result":"login failed"}""")
                }
                m.get("method")?.asString == "SUBSCRIBE" -> m.getAsJsonArray("params").forEach {
                    val ch = it.asString
                    channels.add(ch)
                    books.remove(ch); dealt.remove(ch)
                    webSocket.send("""{"result":"success","events":["$ch"]}""")
                    synchronized(exchange) { exchange.market.snapshot(ch) }?.let { d -> send(ch, d) }
                }
                m.get("method")?.asString == "UNSUBSCRIBE" -> m.getAsJsonArray("params").forEach { channels.remove(it.asString) }
            }
        }

        fun send(stream: String, d: JsonElement) {
            if (stream.endsWith(".trades")) {
                val e = d.asJsonObject.getAsJsonArray("e")
                val seen = dealt[stream] ?: Long.MIN_VALUE
                val new = e.filter { it.asJsonObject.get("t").asLong > seen }
                if (new.isEmpty()) return
                dealt[stream] = new.last().asJsonObject.get("t").asLong
                d.asJsonObject.add("e", JsonArray().apply { new.forEach { add(it) } })
            }
            val last = if (stream.contains(".order_book.")) books.put(stream, d.asJsonObject.deepCopy()) else null
            if (last != null) for (side in listOf("a", "b")) {
                val now = d.asJsonObject.getAsJsonArray(side).map { it.asJsonArray[0].asString }.toSet()
                last.getAsJsonArray(side).map { it.asJsonArray[0].asString }.filter { it !in now }
                    .forEach { d.asJsonObject.getAsJsonArray(side).add(JsonArray().apply { add(it); add("0") }) }
            }
            val o = JsonObject()
            o.addProperty("stream", stream)
            // The index stream is read from "d", every other stream from "data".
            o.add(if (stream.endsWith("_indexMarket")) "d" else "data", d)
            ws.send(gson.toJson(o))
        }
    }

    private fun pushMarket() {
        for (s in sockets) for (ch in s.channels) synchronized(exchange) { exchange.market.update(ch) }?.let { s.send(ch, it) }
    }

    /** Sends a user-stream push ("order", "position" or "account") to every socket logged in as the user. */
    fun pushUser(userId: String, stream: String, d: JsonElement) {
        sockets.filter { it.userId == userId }.forEach { it.send(stream, d) }
    }

    companion object {
        /** Starts the stand-in on a free port of 127.0.0.1 and prints the two URLs for the app's settings. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = StandInServer().start()
            println("Stand-in exchange server running")
            println("MANUAL_SERVER_URL2=${s.apiUrl}")
            println("MANUAL_SOCKET_URL2=${s.wsUrl}")
            Thread.currentThread().join()
        }
    }
}
