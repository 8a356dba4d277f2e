/*
 * Base for the notification quick-reply services. The platform runs onHandleIntent on a worker
 * thread and hands the intent straight to the subclass's onHandle, and subclasses build the local
 * reply notification through generateReplyNotification. The injected fields stay uninitialized
 * until a subclass calls AndroidInjection.inject, so onHandle must inject before it touches any of
 * them.
 */
package com.welvonor.app.data.fcm.replies

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.welvonor.app.data.fcm.creators.NotificationServiceImpl
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.notifications.PushNotification
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService

import javax.inject.Inject

abstract class BaseNotificationReplyService(name: String) : IntentService(name) {

    companion object {
        const val ACTION_REPLY = "com.welvonor.app.data.fcm.action.REPLY"
        /**
         * Key under which the typed quick-reply text is read back from the RemoteInput results.
         */
        const val EXTRA_REPLY = "com.welvonor.app.data.fcm.extra.REPLY"
    }

    @Inject lateinit var databaseHelper: DatabaseHelper
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var context: Context
    @Inject lateinit var trackService: TrackService
    @Inject lateinit var notificationServiceImpl: NotificationServiceImpl

    override fun onHandleIntent(intent: Intent?) = onHandle(intent)
    abstract fun onHandle(intent: Intent?)

    fun generateReplyNotification(notificationId: Int, reply: String, style: String): PushNotification? {
        // An empty reply yields null and no notification. Otherwise the notification reuses the
        // incoming notification id, is flagged as a reply and is attributed to the stored owner
        // user.
        if (reply.isEmpty()) return null

        val ownUser = databaseHelper.getOwnerUser()
        return PushNotification(
            notificationId.toLong(),
            style,
            ownUser?.name,
            reply,
            ownUser!!.avatar!!.urlS
        ).apply {
            isReply = true
            personKey = ownUser.id
        }

    }
}
