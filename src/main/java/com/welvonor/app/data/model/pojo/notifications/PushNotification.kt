/*
 * Holds a push notification payload that Gson fills from JSON keys given by @SerializedName, and
 * moves it between components through a hand-written Parcelable. writeToParcel and CREATOR must
 * use the same field order. Each nullable number is preceded by an int flag: 1 means a value
 * follows, 0 means null. The instance can become a NotificationCompat MessagingStyle message, with
 * or without a sender icon, or a flat string map. The raw extra JSON string is parsed on each
 * access into nested Extra, Action, FastReplies and Attach objects.
 */
package com.welvonor.app.data.model.pojo.notifications

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

data class PushNotification(
    val type: Int?,
    val deeplink: String? = null,
    val ls: Int?,
    @SerializedName("style_extra")
    val style: String?,
    @SerializedName("push_task_id")
    val pushTaskId: String? = null,
    @SerializedName("delivery_id")
    val deliveryId: String? = null,
    @SerializedName("sender_id")
    var senderId: Long?,
    @SerializedName("event_id")
    val eventId: Int?,
    val purchaseContext: String? = null,
    @SerializedName("product_id")
    val purchaseId: String? = null,
    val title: String? = null,
    val text: String? = null,
    val icon: String? = null,
    val mute: Boolean = false,
    @SerializedName("extra")
    val extra: String?,
    val isWatched: Boolean = false,
    @Expose
    @SerializedName("kasha_close")
    val kashaClose: Boolean = false,
    ) : Parcelable {

    /**
     * These three properties are declared in the body, so they are left out of equals, hashCode
     * and copy, and writeToParcel does not write them. After a parcel round trip they are back to
     * null, false and 0.
     */
    var avatar: Bitmap? = null
    var isReply: Boolean = false
    /**
     * 0 means unset, and getKey then falls back to senderId.
     */
    var personKey: Long = 0

    /**
     * Builds a message-only notification. ls is 0, mute is false, and type, deeplink, ids and
     * extra are null.
     */
    constructor(senderId: Long?, style: String? = null, title: String? = null, text: String? = null, icon: String? = null) :
            this(null, null, 0, style, null, null, senderId, null, null, null, title, text, icon, mute = false, null)

    constructor(type: Int?, deeplink: String?, senderId: Long?, deliveryId: String?) :
            this(type, deeplink, 0, null, null, deliveryId, senderId, null, null, null, null, null, null, mute = false, null)

    /**
     * Only a non-null, non-empty deliveryId makes the notification valid.
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(deliveryId)

    val isMute: Boolean
        get() = mute

    /**
     * For example, personKey 0 with senderId 42 gives 42, personKey 0 with a null senderId gives
     * 0, and personKey 7 gives 7 whatever the senderId.
     */
    fun getKey(): Long = if (personKey == 0L) senderId ?: 0L else personKey

    /**
     * Only non-null fields are added, and numbers become decimal strings. For example, type 3
     * gives "type" → "3". The style is stored under "style", not "style_extra".
     */
    fun toMap(): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()
        style?.let { map["style"] = it }
        deliveryId?.let { map["delivery_id"] = it }
        pushTaskId?.let { map["push_task_id"] = it }
        type?.let { map["type"] = it.toString() }
        ls?.let { map["ls"] = it.toString() }
        senderId?.let { map["sender_id"] = it.toString() }
        eventId?.let { map["event_id"] = it.toString() }
        return map
    }

    /**
     * An avatar set in memory wins over loading the icon URL. Any failure is caught, so the Person
     * is still built, without an icon.
     */
    private fun getMessagePerson(context: Context): Person {
        val personBuild = Person.Builder()
        val pxFromDp = UiUtils.pxFromDp(context, 100f)
        try {
            if (avatar != null) {
                personBuild.setIcon(IconCompat.createWithBitmap(avatar!!))
            } else if (icon != null) {
                // submit().get() blocks the calling thread until Glide returns a square bitmap of
                // 100dp converted to pixels. Glide requires this call to run off the main thread.
                val bitmap = Glide.with(context).asBitmap().load(icon).submit(pxFromDp, pxFromDp).get()
                personBuild.setIcon(IconCompat.createWithBitmap(bitmap))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null title gives a Person with no name.
        return personBuild.setName(title).setImportant(true).build()
    }

    /**
     * Uses the current time as the message timestamp. getKey() is stored in the message extras
     * under "key".
     */
    fun getMessage(context: Context): NotificationCompat.MessagingStyle.Message {
        return NotificationCompat.MessagingStyle.Message(text, System.currentTimeMillis(), getMessagePerson(context)).also { message ->
            message.extras.putLong("key", getKey())
        }
    }

    /**
     * Uses title as plain sender text, with no Person, no icon and no image load, so this overload
     * never blocks.
     */
    fun getMessage(): NotificationCompat.MessagingStyle.Message {
        return NotificationCompat.MessagingStyle.Message(text, System.currentTimeMillis(), title).also { message ->
            message.extras.putLong("key", getKey())
        }
    }


    /**
     * Reparsed on every read. JSONObject throws if extra is not a JSON object, and the
     * re-serialized JSON is then mapped onto Extra by Gson.
     */
    val extra_2: Extra?
        get() = if (extra != null) {
            Gson().fromJson(JSONObject(extra).toString(), Extra::class.java)
        } else null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int or Long writes a presence int first, and booleans are written as 1 or 0.
     * Any change here must be mirrored field by field in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(deeplink)
        if (ls != null) {
            parcel.writeInt(1)
            parcel.writeInt(ls)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(style)
        parcel.writeString(pushTaskId)
        parcel.writeString(deliveryId)
        if (senderId != null) {
            parcel.writeInt(1)
            parcel.writeLong(senderId!!)
        } else {
            parcel.writeInt(0)
        }
        if (eventId != null) {
            parcel.writeInt(1)
            parcel.writeInt(eventId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(purchaseContext)
        parcel.writeString(purchaseId)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(icon)
        parcel.writeInt(if (mute) 1 else 0)
        parcel.writeString(extra)
        parcel.writeInt(if (isWatched) 1 else 0)
        parcel.writeInt(if (kashaClose) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PushNotification?> = object : Creator<PushNotification?> {
            // Kotlin evaluates named arguments in the order written, so the reads consume the
            // parcel in exactly the order writeToParcel wrote it. Each presence int is read before
            // its value.
            override fun createFromParcel(`in`: Parcel): PushNotification {
                return PushNotification(
                    type = if (`in`.readInt() != 0) `in`.readInt() else null,
                    deeplink = `in`.readString(),
                    ls = if (`in`.readInt() != 0) `in`.readInt() else null,
                    style = `in`.readString(),
                    pushTaskId = `in`.readString(),
                    deliveryId = `in`.readString(),
                    senderId = if (`in`.readInt() != 0) `in`.readLong() else null,
                    eventId = if (`in`.readInt() != 0) `in`.readInt() else null,
                    purchaseContext = `in`.readString(),
                    purchaseId = `in`.readString(),
                    title = `in`.readString(),
                    text = `in`.readString(),
                    icon = `in`.readString(),
                    mute = `in`.readInt() != 0,
                    extra = `in`.readString(),
                    isWatched = `in`.readInt() != 0,
                    kashaClose = `in`.readInt() != 0
                )
            }

            override fun newArray(i: Int): Array<PushNotification?> {
                return arrayOfNulls(i)
            }
        }
    }

    @Parcelize
    data class Extra(
        @SerializedName("actions")
        val actions: ArrayList<Action>? = null,
        @SerializedName("fast_replies")
        val fastReplies: ArrayList<FastReplies>? = null,
        @SerializedName("attachCoroutineScope")
        val attach: Attach? = null,
    ): Parcelable

    @Parcelize
    data class Action(
            val text: String? = null,
            val action: String? = null,
            val deeplink: String? = null
    ): Parcelable
    /**
     * Pairs an optional id with the reply value.
     */
    @Parcelize
    data class FastReplies (
            val id: Long? = null,
            val value: String? = null
    ): Parcelable

    /**
     * The JSON key "image" fills imageUrl with an Image object, not a string.
     */
    @Parcelize
    data class Attach(
        @SerializedName("image")
        val imageUrl: Image? = null
    ) : Parcelable
}
