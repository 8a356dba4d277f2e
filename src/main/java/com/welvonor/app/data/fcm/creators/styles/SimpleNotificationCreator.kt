/*
 * Builds one Android Notification from a PushNotification. It sets big-text content, an optional
 * large icon, one button per extra action, and a text-reply button for message pushes. Tapping it
 * opens the result intent and dismissing it fires the delete intent; both come from
 * NotificationDataHelper for the same notifyId. The Glide icon fetch blocks the calling thread, so
 * this must not run on Main.
 */
package com.welvonor.app.data.fcm.creators.styles

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.fcm.creators.PreconditionValue
import com.welvonor.app.data.fcm.replies.BaseNotificationReplyService
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.data.model.pojo.notifications.PushNotification
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import java.util.concurrent.TimeUnit

internal class SimpleNotificationCreator(private val appContext: Context) {

    fun createNotification(notifyId: Int, notification: PushNotification): Notification {
        val extra = notification.extra_2


        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(notification.text)
            .setBigContentTitle(notification.title)

        // A millis-based request code keeps each content PendingIntent apart. With no update flag, a
        // matching intent would otherwise hand back an older PendingIntent with its old extras.
        val resultPendingIntent = PendingIntent.getActivity(
            appContext,
            System.currentTimeMillis().toInt(),
            NotificationDataHelper.createResultIntent(
                context = appContext,
                id = notifyId,
                notification = notification
            ),
            PendingIntent.FLAG_IMMUTABLE
        )

        // The delete intent uses notifyId as its request code with FLAG_UPDATE_CURRENT. A repeat
        // push for the same id therefore updates the extras of the existing PendingIntent instead
        // of creating another.
        val deletePendingIntent = PendingIntent.getBroadcast(
            appContext,
            notifyId,
            NotificationDataHelper.createDeleteIntent(
                context = appContext,
                notification = notification,
                id = notifyId
            ),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // On Android 8 and later, nothing is shown unless a channel with this id has been created.
        val mBuilder = NotificationCompat.Builder(appContext, "channel_other")
        // The icon is requested as a 48dp square, converted to pixels for this device.
        val iconSize = UiUtils.pxFromDp(appContext, 48f)

        // Any failure to load the icon is logged, including a timeout after 6000 ms, and the
        // notification is then built without a large icon.
        try {
            notification.icon?.let {
                val target: FutureTarget<Bitmap> = Glide.with(appContext).asBitmap().load(it).submit(iconSize, iconSize)
                mBuilder.setLargeIcon(target.get(6000L, TimeUnit.MILLISECONDS))
            }
        } catch (e: java.lang.Exception) {
            AnalyticsLogger.logException(e)
        }

        // When extra or its actions are null, no buttons are added. Each button carries a reduced
        // PushNotification holding only type, deeplink, senderId and deliveryId. Tapping a button
        // therefore opens that action's deeplink.
        extra?.actions?.forEachIndexed { index, action ->

            val resultIntent: Intent =
                NotificationDataHelper.createResultIntent(appContext, notifyId, PushNotification(type = notification.type,
                    deeplink = action.deeplink,
                    senderId = notification.senderId,
                    deliveryId = notification.deliveryId))
            // At a later millis T', the request codes are T'+1, T'+2 and so on. These stay
            // distinct from each other and from the content intent's earlier code, so each
            // PendingIntent keeps its own deeplink.
            val resultIntentPending =
                PendingIntent.getActivity(appContext, (System.currentTimeMillis() + index + 1).toInt(), resultIntent, PendingIntent.FLAG_IMMUTABLE)

            val notificationAction = NotificationCompat.Action.Builder(0, action.text, resultIntentPending).build()
            mBuilder.addAction(notificationAction)
        }

        // A message push is keyed to its sender, so its quick reply goes to them through the reply service.
        if (notification.style == PreconditionValue.MESSAGE.style) {
            // notify_id tells the reply service which notification the reply belongs to. The
            // PendingIntent is keyed by notifyId, and FLAG_UPDATE_CURRENT refreshes its extras.
            val replyIntent = Intent(appContext, NotificationMessageReplyIntentSrevice::class.java)
                .setAction(BaseNotificationReplyService.ACTION_REPLY).putExtra("notify_id", notifyId)
            // Mutable, so that the system can fill in the typed reply.
            val replyPendingIntent = PendingIntent.getService(appContext, notifyId, replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            val label = appContext.getString(R.string.notification_reply)
            mBuilder.addAction(NotificationCompat.Action.Builder(0, label, replyPendingIntent)
                .addRemoteInput(RemoteInput.Builder(BaseNotificationReplyService.EXTRA_REPLY).setLabel(label).build()).build())
        }

        // Because auto-cancel is set, a tap removes the notification. The delete intent fires when
        // the user dismisses it instead.
        return mBuilder.setStyle(bigTextStyle)
            .setContentTitle(notification.title)
            .setContentText(notification.text)
            .setSmallIcon(R.drawable.ic_notification_hily)
            .setDefaults(Notification.DEFAULT_ALL)
            .setColor(ContextCompat.getColor(appContext, R.color.colorAccent))
            .setCategory(Notification.CATEGORY_EVENT)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .setDeleteIntent(deletePendingIntent)
            .build()
    }
}
