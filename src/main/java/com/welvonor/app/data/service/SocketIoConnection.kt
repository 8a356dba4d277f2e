/*
 * Wraps a Socket.IO client as a SocketConnection, using a websocket-only transport over an OkHttp
 * client that logs full request and response bodies. connect registers the lifecycle and message
 * handlers, then opens the socket. Once connected, the socket sends an "init" event. Each incoming
 * message argument is passed to the matching onMessage overload by its runtime type. disconnect
 * sends "collapse" if still connected, drops the client and sets wasDestroyed, so the next connect
 * builds a new client from the same options. Both the init and collapse payloads come from
 * getInitParams.
 */
package com.welvonor.app.data.service

import android.content.Context
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.util.toJson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SocketIoConnection(appContext: Context, connectionUrl: String, databaseHelper: DatabaseHelper): SocketConnection(connectionUrl, appContext, databaseHelper) {

    /**
     * Built once on first use and shared by every client this instance creates, including clients
     * rebuilt after disconnect; forceNew gives each client its own Manager instead of a cached one
     * for the URL.
     */
    private val options by lazy {
        IO.Options().apply {
            transports = arrayOf("websocket")
            forceNew = true
            callFactory = OkHttpClient.Builder().apply {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(loggingInterceptor)
            }.build()
        }
    }

    /**
     * Becomes null after disconnect and stays null until connect rebuilds it, so every use goes
     * through a safe call.
     */
    private var socketClient: Socket? = null

    var wasDestroyed = false

    init {
        socketClient = IO.socket(connectionUrl, options)
    }

    override fun connect() {
        // Only disconnect sets this flag, and it has already cleared the client, so a new socket
        // must be created before connecting.
        if(wasDestroyed) {
            socketClient = IO.socket(connectionUrl, options)
            wasDestroyed = false
        }
        if (!isConnected()) {
            socketClient?.apply {
                on(Socket.EVENT_CONNECT, Emitter.Listener {
                    Timber.d("connect")
                    // Re-read the field: the client may have been replaced or cleared meanwhile
                    socketClient?.emit("init", getInitParams())
                })
                on(Socket.EVENT_CONNECT_ERROR, Emitter.Listener { args ->
                    args.forEach {
                        // Only Exception arguments have their stack traces printed; other error
                        // payloads are dropped after the log line.
                        if(it is Exception) {
                            it.printStackTrace()
                        }
                    }
                    Timber.d("connect_error")
                })
                on(Socket.EVENT_DISCONNECT, Emitter.Listener {
                    Timber.d("disconnect")
                })
                on(Socket.EVENT_ERROR, Emitter.Listener {
                    Timber.d("error")
                })
                on(Socket.EVENT_CONNECT_TIMEOUT, Emitter.Listener {
                    Timber.d("connect_timeout")
                })
                // Each argument of a message event is dispatched on its own; types other than
                // JSONObject, JSONArray or String are ignored.
                on(Socket.EVENT_MESSAGE, Emitter.Listener { args ->
                    args.forEach {
                        Timber.d(it.toString())
                        when (it) {
                            is JSONObject -> onMessage(it)
                            is JSONArray -> onMessage(it)
                            is String -> onMessage(it)
                            else -> {}
                        }
                    }
                })
                // Inside apply this resolves to Socket.connect on the client, not to this class's
                // override.
                connect()
            }
        } else {
            Timber.i("SocketClient have already connected")
        }
    }

    override fun isConnected(): Boolean {
        return socketClient?.connected() ?: false
    }

    override fun disconnect() {
        // Collapse is sent only while connected, because publish drops events otherwise.
        if (isConnected()) {
            publish("collapse", getInitParams())
        } else {
            Timber.i("SocketClient have already closed")
        }
        // The client is cleared even when it was not connected, so any later connect call always
        // builds a fresh socket.
        socketClient?.let {
            it.disconnect()
            socketClient = null
            wasDestroyed = true
        }
    }

    override fun publish(event: String, stringJson: String) {
        // Events published while disconnected are silently discarded, not queued.
        if (isConnected()) {
            Timber.d(event)
            socketClient?.emit(event, stringJson)
        }
    }

    private fun getInitParams(): String {
        // With no owner user, or no chatSalt, the key is sent as an empty string.
        val authToken = databaseHelper.getOwnerUser()?.chatSalt ?: ""

        val params = mapOf(
            "key" to authToken,
            "connectionId" to randomId,
            "userId" to databaseHelper.getOwnerId(),
            "device" to "android"
        )
        return params.toJson()
    }
}
