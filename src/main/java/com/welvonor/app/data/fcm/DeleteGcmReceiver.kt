/*
 * Handles a broadcast that carries notification extras: it rebuilds the notification from the
 * intent, reports it through TrackService and cancels it by id. Dagger fills the three lateinit
 * fields at the start of onReceive. The rest runs in a one-shot IO coroutine.
 */
package com.welvonor.app.data.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.fcm.creators.NotificationServiceImpl
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import dagger.android.AndroidInjection
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class DeleteGcmReceiver : BroadcastReceiver() {

    private val TAG = DeleteGcmReceiver::class.java.simpleName

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var notificationServiceImpl: NotificationServiceImpl

    @Inject
    lateinit var trackService: TrackService

    override fun onReceive(context: Context, intent: Intent) {
        // Must come before any injected field is used, since the lateinit fields throw until this
        // call sets them.
        AndroidInjection.inject(this, context)
        oneTimeCoroutineScope(Dispatchers.IO + CoroutineName("DeleteGcmReceiver")) {
            launch {
                // Intents without notification data end here without any report, unlike invalid
                // ones below.
                if (!NotificationDataHelper.isIntentExist(intent)) {
                    return@launch
                }

                val notification = NotificationDataHelper.getNotificationFromIntent(intent)
                // Zero is also the default for a missing extra, so an id of 0 is never cancelled.
                val id = intent.getIntExtra("notify_id", 0)
                if (!notification.isValid) {
                    AnalyticsLogger.logException(Throwable("DeleteGcmReceiver: Intent doesn't have Notification extras!"))
                    return@launch
                }

                val logged = databaseHelper.isLogged()
                // Logged-in users go through trackPush and others through tackPushWithoutToken.
                // Both pass 4 and the notification map to the shared default callback.
                if (logged) {
                    trackService.trackPush(4, notification.toMap())
                            .enqueue(Interactor.mDefaultCallback)
                } else {
                    trackService.tackPushWithoutToken(4, notification.toMap())
                            .enqueue(Interactor.mDefaultCallback)
                }

                if (id != 0) {
                    notificationServiceImpl.cancel(id)
                }
            }
        }
    }
}
