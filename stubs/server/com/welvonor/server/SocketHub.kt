/*
 * Part of the server stand-in (see StandInServer.kt): the socket the app's WebSocketService opens. socket.io-client
 * 1.0 speaks Engine.IO 3 over a websocket: the server opens with `0{sid, pingInterval…}` and `40`, answers each
 * ping `2` with a pong `3`, takes events as `42["name",data]` and sends the app `42["message",{…}]`.
 */
package com.welvonor.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import java.util.UUID

class SocketHub(private val server: StandInServer) {

    /** Open sockets and the user each one said `init` for (0 until then). */
    private val sockets = LinkedHashMap<WebSocket, Long>()
    /** Every event the app sent, as (event, data). */
    val received = mutableListOf<Pair<String, String>>()
    private val handlers = HashMap<String, (Long, String) -> Unit>()
    private val gson = Gson()

    /** Handles an event the app sends, with the user of its socket and the event's data as text. */
    fun on(event: String, handler: (userId: Long, data: String) -> Unit) {
        handlers[event] = handler
    }

    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(sockets) { sockets[webSocket] = 0 }
            webSocket.send("0" + gson.toJson(mapOf("sid" to UUID.randomUUID().toString(), "upgrades" to emptyList<String>(),
                "pingInterval" to 25000, "pingTimeout" to 60000)))
            webSocket.send("40")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text.startsWith("2") -> webSocket.send("3" + text.substring(1))
                text.startsWith("42") -> {
                    val packet = JsonParser.parseString(text.substring(2)).asJsonArray
                    val event = packet[0].asString
                    val data = packet.drop(1).firstOrNull()?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
                    if (event == "init") synchronized(sockets) {
                        // The app also sends `init` with empty data when no one is signed in.
                        JsonParser.parseString(data).takeIf { it.isJsonObject }?.asJsonObject?.get("userId")?.let { sockets[webSocket] = it.asLong }
                    }
                    val userId = synchronized(sockets) { sockets[webSocket] ?: 0 }
                    synchronized(server.state) {
                        received += event to data
                        handlers[event]?.invoke(userId, data)
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            synchronized(sockets) { sockets.remove(webSocket) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(sockets) { sockets.remove(webSocket) }
        }
    })

    /** Whether a user has a socket that said `init`. */
    fun connected(userId: Long) = synchronized(sockets) { userId in sockets.values }

    /** Sends a user's open sockets a `message` event (the `type` and fields the app consumes), as JSON text. */
    fun send(userId: Long, message: Map<String, Any?>) {
        val packet = "42" + gson.toJson(listOf("message", gson.toJson(message)))
        synchronized(sockets) { sockets.filterValues { it == userId }.keys.toList() }.forEach { it.send(packet) }
    }

    fun closeAll() = synchronized(sockets) {
        sockets.keys.forEach { it.close(1001, null) }
        sockets.clear()
    }
}
