/*
 * Entry points to show a push, either parsed or from an intent, or cancel one by id.
 */
package com.welvonor.app.data.fcm.creators

import android.content.Intent
import com.welvonor.app.data.model.pojo.notifications.PushNotification

interface NotificationService {

    fun show(pushNotification: PushNotification)

    fun show(intent: Intent)

    fun cancel(notificationId: Int)
}
