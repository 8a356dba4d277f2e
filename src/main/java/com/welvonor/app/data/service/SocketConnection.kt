/*
 * Base for socket clients: subclasses implement connect, disconnect, publish and isConnected, and
 * pass incoming data to the onMessage overloads. Each overload requires onMessageListener to be
 * set. It then forwards the message to the listener on the main thread through this connection's
 * coroutine scope. The companion holds parameter keys, event names and a six-character random id.
 */
package com.welvonor.app.data.service

import android.content.Context

import com.welvonor.app.data.local.DatabaseHelper

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Abstract class for Socket connection
 */
abstract class SocketConnection(val connectionUrl: String, val appContext: Context, val databaseHelper: DatabaseHelper) {

    companion object {

        /**
         * Set once when the companion loads, so randomId stays fixed for the process, while each
         * read of rundomId builds a new string.
         */
        val randomId = rundomId
        @JvmName("randomIdOf") fun getRandomId() = randomId

        val rundomId: String
            get() {
                val alphabet = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray()
                val random = Random()
                val sb = StringBuilder()
                // The range 0..5 is inclusive, giving six characters from the 36-character
                // alphabet.
                for (i in 0..5) {
                    sb.append(alphabet[random.nextInt(alphabet.size)])
                }
                return sb.toString()
            }

        const val PARAM_KEY: String = "key"
        const val PARAM_DEVICE: String = "device"

        const val PARAM_CONNECTION_ID: String = "connectionId"
        const val PARAM_USER_ID: String = "userId"

        const val EVENT_INIT: String = "init"
        const val EVENT_PUBLISH: String = "publish"
        const val EVENT_COLLAPSE: String = "collapse"

        const val TYPE_TYPING = "typing"
    }

    /**
     * With immediate dispatch, the listener runs in place when the caller is already on the main
     * thread; otherwise the call is posted to it.
     */
    private val socketScope = CoroutineScope(Dispatchers.Main.immediate + Job())

    var onMessageListener: OnMessageListener? = null

    interface OnMessageListener {
        fun onMessage(response: String)
        fun onMessage(response: JSONArray)
        fun onMessage(response: JSONObject)
    }

    abstract fun isConnected(): Boolean

    abstract fun connect()

    abstract fun disconnect()

    abstract fun publish(event: String, stringJson: String)

    fun onMessage(response: JSONObject) {
        // Throws at once when no listener is set. The listener is read again inside the coroutine,
        // so clearing it before the coroutine runs drops the message.
        if (onMessageListener == null) throw NullPointerException("OnMessageListener might not be null!")
        socketScope.launch { onMessageListener?.onMessage(response) }
    }

    fun onMessage(response: JSONArray) {
        if (onMessageListener == null) throw NullPointerException("OnMessageListener might not be null!")
        socketScope.launch { onMessageListener?.onMessage(response) }
    }

    fun onMessage(response: String) {
        if (onMessageListener == null) throw NullPointerException("OnMessageListener might not be null!")
        // Uses plain Dispatchers.Main rather than immediate, so string messages are queued even
        // when called on the main thread.
        socketScope.launch(Dispatchers.Main) { onMessageListener?.onMessage(response) }
    }
}
