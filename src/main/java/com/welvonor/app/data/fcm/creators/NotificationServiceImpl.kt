/*
 * Shows and cancels push notifications through the system NotificationManager. show(Intent) parses
 * the intent into a PushNotification and takes the same path as a direct push. A notification id
 * is chosen, the Notification is built off the main thread, and then it is posted on Main.
 */
package com.welvonor.app.data.fcm.creators

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.welvonor.app.data.fcm.GlobalNotificationBuilder
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.data.model.pojo.notifications.PushNotification
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationServiceImpl(val context: Context) : NotificationService {

    private val notificationManagerCompat = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun show(intent: Intent) {
        show(NotificationDataHelper.getNotificationFromIntent(intent))
    }

    override fun show(pushNotification: PushNotification) {
        // Message pushes are keyed to their sender, so a new message from sender 42 reuses id 42
        // and replaces the earlier one. A null sender falls back to 0. Other styles take the low
        // 32 bits of the current millis, so each gets its own id.
        val notifyId = if (pushNotification.style == PreconditionValue.MESSAGE.style) {
            pushNotification.senderId?.toInt() ?: 0
        } else {
            System.currentTimeMillis().toInt()
        }
        oneTimeCoroutineScope(Dispatchers.IO).launch {
            val notification = NotificationCreatorFactory.createNotification(
                notifyId = notifyId,
                context = context,
                pushNotification = pushNotification
            )
            // The build finishes first, and then the notify call runs as a child coroutine on
            // Main.
            launch(Dispatchers.Main) {
                with(notificationManagerCompat) {
                    notify(notifyId, notification)
                }
            }
        }
    }

    override fun cancel(notificationId: Int) {
        // The id is passed to GlobalNotificationBuilder before the system notification with that
        // id is cancelled.
        GlobalNotificationBuilder.clearNotificationCompatBuilderInstance(notificationId)
        notificationManagerCompat.cancel(notificationId)
    }
}
