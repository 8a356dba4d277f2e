/*
 * Stand-in for the app's own server (its HTTP API, auth, tracking and upload hosts and its socket.io socket), which
 * can't be had here. It runs on loopback on OkHttp's MockWebServer and answers the calls the jobs make from an
 * in-memory State filled by the requests it gets and by seed.json, never with canned answers. It grants no VIP,
 * subscription or purchase of its own accord: only a test's own call on `state` may. Each area's calls are in
 * their own file beside this one.
 */
package com.welvonor.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import java.net.InetAddress
import java.net.URLDecoder

/** An error in the app's own form, `{"error":{"code":…,"message":…}}`, sent with HTTP 200 as the server does. */
class ApiError(val code: Int, message: String) : Exception(message)

/** One request as a handler sees it: its path, every parameter (query, form, JSON body, multipart) and its user. */
class Call(val method: String, val path: String, val headers: Headers, val body: ByteArray, val server: StandInServer) {
    val params = LinkedHashMap<String, String>()
    /** The multipart parts: name to (file name, bytes). */
    val parts = LinkedHashMap<String, Pair<String?, ByteArray>>()
    /** The signed-in user, when the request carries a valid access token. */
    var userId: Long = 0

    val me: MutableMap<String, Any?> get() = server.state.user(userId) ?: throw ApiError(1018, "User not found")

    fun param(name: String): String? = params[name]
    fun long(name: String): Long = params[name]?.toLongOrNull() ?: 0
    fun int(name: String): Int = params[name]?.toIntOrNull() ?: 0
    fun require(name: String): String = params[name]?.takeIf { it.isNotBlank() } ?: throw ApiError(1001, "$name is required")
    /** Parameters sent as `name[]` or `name[0]`, in their order. */
    fun list(name: String): List<String> = params.filterKeys { it == name || it.startsWith("$name[") }.values.toList()
}

class StandInServer {

    var state = State()
        private set
    val socket = SocketHub(this)
    private val web = MockWebServer()
    private val routes = HashMap<String, Route>()
    private val gson = Gson()

    private class Route(val auth: Boolean, val handler: (Call) -> Any?)

    init {
        startCalls()
        authCalls()
        paidCalls()
        mainCalls()
        puzzleCalls()
        messageCalls()
        mediaCalls()
        storyCalls()
        meCalls()
        branchCalls()
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    /** While set, each request's connection is dropped unanswered, as by a server that is down. */
    @Volatile
    var down = false

    /** The base address the host setting points at, e.g. `http://127.0.0.1:40123`. */
    val url: String get() = web.url("/").toString().trimEnd('/')

    /** Starts on loopback and points the app's host setting at this server. */
    fun start(): StandInServer {
        web.start(InetAddress.getLoopbackAddress(), 0)
        state.base = url
        seed(state)
        System.setProperty(HOST_PROPERTY, url)
        return this
    }

    /** Forgets everything but the seed, as a new server would. */
    fun reset() {
        state = State().also { it.base = url }
        seed(state)
        socket.closeAll()
        socket.received.clear()
    }

    fun stop() {
        socket.closeAll()
        web.shutdown()
        System.clearProperty(HOST_PROPERTY)
    }

    /** Registers a call; `auth` calls need a valid access token (an unknown or expired one gets 401). */
    fun on(method: String, path: String, auth: Boolean = true, handler: (Call) -> Any?) {
        routes["$method ${normal(path)}"] = Route(auth, handler)
    }

    private fun normal(path: String) = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

    private fun answer(request: RecordedRequest): MockResponse {
        if (down) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        val target = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = normal(target.encodedPath)
        if (path == "socket.io") return socket.upgrade()
        if (path.startsWith("media/")) return media(path.removePrefix("media/"))
        val call = Call(request.method ?: "GET", path, request.headers, request.body.readByteArray(), this)
        target.queryParameterNames.forEach { name -> call.params[name] = target.queryParameter(name) ?: "" }
        readBody(call, request.getHeader("Content-Type") ?: "")
        synchronized(state) {
            state.requests += call
            val route = routes["${call.method} $path"] ?: return json(mapOf("error" to error(404, "No such call: ${call.method} $path")))
            val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
            if (token != null || route.auth) {
                call.userId = state.accessTokens[token] ?: return MockResponse().setResponseCode(401)
                val accountState = ACCOUNT_STATES[state.user(call.userId)?.get("state")]
                if (accountState != null && path !in setOf("user/activate", "logout")) {
                    return json(mapOf("error" to error(accountState, "Account is ${state.user(call.userId)?.get("state")}")))
                }
            }
            return try {
                when (val result = route.handler(call)) {
                    is MockResponse -> result
                    null, Unit -> json(emptyMap<String, Any>())
                    else -> json(result)
                }
            } catch (e: ApiError) {
                json(mapOf("error" to error(e.code, e.message ?: "")))
            }
        }
    }

    private fun error(code: Int, message: String) = mapOf("code" to code, "message" to message)

    fun json(body: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun readBody(call: Call, type: String) {
        val text = String(call.body, Charsets.UTF_8)
        when {
            type.startsWith("application/x-www-form-urlencoded") -> text.split('&').filter { it.isNotEmpty() }.forEach {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                call.params[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
            }
            type.startsWith("application/json") && text.isNotBlank() -> {
                val element = JsonParser.parseString(text)
                if (element.isJsonObject) element.asJsonObject.entrySet().forEach { (k, v) ->
                    call.params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                }
            }
            type.startsWith("multipart/") -> readParts(call, type.substringAfter("boundary=").trim('"'))
        }
    }

    private fun readParts(call: Call, boundary: String) {
        val body = Buffer().write(call.body)
        val delimiter = "--$boundary".encodeUtf8()
        while (true) {
            val index = body.indexOf(delimiter)
            if (index < 0) break
            val part = Buffer().also { body.read(it, index) }
            body.skip(delimiter.size.toLong())
            if (part.size > 2) addPart(call, part)
        }
    }

    private fun addPart(call: Call, part: Buffer) {
        part.readUtf8Line() // the line end after the delimiter
        var name: String? = null
        var fileName: String? = null
        while (true) {
            val header = part.readUtf8Line() ?: return
            if (header.isEmpty()) break
            if (header.startsWith("Content-Disposition", ignoreCase = true)) {
                name = Regex("""\bname="([^"]*)"""").find(header)?.groupValues?.get(1)
                fileName = Regex("""filename="([^"]*)"""").find(header)?.groupValues?.get(1)
            }
        }
        val bytes = part.readByteArray().let { it.copyOf(maxOf(0, it.size - 2)) } // less the line end
        name ?: return
        if (fileName == null) call.params[name] = String(bytes, Charsets.UTF_8) else call.parts[name] = fileName to bytes
    }

    /** A plain solid-colour square for each photo the state names (`media/<colour hex>/<anything>`). */
    private fun media(path: String): MockResponse {
        val colour = path.substringBefore('/').toIntOrNull(16) ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(Png.solid(colour, 64)))
    }

    companion object {
        /** The host setting that the app reads (`com.welvonor.app.data.remote.Hosts`). */
        const val HOST_PROPERTY = "welvonor.server"
    }
}
