/*
 * Android service that owns the injected SocketConnection for its lifetime. It connects in
 * onCreate, disconnects in onDestroy and registers itself as the connection's message listener.
 * Every incoming message is turned into a JSONArray, sent as a local broadcast with action
 * "long_polling_message" and extra "extra_message", and passed to the single listener a bound
 * client sets through MainBinder. String messages are parsed as a JSON object first and then
 * handed to the in-app notification center. The companion builds local "system" message objects.
 */
package com.welvonor.app.data.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import dagger.android.DaggerService
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class WebSocketService : DaggerService(), SocketConnection.OnMessageListener {

    private val mBinder = MainBinder()
    /**
     * Holds at most one listener. Each setOnMessageListener call replaces the previous one, and
     * messages before the first call reach only the broadcast.
     */
    private var onMessageListener: OnMessageListener? = null

    @Inject
    lateinit var mDatabaseHelper: DatabaseHelper

    @Inject
    lateinit var mInAppNotificationCenter: InAppNotificationCenter

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper

    @Inject
    lateinit var socketConnection: SocketConnection

    override fun onCreate() {
        super.onCreate()
        Timber.d("Create WebSocket Service")
        // The listener is attached before connect so that messages arriving right after connecting
        // are not missed.
        socketConnection.onMessageListener = this
        socketConnection.connect()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The service is not restarted after being killed; connection state follows onCreate and
        // onDestroy, not start commands.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Destroy LongPolling Service")
        socketConnection.disconnect()
    }

    override fun onBind(intent: Intent): IBinder? {
        return mBinder
    }

    override fun onMessage(response: JSONObject) {
        val intent = Intent("long_polling_message")
        // Wrapping the single object gives receivers the same array shape as the JSONArray
        // overload, for example {"a":1} becomes [{"a":1}].
        val array = JSONArray().put(response)
        intent.putExtra("extra_message", array.toString())
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        onMessageListener?.onMessage(array)
    }

    override fun onMessage(response: JSONArray) {
        val intent = Intent("long_polling_message")
        intent.putExtra("extra_message", response.toString())
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        onMessageListener?.onMessage(response)
    }

    override fun onMessage(response: String) {
        try {
            // If parsing fails, neither the broadcast nor the notification center sees the
            // message; on success the broadcast happens first.
            onMessage(JSONObject(response))

            mInAppNotificationCenter.addStringJson(response)
        } catch (e: JSONException) {
            AnalyticsLogger.logException(e)
        }

    }

    fun setOnMessageListener(onMessageListener: OnMessageListener) {
        this.onMessageListener = onMessageListener
    }

    inner class MainBinder : Binder() {

        /**
         * Returns the outer service so bound clients can call setOnMessageListener on it directly.
         */
        val longPollingService: WebSocketService
            get() = this@WebSocketService
    }

    interface OnMessageListener {
        fun onMessage(jsonArray: JSONArray)
    }

    /**
     * The ordinal is written as "icon", so reordering these constants changes the value sent: INFO
     * is 0 and STORY_REPORT is 4.
     */
    enum class SystemType {
        INFO, SUCCESS, WARNING, ERROR, STORY_REPORT
    }

    companion object {
        private val TAG = WebSocketService::class.java.simpleName

        fun getSystem(title: String, text: String, action: String?, systemType: SystemType): JSONObject? {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("type", "system")
                // Every system message carries this same fixed "s" value.
                jsonObject.put("s", 999_999_999L)
                jsonObject.put("n", title)
                jsonObject.put("m", text)
                jsonObject.put("icon", systemType.ordinal)
                jsonObject.put("inappShow", true)
                // When action is null the "action" key is left out entirely rather than stored as
                // null.
                if (action != null) {
                    jsonObject.put("action", action)
                }
                return jsonObject
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }

        }

        /**
         * Builds the same system message with no "action" key.
         */
        fun getSystem(title: String, text: String, systemType: SystemType): JSONObject? {
            return getSystem(title, text, null, systemType)
        }
    }
}
