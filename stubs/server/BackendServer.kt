// Stand-in for the app's backend (ApiService.SERVER_URL with the EventDomain and GoogleMapDomain
// hosts): a small in-memory HTTP server on localhost, for the tests and the start command.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil

class BackendServer {
    class User(val id: String, val phone: String, val code: String, val expire_date: String) {
        var latest_address = ""
        var latest_update = ""
        @Transient val positions = CopyOnWriteArrayList<Position>()
        @Transient val friends = CopyOnWriteArrayList<String>()
    }

    data class Position(val address: String, val coordinate: String, val date: String)

    /** A received request; header names are lower-case. */
    data class Received(val method: String, val path: String, val query: String?, val headers: Map<String, List<String>>, val body: String)

    private class Reply(val code: Int, val message: String, val data: Any? = null, val totalPages: Int? = null)

    /** Users by phone. */
    val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<Received>()
    val events = CopyOnWriteArrayList<Map<String, String>>()
    val orders = CopyOnWriteArrayList<Map<String, String>>()

    /** When true, every call answers HTTP 500. */
    @Volatile
    var failing = false

    private val gson = Gson()
    private val products = listOf(
        product("1", 9.99, "19.99", "1 Month", "", "", "location_month_vip"),
        product("2", 19.99, "59.97", "3 Months", "Popular", "Save 66%", "location_quarter_vip"),
        product("3", 49.99, "99.99", "Lifelong", "Best", "One payment, forever", "location_lifelong_vip")
    )

    private fun product(id: String, price: Double, deletePrice: String, name: String, badge: String, tip: String, sku: String) =
        mapOf("id" to id, "price" to price, "delete_price" to deletePrice, "name" to name, "badge" to badge, "tip" to tip, "google_goods_id" to sku)

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    /** The code last sent to [phone] and not yet used. */
    fun issuedCode(phone: String): String? = codes[phone]

    /** Makes the two users friends, creating either if needed. */
    fun addFriend(userPhone: String, friendPhone: String) {
        val user = user(userPhone)
        val friend = user(friendPhone)
        if (friendPhone !in user.friends) user.friends.add(friendPhone)
        if (userPhone !in friend.friends) friend.friends.add(userPhone)
    }

    /** Stores a position (date "yyyy-MM-dd HH:mm:ss") for [phone], creating the user if needed. */
    fun addPosition(phone: String, coordinate: String, address: String, date: String) {
        val user = user(phone)
        user.positions.add(Position(address, coordinate, date))
        if (date >= user.latest_update) {
            user.latest_address = address
            user.latest_update = date
        }
    }

    private fun now() = LocalDateTime.now().format(SECONDS)

