/*
 * Turns a push payload into a system Notification on an IO thread. It does this because the style
 * creator can block the caller while it loads an icon.
 */
package com.welvonor.app.data.fcm.creators

import android.app.Notification
import android.content.Context
import com.welvonor.app.data.fcm.creators.styles.SimpleNotificationCreator
import com.welvonor.app.data.model.pojo.notifications.PushNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object NotificationCreatorFactory {

    suspend fun createNotification(
        notifyId: Int,
        context: Context,
        pushNotification: PushNotification
    ): Notification {
        // Switches to IO because SimpleNotificationCreator can block for up to 6 seconds waiting
        // for the large icon.
        return withContext(Dispatchers.IO) {
            SimpleNotificationCreator(context).createNotification(notifyId = notifyId, notification = pushNotification)
        }
    }
}
