/*
 * Models one chat message that Gson parses from short JSON keys and that moves between Android
 * components as a Parcelable. The untyped attach field holds raw JSON text, a Gson-built value or
 * an already parsed Attach. getAttach picks the target class from type and caches the parsed
 * object in place. Builder makes a message stamped with the current time, and equals and hashCode
 * identify a message only by type, ts and message.
 */
package com.welvonor.app.data.model.pojo.thread

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.Constants
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.Image

class Thread(
    var state: State = State.NOTHING,
    @SerializedName("t") var type: Int = 0,
    @SerializedName("m") var message: String? = null,
    @SerializedName("ts") var ts: Long = 0,
    attach: Any? = null,
    @SerializedName("read_state") var readState: Int = 0,
    @SerializedName("o") var out: Int = 0
) : BaseThread(), Parcelable {
    @SerializedName("a")
    private var attach: Any? = attach

    fun setAttach(attach: Any?) {
        this.attach = attach
    }

    // Raw attach data is parsed on first access and cached in place
    fun getAttach(): Attach? {
        if (attach is Attach) return attach as Attach
        val internalAttach = getInternalAttach()
        // The result replaces the raw value even when it is null, so an unknown type gives null on
        // every later call too.
        attach = internalAttach
        return internalAttach
    }

    private fun getInternalAttach(): Attach? {
        if (attach == null) return null
        val gson = Gson()
        val mClass: Class<*>
        // Image, photo comment and Bitmoji types share Image; video message and video share
        // VideoMessage.
        mClass = when (type) {
            // Any type with no entry here returns null without parsing.
            Constants.SOCKET_TYPE_GIF -> Gif::class.java
            Constants.SOCKET_TYPE_IMAGE -> Image::class.java
            Constants.SOCKET_TYPE_LOCATION -> Location::class.java
            Constants.SOCKET_TYPE_STICKER -> Sticker::class.java
            Constants.SOCKET_TYPE_ICE_BREAKER -> IceBreakerAttach::class.java
            Constants.SOCKET_TYPE_VIDEO_MESSAGE, Constants.SOCKET_TYPE_VIDEO -> VideoMessage::class.java
            Constants.SOCKET_TYPE_SUPPORT -> SupportMessage::class.java
            Constants.SOCKET_TYPE_COMMENT_STORY -> StoryResponse.Story::class.java
            Constants.SOCKET_TYPE_COMMENT_PHOTO -> Image::class.java
            Constants.SOCKET_TYPE_AUDIO_MESSAGE -> AudioMessage::class.java
            Constants.SOCKET_TYPE_SUPPORT_RATE -> SupportRateMessage::class.java
            Constants.SOCKET_TYPE_SNAP_CHAT_BITMOJI -> Image::class.java
            else -> return null
        }
        // A String is parsed as JSON directly. Any other value, such as a map Gson built for the
        // untyped field, is first serialized back to JSON and then parsed into the chosen class.
        return gson.fromJson(if (attach is String) attach as String else gson.toJson(attach), mClass) as Attach?
    }

    enum class State(val state: Int) {
        NOTHING(0), SENDING(1), DELIVERY(2), READ(3), ERROR(4), ERROR_REQUEST(5)
    }

    class Builder {
        /**
         * Every setter changes this one instance. build returns it rather than a copy, so setter
         * calls made after build still change the built Thread.
         */
        private val mThread: Thread
        fun setMessage(message: String): Builder {
            mThread.message = message
            return this
        }

        fun setAttach(attach: Any): Builder {
            mThread.setAttach(attach)
            return this
        }

        fun setState(state: State): Builder {
            mThread.state = state
            return this
        }

        fun setType(type: Int): Builder {
            mThread.type = type
            return this
        }

        fun setOut(): Builder {
            mThread.out = 1
            return this
        }

        /**
         * Overrides the current-time stamp that init set.
         */
        fun setTs(ts: Long): Builder {
            mThread.ts = ts
            return this
        }

        fun build(): Thread {
            return mThread
        }

        /**
         * Default state for message is [State.NOTHING]
         * Default timestamp is set to current local time
         */
        init {
            mThread = Thread()
            mThread.ts = System.currentTimeMillis()
        }
    }

    override fun toString(): String {
        return "Thread{" +
                "read_state = '" + state + '\'' +
                ",message = '" + message + '\'' +
                ",ts = '" + ts + '\'' +
                "}"
    }

    /**
     * State, readState, out and attach are ignored, so a message stays equal to itself as its
     * state moves from SENDING to READ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val thread = other as Thread
        return type == thread.type && ts == thread.ts && message == thread.message
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (message?.hashCode() ?: 0)
        // Folds the 64-bit ts into 32 bits the same way Long.hashCode does. For example, ts =
        // 0x100000002 gives 0x100000002 xor 1 = 0x100000003, whose low 32 bits are 3.
        result = 31 * result + (ts xor (ts ushr 32)).toInt()
        return result
    }

    /**
     * Only out == 1 counts as outgoing; any other value, including the default 0, does not.
     */
    fun isOut(): Boolean {
        return out == 1
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. State and attach are not in
     * the parcel, so a restored Thread has state NOTHING and no attach.
     */
    constructor(`in`: Parcel) : this() {
        type = `in`.readInt()
        message = `in`.readString()
        ts = `in`.readLong()
        readState = `in`.readInt()
        out = `in`.readInt()
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(message)
        dest.writeLong(ts)
        dest.writeInt(readState)
        dest.writeInt(out)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Thread> {
        override fun createFromParcel(parcel: Parcel): Thread {
            return Thread(parcel)
        }

        override fun newArray(size: Int): Array<Thread?> {
            return arrayOfNulls(size)
        }
    }
}
