/*
 * Provides shared constants and helpers for push notifications. A push payload, given as a data
 * map or a JSON string, is parsed into a PushNotification with Gson. That object is then put under
 * one extra key into an intent that opens SplashActivity and an intent for DeleteGcmReceiver, and
 * it is read back from intents through the same key. The helper also builds the user's own Person,
 * loading the avatar synchronously with Glide.
 */
package com.welvonor.app.data.model.pojo.notifications

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welvonor.app.data.fcm.DeleteGcmReceiver
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import org.json.JSONObject

object NotificationDataHelper {

    // Intent extras
    const val KEY_QUICK_REPLY_TEXT = "quick_reply"
    /**
     * Both created intents store the notification under this key, and getNotificationFromIntent
     * and isIntentExist read it, so all four depend on it.
     */
    const val KEY_EXTRA_NOTIFICATION = "notification"
    const val KEY_EXTRA_IS_SHOW_MUTUALS_START = "is_show_mutuals_on_start"
    const val PAGE_VIEW = "push_notification"

    // Notification id's and channels
    const val PUSH_ID = 228
    const val PUSH_THREAD_ID = 229
    const val PUSH_CHANNEL_OTHER_ID = "channel_other"
    const val PUSH_CHANNEL_OTHER_NAME = "Other"
    const val PUSH_CHANNEL_THREAD_ID = "channel_thread"
    const val PUSH_CHANNEL_THREAD_NAME = "Messages"

    // Wear extras
    const val WEAR_NOTIFICATION_ID = "hily_wear_82431"



    const val PUSH_TYPE_SILENCE = 401

    const val PUSH_TYPE_MESSAGE = 1
    const val PUSH_TYPE_MUTUAL = 2
    const val PUSH_TYPE_NEED_PHOTO = 3
    const val PUSH_TYPE_LIKE = 5
    const val PUSH_TYPE_CHAT_REQUEST = 8
    const val PUSH_TYPE_NOTIFICATION = 9
    const val PUSH_TYPE_BILLING = 10
    const val PUSH_TYPE_BOOST = 11
    const val PUSH_TYPE_LOGIN = 12
    const val PUSH_TYPE_PROFILE = 13
    const val PUSH_TYPE_ADS = 14


    /**
     * Turns the map into a JSONObject and then into text, so Gson binds it the same way as the
     * string overload; every value arrives as a JSON string.
     */
    fun createNotificationFromMessage(message: MutableMap<String, String>): PushNotification {
        return Gson().fromJson(JSONObject(message).toString(), PushNotification::class.java)
    }

    fun createNotificationFromMessage(message: String): PushNotification {
        return Gson().fromJson(message, PushNotification::class.java)
    }

    /**
     * NEW_TASK lets the intent start from a context that is not an activity, and CLEAR_TOP removes
     * activities above an existing SplashActivity in the task.
     */
    fun createResultIntent(context: Context, id: Int, notification: PushNotification): Intent {
        val resultIntent = Intent(context, SplashActivity::class.java)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        resultIntent.putExtra(KEY_EXTRA_NOTIFICATION, notification)
        resultIntent.putExtra(KEY_EXTRA_IS_SHOW_MUTUALS_START, false)
        // The delete intent uses the same "notify_id" key for the id.
        resultIntent.putExtra("notify_id", id)
        return resultIntent
    }

    fun createDeleteIntent(context: Context, notification: PushNotification, id: Int): Intent {
        val intent = Intent(context, DeleteGcmReceiver::class.java)
        intent.putExtra(KEY_EXTRA_NOTIFICATION, notification)
        intent.putExtra("notify_id", id)
        return intent
    }

    /**
     * Call isIntentExist first, because the return type is non-null and a missing extra fails
     * here.
     */
    fun getNotificationFromIntent(intent: Intent): PushNotification {
        return intent.getParcelableExtra(KEY_EXTRA_NOTIFICATION)
    }

    fun isIntentExist(intent: Intent): Boolean {
        return intent.hasExtra(KEY_EXTRA_NOTIFICATION)
    }

    /**
     * Glide's get() blocks until the bitmap is loaded at 100 dp square, so this must run off the
     * main thread. A missing URL or any load error leaves bmp null.
     */
    fun createOwnPerson(context: Context, user: User): Person {
        var bmp: Bitmap? = null
        val pixelSize = UiUtils.pxFromDp(context, 100f)
        try {
            if (user.avatar?.urlS != null) bmp = Glide.with(context)
                .asBitmap()
                .load(user.avatar?.urlS)
                .submit(pixelSize, pixelSize)
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Person.Builder()
            .setKey(user.id.toString())
            .setName(user.name)
            // No icon when the avatar could not be loaded
            .setIcon(bmp?.let { IconCompat.createWithBitmap(it) })
            .build()
    }
}