    @Synchronized
    private fun user(phone: String) = users.getOrPut(phone) {
        val invite = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        User((users.size + 1).toString(), phone, invite, now())
    }

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.toList() }
        requests.add(Received(exchange.requestMethod, path, exchange.requestURI.rawQuery, headers, body))
        if (headers["cookie"].orEmpty().none { "sid=" in it }) {
            exchange.responseHeaders.add("Set-Cookie", "sid=${UUID.randomUUID()}; Path=/; Max-Age=31536000")
        }
        if (failing) return send(exchange, 500, "{\"message\":\"Server Error\"}")
        val form = parse(body)
        val params = parse(exchange.requestURI.rawQuery) + form
        val token = headers["authorization"]?.firstOrNull()?.removePrefix("Bearer ")
        val reply = synchronized(this) { answer(exchange.requestMethod, path, params, form, token?.let { tokens[it] }?.let { users[it] }) }
        if (reply is Reply) {
            val json = JsonObject()
            json.addProperty("code", reply.code)
            json.addProperty("message", reply.message)
            json.add("data", gson.toJsonTree(reply.data ?: JsonObject()))
            reply.totalPages?.let {
                json.add("meta", gson.toJsonTree(mapOf("pagination" to mapOf("total_pages" to it))))
            }
            send(exchange, 200, json.toString())
        } else {
            send(exchange, if (reply == null) 404 else 200, gson.toJson(reply ?: mapOf("message" to "Not Found")))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A Reply is wrapped as the app's ApiResponse; any other value is the raw JSON body. */
    private fun answer(method: String, path: String, p: Map<String, String>, form: Map<String, String>, me: User?): Any? {
        when ("$method $path") {
            "POST api/auth/login/getVerifyCode" -> {
                val phone = p["phone"].orEmpty()
                if (phone.isEmpty()) return Reply(422, "The phone field is required.")
                val code = (100000..999999).random().toString()
                codes[phone] = code
                println("BackendServer: verification code for $phone is $code")
                return Reply(200, "Verification code sent")
            }
            "POST api/auth/login" -> {
                val phone = p["phone"].orEmpty()
                if (phone.isEmpty() || codes[phone] == null || codes[phone] != p["code"]) {
                    return Reply(422, "The verification code is invalid.")
                }
                codes.remove(phone)
                val token = UUID.randomUUID().toString()
                tokens[token] = user(phone).phone
                return Reply(200, "Login successful", gson.toJsonTree(user(phone)).asJsonObject.apply { addProperty("token", token) })
            }
            "GET api/products" -> return Reply(200, "success", products)
            "POST save.php" -> {
                events.add(form)
                return Reply(200, "success")
            }
            "GET geocode/json" -> {
                val (lat, lng) = (p["latlng"].orEmpty().split(",") + listOf("", "")).map { it.trim().toDoubleOrNull() }
                if (lat == null || lng == null) return mapOf("status" to "INVALID_REQUEST", "results" to emptyList<Any>())
                // Google's reverse geocoding returns place addresses and rejects a bad key; this
                // stub ignores the key and language and builds one result from the coordinates,
                // e.g. "-33.8688,151.2093" gives "33.8688 S, 151.2093 E".
                val address = "%.4f %s, %.4f %s".format(Locale.US, Math.abs(lat), if (lat < 0) "S" else "N", Math.abs(lng), if (lng < 0) "W" else "E")
                return mapOf("status" to "OK", "results" to listOf(mapOf("formatted_address" to address)))
            }
        }
        val authed = path == "api/user" || path.startsWith("api/user/") || path.startsWith("api/friends/") || path == "api/orders/iap"
        if (!authed) return null
        if (me == null) return Reply(401, "Unauthenticated.")
        val friendRoute = Regex("api/friends/([^/]+)/positions").matchEntire(path)
        return when {
            method == "GET" && path == "api/user" -> Reply(200, "success", me)
            method == "POST" && path == "api/user/positions" -> {
                val coordinate = p["coordinate"].orEmpty()
                if (coordinate.isEmpty()) return Reply(422, "The coordinate field is required.")
                addPosition(me.phone, coordinate, p["address"].orEmpty(), now())
                Reply(200, "success", me.positions.last())
            }
            method == "GET" && path == "api/user/positions" -> positions(me, p)
            method == "GET" && path == "api/user/friends" -> {
                val page = p["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
                val list = me.friends.mapNotNull { users[it] }.map {
                    mapOf("id" to it.id, "phone" to it.phone, "latest_address" to it.latest_address, "latest_update" to it.latest_update)
                }
                Reply(200, "success", list.drop((page - 1) * 10).take(10), ceil(list.size / 10.0).toInt())
            }
            method == "GET" && friendRoute != null -> {
                val friend = users.values.firstOrNull { it.id == friendRoute.groupValues[1] }
                if (friend == null || friend.phone !in me.friends) Reply(403, "This user is not your friend.")
                else positions(friend, p)
            }
            method == "POST" && path == "api/orders/iap" -> {
                val order = mapOf("phone" to me.phone, "product_id" to p["product_id"].orEmpty(), "created_at" to now())
                orders.add(order)
                Reply(200, "success", order)
            }
            else -> null
        }
    }

    /** Positions whose date lies from start_date to the end of end_date's minute ("yyyy-MM-dd HH:mm"). */
    private fun positions(user: User, p: Map<String, String>): Reply {
        val start = runCatching { LocalDateTime.parse(p["start_date"], MINUTES) }.getOrNull()
        val end = runCatching { LocalDateTime.parse(p["end_date"], MINUTES).plusMinutes(1) }.getOrNull()
        if (start == null || end == null) return Reply(422, "start_date and end_date must be yyyy-MM-dd HH:mm.")
        val list = user.positions.filter {
            val date = LocalDateTime.parse(it.date, SECONDS)
            !date.isBefore(start) && date.isBefore(end)
        }.sortedBy { it.date }
        return Reply(200, "success", mapOf("positions" to list))
    }

    private companion object {
        val SECONDS: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val MINUTES: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    }
}
