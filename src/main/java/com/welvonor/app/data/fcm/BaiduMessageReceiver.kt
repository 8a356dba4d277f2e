/*
 * Receives Baidu push callbacks. onBind forwards the channel id and the error code to
 * TrackPushReceiver as a broadcast. onMessage creates a NotificationServiceImpl if this instance
 * has none yet, then passes the payload string to showNotification. showNotification parses that
 * string on an IO coroutine, turns its custom_content member into a notification and shows it. The
 * tag, unbind, arrived and clicked callbacks only write debug logs.
 */
package com.welvonor.app.data.fcm

import android.content.Context
import android.content.Intent
import com.baidu.android.pushservice.PushMessageReceiver
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.fcm.creators.NotificationServiceImpl
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class BaiduMessageReceiver : PushMessageReceiver() {

    /**
     * Stays null until the first onMessage call on this instance; while it is null, the safe call
     * in showNotification skips showing.
     */
    private var notificationServiceImpl: NotificationServiceImpl? = null

    override fun onBind(context: Context, errorCode: Int, appid: String, userId: String, channelId: String, requestId: String) {
        val responseString = "$this onBind errorCode=$errorCode appid=$appid userId=$userId channelId=$channelId requestId=$requestId"
        // The channel id travels as the "token" extra, which TrackPushReceiver needs to be
        // non-null. The broadcast is sent even when binding fails, so the receiver also gets the
        // error code.
        val intent = Intent(context, TrackPushReceiver::class.java)
        intent.putExtra("token", channelId)
        intent.putExtra("errorCode", errorCode)
        context.sendBroadcast(intent)
        Timber.d("$this onBind: responseString: $responseString")
        if (errorCode == 0) {
            Timber.d("onBind success code: $errorCode")
        } else {
            AnalyticsLogger.log("Baidu errorCode: $errorCode")
        }
    }

    override fun onMessage(context: Context, message: String, customContentString: String?) {
        if (notificationServiceImpl == null) {
            Timber.d("$this notificationService: create")
            notificationServiceImpl = NotificationServiceImpl(context)
        }
        // Custom content, when present, replaces message entirely; either string must be a JSON
        // object with a custom_content member.
        if (customContentString != null) {
            Timber.d("$this onMessage: customContentString: $customContentString")
            showNotification(customContentString)
        } else {
            showNotification(message)
        }
    }

    override fun onNotificationArrived(context: Context, title: String?, description: String?, customContentString: String?) {
        Timber.d("$this onNotificationArrived: title: $title, description: $description, customContentString: $customContentString")
    }

    override fun onNotificationClicked(context: Context, title: String?, description: String?, customContentString: String?) {
        Timber.d("$this onNotificationClicked: title: $title, description: $description, customContentString: $customContentString")
    }

    override fun onSetTags(context: Context, errorCode: Int, successTags: List<String>, failTags: List<String>, requestId: String) {
        Timber.d("$this onSetTags: successTags: $successTags, failTags: $failTags, requestId: $requestId")
    }

    override fun onDelTags(context: Context, errorCode: Int, successTags: List<String>, failTags: List<String>, requestId: String) {
        Timber.d("$this onDelTags: successTags: $successTags, failTags: $failTags, requestId: $requestId")
    }

    override fun onListTags(context: Context, errorCode: Int, tags: List<String>, requestId: String) {
        Timber.d("$this onListTags: errorCode: $errorCode, tags: $tags, requestId: $requestId")
    }

    override fun onUnbind(context: Context, errorCode: Int, requestId: String) {
        val responseString = "$this onUnbind errorCode=$errorCode requestId = $requestId"
        Timber.d("$this onUnbind: responseString: $responseString")
        if (errorCode == 0) {
            Timber.d("$this onUnbind success code: $errorCode")
        }
    }

    private fun showNotification(message: String) {
        // The launch returns at once, so onMessage does not wait for the notification, and parsing
        // stays off the calling thread.
        oneTimeCoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // For {"custom_content":{...}} the nested value is re-serialised to a string. A
                // missing key or malformed JSON throws, and onFailure logs only the message, so
                // the notification is dropped.
                val notificationJson = JSONObject(message).get("custom_content").toString()
                val notificationEntity = NotificationDataHelper.createNotificationFromMessage(notificationJson)
                notificationServiceImpl?.show(notificationEntity)
            }.onFailure { error ->
                error.message?.let { AnalyticsLogger.log(it) }
            }
        }
    }

}
