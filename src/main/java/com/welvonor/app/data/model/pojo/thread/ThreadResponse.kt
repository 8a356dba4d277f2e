/*
 * Carries one conversation as the server returns it: ids, timestamps, read markers, layout hints
 * and its list of messages. Gson fills the fields by their serialized names, and validate accepts
 * the response only when the message list is present. The Parcel constructor and writeToParcel
 * copy the counters, ids, times, messages, showQuestions and supportWelcome, so the response can
 * move between Android components.
 */
package com.welvonor.app.data.model.pojo.thread

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.matchexpire.MatchExpireDTO

class ThreadResponse() : BaseModel(), Parcelable {
    @SerializedName("eventSource")
    var eventSource: Int? = null

    @SerializedName("icebreakers")
    var icebreakers: List<IceBreaker>? = null

    val matchExpireTime: MatchExpireDTO? = null

    var supportWelcome: String = ""

    @SerializedName("threadLayout")
    var threadLayout: ThreadLayout = ThreadLayout()

    @SerializedName("read")
    var read = 0

    @SerializedName("threadType")
    var threadType = 0

    @SerializedName("ownerId")
    var ownerId: Long = 0

    @SerializedName("userId")
    var userId: Long = 0

    @SerializedName("ts")
    var ts: Long = 0

    @SerializedName("readTime")
    var readTime: Long = 0

    @SerializedName("ownerReadTime")
    var ownerReadTime: Long = 0

    @SerializedName("userReadTime")
    var userReadTime: Long = 0

    @SerializedName("lastUserId")
    var lastUserId: Long = 0

    /**
     * These come from the JSON key messages, and Gson parses each one through Thread's own
     * serialized names.
     */
    @SerializedName("messages")
    var threads: List<Thread>? = null

    var showQuestions: Boolean = false

    /**
     * Layout hints for the conversation. When the JSON leaves a field out, it keeps its default:
     * an empty string, or THREAD_LAYOUT_TYPE_BASIC for layoutType.
     */
    class ThreadLayout {
        val title = ""
        val subTitle = ""
        val layoutType = THREAD_LAYOUT_TYPE_BASIC

        companion object {
            const val THREAD_LAYOUT_TYPE_BASIC = 1
            const val THREAD_LAYOUT_TYPE_ICEBREAKER = 2
            const val THREAD_LAYOUT_TYPE_SYSTEM = 3
        }
    }

    override fun toString(): String {
        return "ThreadResponse{" +
                "threads = '" + threads + '\'' +
                "}"
    }

    /**
     * An empty list still passes; only a missing messages key fails.
     */
    override fun validate(): Boolean {
        return threads != null
    }

    /**
     * Must read in the same order writeToParcel writes, because a mismatch shifts every later
     * value.
     */
    constructor(`in`: Parcel) : this() {
        read = `in`.readInt()
        threadType = `in`.readInt()
        ownerId = `in`.readLong()
        userId = `in`.readLong()
        ts = `in`.readLong()
        readTime = `in`.readLong()
        ownerReadTime = `in`.readLong()
        userReadTime = `in`.readLong()
        lastUserId = `in`.readLong()
        threads = `in`.createTypedArrayList(Thread.CREATOR)
        // showQuestions is written as the int 1 or 0, so only 1 reads back as true.
        showQuestions = `in`.readInt() == 1
        // A null string falls back to an empty one, so the field stays non-null.
        supportWelcome = `in`.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(read)
        dest.writeInt(threadType)
        dest.writeLong(ownerId)
        dest.writeLong(userId)
        dest.writeLong(ts)
        dest.writeLong(readTime)
        dest.writeLong(ownerReadTime)
        dest.writeLong(userReadTime)
        dest.writeLong(lastUserId)
        dest.writeTypedList(threads)
        dest.writeInt(if (showQuestions) 1 else 0)
        dest.writeString(supportWelcome)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadResponse> {
        override fun createFromParcel(parcel: Parcel): ThreadResponse {
            return ThreadResponse(parcel)
        }

        override fun newArray(size: Int): Array<ThreadResponse?> {
            return arrayOfNulls(size)
        }

        const val TYPE_SAY_HI = 108
        const val TYPE_OUT_CHAT_REQUEST = 103
    }
}
