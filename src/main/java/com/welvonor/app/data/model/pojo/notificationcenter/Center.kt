/*
 * Models one notification center entry that can be sent through an Android Parcel. Only id, read,
 * user, msg, isBlur and unblurMethod are written and read back, in the same order, so every other
 * field is at its default after unparceling. Equality compares id, type, isBlur and read, while
 * the hash uses only id and type, so equal entries always hash alike.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.matchexpire.MatchExpireDTO
import com.welvonor.app.data.model.pojo.user.User

class Center() : Parcelable {
    var id: Long = 0
    // stored in seconds, exposed in milliseconds
    var ts: Long = 0
        get() = field * 1000
    var type = 0
    var read = 0
    var user: User? = null
    var msg: String? = null
    var attach: Attach? = null
    var tokens: List<String> = arrayListOf()
    var deeplink: String? = null
    var eventSource: Int? = null
    val matchExpireTime: MatchExpireDTO? = null
    val action: Action? = null
    val icon: String? = null

    /**
     * Gson maps the JSON keys blur and unblurMethod onto these two properties.
     */
    @Expose @SerializedName("blur") var isBlur: Boolean = false
    @Expose @SerializedName("unblurMethod") var unblurMethod: Int = 0

    constructor(type: Int) : this() {
        this.type = type
    }

    override fun toString(): String {
        return "NotificationCenter{" +
                "ts=" + ts +
                ", user=" + (user?.name ?: "null") +
                ", msg='" + msg + '\'' +
                '}'
    }

    override fun describeContents() = 0

    /**
     * Any change to this write order must be mirrored in the Parcel constructor below, because the
     * Parcel stores values without names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(read)
        parcel.writeParcelable(user, flags)
        parcel.writeString(msg)
        parcel.writeByte(if(isBlur) 1 else 0)
        parcel.writeInt(unblurMethod)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        read = parcel.readInt()
        user = parcel.readParcelable(User::class.java.classLoader)
        msg = parcel.readString()
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isBlur = parcel.readByte() != 0.toByte()
        unblurMethod = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance never equals an instance of a subclass.
        if (javaClass != other?.javaClass) return false

        other as Center

        if (id != other.id) return false
        if (type != other.type) return false
        if (isBlur != other.isBlur) return false
        return read == other.read
    }

    override fun hashCode(): Int {
        // For id 2 and type 3 the Long sum is 65, and the result is the hash of the string "65".
        return (31 * id + type).toString().hashCode()
    }

    class Attach {
        var storyId: Long? = null
        var preview: String? = null
    }

    class Action {
        var to: String? = null
        var from: String? = null
    }

    enum class DeepLinks(val deepLink: String) {
        CHAT("chat"), PROFILE("profile"), SETTINGS("settings"), FINDER("finder"), ME("me"), EDIT("edit_me")
    }

    enum class Actions(val action: String) {
        LIKE("like"), MSG("msg"), REQUEST("chat_request"), UNBLUR("show"), THREAD("thread")
    }

    /**
     * Values of type beyond the screen types of CenterScreenType.
     */
    object Types {
        const val MATCH_EXPIRE = 6
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Center> = object : Parcelable.Creator<Center> {
            override fun createFromParcel(source: Parcel): Center {
                return Center(source)
            }

            override fun newArray(size: Int): Array<Center?> {
                return arrayOfNulls(size)
            }
        }
    }
}
