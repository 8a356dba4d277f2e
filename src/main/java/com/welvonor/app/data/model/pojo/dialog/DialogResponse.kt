/*
 * Models the payload of a dialog-list response: chat threads with counters, plus optional top
 * picks, a puzzle quiz and expired matches, filled by Gson and checked through validate. A Dialog
 * can also be built from a compact JSON node through fromNode. PuzzleQuiz and its nested types
 * implement Parcelable by hand: each writeToParcel writes its fields in a fixed order, and the
 * matching CREATOR reads them back in that same order, with nested items handing off to their own
 * writers and creators. Dialog and TopPicks define equality by a single identifier, so entries
 * with the same user or id count as one.
 */
package com.welvonor.app.data.model.pojo.dialog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import org.json.JSONException
import org.json.JSONObject

data class DialogResponse(
    var counters: Int = 0,
    val countChatRequests: Int = 0,
    @SerializedName("messages")
    var dialogs: List<Dialog>? = null,
    var topPicks: List<TopPicks>? = null,
    var puzzleQuiz: PuzzleQuiz? = null,
    var expiredMatches: ArrayList<UserMatchExpireDTO>? = null
) : BaseModel() {

    override fun validate(): Boolean {
        // Only the dialogs list must be present; an empty list passes, and every other field may
        // stay null.
        return dialogs != null
    }

    data class Dialog(
        val read: Int = 0,
        var counts: Int = 0,
        var ts: Long = 0,
        var readTime: Long = 0,
        var userReadTime: Long = 0,
        var threadType: Int = 0,
        var lastMessage: String? = null,
        var lastUserId: Long = 0,
        var user: User? = null
    ) : BaseDialog() {
        /**
         * Declared in the body rather than the constructor, so copy() and the generated toString
         * do not carry it.
         */
        var draft: String? = null

        /**
         * Exposes threadType through the BaseDialog type property.
         */
        override val type: Int get() = threadType

        override fun hashCode(): Int {
            // Hashes the user id so it stays consistent with equals; every dialog whose user is
            // null hashes to 0.
            return user?.id?.hashCode() ?: 0
        }

        // Dialogs are considered equal when they belong to the same user
        override fun equals(other: Any?): Boolean {
            if (other !is Dialog) return false
            // Two dialogs whose users are both null, or have null ids, compare equal because null
            // == null.
            return other.user?.id == user?.id
        }

        companion object {
            @Throws(JSONException::class)
            fun fromNode(jsonObject: JSONObject): Dialog {
                // getLong, getString and getInt throw JSONException when a key is missing, so a
                // node without s, n, p, ts, type or m fails entirely.
                val user = User(jsonObject.getLong("s")).apply {
                    name = jsonObject.getString("n")
                    avatar = Image().apply {
                        urlS = jsonObject.getString("p")
                    }
                    // Set to true regardless of the node's content.
                    isOnline = true
                }
                // readTime is given the same value as ts, and both counters start at 0.
                return Dialog(
                    read = 0,
                    counts = 0,
                    ts = jsonObject.getLong("ts"),
                    readTime = jsonObject.getLong("ts"),
                    userReadTime = 0,
                    threadType = jsonObject.getInt("type"),
                    lastMessage = jsonObject.getString("m"),
                    lastUserId = 0,
                    user = user
                )
            }
        }
    }

    data class DialogTutorial(
        val text: String,
        val tutorialType: Type
    ) {
        /**
         * Names which kind of tutorial a DialogTutorial describes.
         */
        enum class Type {
            TOP_PICKS, PUZZLE_FUNNEL
        }
    }

    /**
     * The backing fields can end up null after deserialization, so the public available and
     * puzzles properties substitute false and an empty list.
     */
    data class PuzzleQuiz(
        @SerializedName("available")
        private var _available: Boolean?,
        var availableTs: Long? = null,
        @SerializedName("puzzles")
        private var _puzzles: ArrayList<PuzzleItem>?,
        var image: String?
    ) : Parcelable {
        var available: Boolean
            get() = _available ?: false
            set(value) {
                _available = value
            }

        /**
         * When _puzzles is null, each get returns a new empty list, so items added to it are lost;
         * assign through the setter to keep them.
         */
        var puzzles: ArrayList<PuzzleItem>
            get() = _puzzles ?: ArrayList()
            set(value) {
                _puzzles = value
            }

        // Nullable values are preceded by a 1/0 presence marker
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For available = true, availableTs = null and an empty puzzles list, this writes the
            // ints 1, 1, 0, 1, 0 and then the image string.
            _available?.let { available ->
                parcel.writeInt(1)
                parcel.writeInt(if (available) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
            availableTs?.let { ti ->
                parcel.writeInt(1)
                parcel.writeLong(ti)
            } ?: run { parcel.writeInt(0) }
            _puzzles?.let { pzs ->
                parcel.writeInt(1)
                parcel.writeInt(pzs.size)
                pzs.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } ?: run { parcel.writeInt(0) }
            // No presence marker here, because writeString and readString already carry null.
            parcel.writeString(image)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PuzzleQuiz> {
            override fun createFromParcel(parcel: Parcel): PuzzleQuiz {
                // The reads must mirror writeToParcel step by step; one missing or extra read
                // shifts every later value and corrupts the rest of the parcel.
                val available = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val availableTs = if (parcel.readInt() != 0) parcel.readLong() else null
                var puzzles: ArrayList<PuzzleItem>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The capacity comes from the written count, and exactly that many items are
                    // read next.
                    val items = ArrayList<PuzzleItem>(size)
                    repeat(size) {
                        items.add(PuzzleItem.CREATOR.createFromParcel(parcel))
                    }
                    puzzles = items
                }
                return PuzzleQuiz(available, availableTs, puzzles, parcel.readString())
            }

            override fun newArray(size: Int): Array<PuzzleQuiz?> = arrayOfNulls(size)
        }

        /**
         * Compares through the public accessors, so a null _available equals false and a null
         * _puzzles equals an empty list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PuzzleQuiz

            if (available != other.available) return false
            if (availableTs != other.availableTs) return false
            if (puzzles != other.puzzles) return false
            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same accessors as equals, so quizzes that are equal under those defaults
            // also hash equally.
            var result = available.hashCode()
            result = 31 * result + (availableTs?.hashCode() ?: 0)
            result = 31 * result + puzzles.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }

        data class PuzzleItem(
            var user: PuzzleUser,
            var image: String?,
            var question: PuzzleQuestion,
            var answers: ArrayList<PuzzleAnswer>
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The order is user, image, question, answer count, answers; createFromParcel
                // reads them back in this order. answers is non-null, so only its size precedes
                // the items.
                user.writeToParcel(parcel, 0)
                parcel.writeString(image)
                question.writeToParcel(parcel, 0)
                parcel.writeInt(answers.size)
                answers.forEach {
                    it.writeToParcel(parcel, 0)
                }
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<PuzzleItem> {
                override fun createFromParcel(parcel: Parcel): PuzzleItem {
                    val user = PuzzleUser.CREATOR.createFromParcel(parcel)
                    val image = parcel.readString()
                    val question = PuzzleQuestion.CREATOR.createFromParcel(parcel)
                    val size = parcel.readInt()
                    val answers = ArrayList<PuzzleAnswer>(size)
                    repeat(size) {
                        answers.add(PuzzleAnswer.CREATOR.createFromParcel(parcel))
                    }
                    return PuzzleItem(user, image, question, answers)
                }

                override fun newArray(size: Int): Array<PuzzleItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class PuzzleUser(
            var id: Long,
            var name: String,
            var avatar: Image
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(name)
                // writeParcelable stores the Image's class with its data, which is why the reader
                // passes a class loader.
                parcel.writeParcelable(avatar, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<PuzzleUser> {
                override fun createFromParcel(parcel: Parcel): PuzzleUser {
                    return PuzzleUser(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readParcelable<Image>(PuzzleUser::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<PuzzleUser?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class PuzzleQuestion(
            var id: Long,
            var text: String
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(text)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<PuzzleQuestion> {
                override fun createFromParcel(parcel: Parcel): PuzzleQuestion {
                    // text is non-null when written, so the asserted read matches.
                    return PuzzleQuestion(parcel.readLong(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PuzzleQuestion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class PuzzleAnswer(
            var id: Long,
            var text: String
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(text)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<PuzzleAnswer> {
                override fun createFromParcel(parcel: Parcel): PuzzleAnswer {
                    // Reads id then text, matching writeToParcel.
                    return PuzzleAnswer(parcel.readLong(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PuzzleAnswer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class TopPicks(
        val id: Long,
        val name: String,
        val avatar: Image?,
        val age: Int,
        val isOnline: Boolean,
        val isMutual: Boolean,
    ) {
        /**
         * Identity is the id alone, so two picks with the same id but a different isOnline or
         * isMutual compare and hash as equal.
         */
        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return other is TopPicks && other.id == this.id
        }
    }

    data class TopPicksResponse(
        var topPicks: List<TopPicks>?,
    ) : BaseModel() {
        /**
         * Valid whenever the list is present, even if it is empty.
         */
        override fun validate() = topPicks != null
    }
}
