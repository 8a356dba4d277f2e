/*
 * Holds one user profile card that Gson fills from JSON, where each @SerializedName maps a JSON
 * key onto a property whose Kotlin name can differ from it. The card also travels through Android
 * Parcels: the Parcel constructor reads fields in exactly the order writeToParcel writes them. The
 * photos, subInfo, blur, story and compatibility fields are not part of that parcel layout, so
 * they come back as their defaults after a round trip. Equality and hashing look only at name, id
 * and blur. The nested FinderStory and Compatibility classes each carry their own parcel format.
 */
package com.welvonor.app.data.model.pojo.finder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User

class UserCard() : BaseCard(), Parcelable {

    @SerializedName("geoState")
    var geoState: String? = null

    @SerializedName("orientation")
    var orientation: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("isOnline")
    var isOnline: Boolean = false

    @SerializedName("photos")
    private var photos: ArrayList<Image> = arrayListOf()

    @SerializedName("avatar")
    var avatar: Image? = null

    @SerializedName("geoCity")
    var geoCity: String? = null

    @SerializedName("birthDate")
    var birthDate: String? = null

    @SerializedName("isMe")
    var isMe: Boolean = false

    /**
     * The JSON key "isMutual" lands in isMatched.
     */
    @SerializedName("isMutual")
    var isMatched: Boolean = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("geoZipcode")
    var geoZipcode: String? = null

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("shortName")
    var shortName: String? = null

    @SerializedName("chatSalt")
    var chatSalt: String? = null

    @SerializedName("age")
    var age: Int = 0

    @SerializedName("isLiked")
    var isLiked: Boolean = false

    /**
     * The JSON key "isLike" fills isLikedYou, which is separate from isLiked, filled from
     * "isLiked".
     */
    @SerializedName("isLike")
    var isLikedYou: Boolean = false

    @SerializedName("verifiedPhoto")
    var isVerifyPhoto: Boolean = false

    @SerializedName("topLabel")
    var topLabel: String? = null

    @SerializedName("subInfo")
    var subInfo: ArrayList<SubInfo>? = null

    /**
     * Holds an integer code; the companion object names the values 100 and 101.
     */
    @SerializedName("cardButton")
    var cardButton: Int = 0

    var blur: Boolean = false

    @Expose
    @SerializedName("hasPosts")
    var hasPosts: Boolean = false

    @Expose
    @SerializedName("socialAccounts")
    var socialAccounts: User.SocialAccounts? = null

    @Expose
    @SerializedName("lastSeen")
    var lastSeen: String? = null

    @Expose
    @SerializedName("isHiddenAge")
    var isHiddenAge: Boolean = false

    @Expose
    @SerializedName("isHiddenLocation")
    var isHiddenLocation: Boolean = false

    @Expose
    @SerializedName("isSupport")
    var isSupport: Boolean = false

    @Expose
    @SerializedName("story")
    var story: FinderStory? = null

    @Expose
    @SerializedName("compatibility")
    var compatibility: Compatibility? = null

    /**
     * The parcel layout is two strings, videoUrl then previewUrl. Both properties are non-null, so
     * createFromParcel's !! succeeds on anything this writeToParcel produced.
     */
    data class FinderStory(val videoUrl: String = "", val previewUrl: String = ""): Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(videoUrl)
            writeString(previewUrl)
        }
        override fun describeContents() = 0
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FinderStory> = object : Parcelable.Creator<FinderStory> {
                override fun createFromParcel(source: Parcel): FinderStory = FinderStory(
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int): Array<FinderStory?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The parcel layout is blink as an int, then action, then a presence int optionally followed
     * by value, then tooltip as an int.
     */
    data class Compatibility(val blink: Boolean = false, val action: String?, var value: Int?, val tooltip: Boolean = false): Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt((if (blink) 1 else 0))
            writeString(action)
            // a presence flag precedes the optional value
            val current = value
            if (current != null) {
                writeInt(1)
                writeInt(current)
            } else {
                writeInt(0)
            }
            writeInt((if (tooltip) 1 else 0))
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            const val ACTION_START_QUIZ = "start_quizz"
            const val ACTION_SHOW_RESULT = "show_result"
            @JvmField
            val CREATOR: Parcelable.Creator<Compatibility> = object : Parcelable.Creator<Compatibility> {
                override fun createFromParcel(source: Parcel): Compatibility {
                    return Compatibility(
                        source.readInt() != 0,
                        source.readString(),
                        if (source.readInt() != 0) source.readInt() else null,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Compatibility?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The reads must stay in the same order and use the same types as writeToParcel. A mismatch
     * shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        geoState = parcel.readString()
        orientation = parcel.readString()
        gender = parcel.readString()
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        isOnline = parcel.readByte() != 0.toByte()
        // A null avatar is written as a null marker and reads back as null. The Image class loader
        // lets the nested Parcelable be resolved.
        avatar = parcel.readParcelable(Image::class.java.classLoader)
        geoCity = parcel.readString()
        birthDate = parcel.readString()
        isMe = parcel.readByte() != 0.toByte()
        isMatched = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        geoZipcode = parcel.readString()
        id = parcel.readLong()
        shortName = parcel.readString()
        chatSalt = parcel.readString()
        age = parcel.readInt()
        isLiked = parcel.readByte() != 0.toByte()
        isLikedYou = parcel.readByte() != 0.toByte()
        isVerifyPhoto = parcel.readByte() != 0.toByte()
        topLabel = parcel.readString()
        cardButton = parcel.readInt()
        hasPosts = parcel.readByte() != 0.toByte()
        socialAccounts = parcel.readParcelable(User.SocialAccounts::class.java.classLoader)
        lastSeen = parcel.readString()
        isHiddenAge = parcel.readByte() != 0.toByte()
        isHiddenLocation = parcel.readByte() != 0.toByte()
        isSupport = parcel.readByte() != 0.toByte()
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(geoState)
        parcel.writeString(orientation)
        parcel.writeString(gender)
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeParcelable(avatar, flags)
        parcel.writeString(geoCity)
        parcel.writeString(birthDate)
        parcel.writeByte(if (isMe) 1 else 0)
        parcel.writeByte(if (isMatched) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(geoZipcode)
        parcel.writeLong(id)
        parcel.writeString(shortName)
        parcel.writeString(chatSalt)
        parcel.writeInt(age)
        parcel.writeByte(if (isLiked) 1 else 0)
        parcel.writeByte(if (isLikedYou) 1 else 0)
        parcel.writeByte(if (isVerifyPhoto) 1 else 0)
        parcel.writeString(topLabel)
        parcel.writeInt(cardButton)
        parcel.writeByte(if (hasPosts) 1 else 0)
        parcel.writeParcelable(socialAccounts, flags)
        parcel.writeString(lastSeen)
        parcel.writeByte(if (isHiddenAge) 1 else 0)
        parcel.writeByte(if (isHiddenLocation) 1 else 0)
        parcel.writeByte(if (isSupport) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two cards are equal only when they have the same runtime class and equal name, id and blur.
     * Two cards with the same id but different names are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserCard

        if (name != other.name) return false
        if (id != other.id) return false
        if (blur != other.blur) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode() gives 0 for a null name, so this never throws.
     */
    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, which keeps equal cards in the same
        // hash bucket. For example, a null name, id 5 and blur false give ((0*31)+5)*31+1237 =
        // 1392.
        var result = name.hashCode()
        result *= 31
        result += id.hashCode()
        result *= 31
        result += blur.hashCode()
        return result
    }

    /**
     * Lists a subset of the fields, so two cards with the same text here may still differ
     * elsewhere.
     */
    override fun toString(): String {
        return "UserCard(gender=$gender, isOnline=$isOnline, birthDate=$birthDate, isMatched=$isMatched, name=$name, id=$id, age=$age, isLiked=$isLiked, isLikedYou=$isLikedYou, isVerifyPhoto=$isVerifyPhoto, topLabel=$topLabel, subInfo=$subInfo, cardButton=$cardButton, blur=$blur, socialAccounts=$socialAccounts)"
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Parcelable requires for
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<UserCard> {
        const val CARD_BUTTON_CHAT_REQUEST_TYPE = 100
        const val CARD_BUTTON_SAY_HI_TYPE = 101
        /**
         * Delegates to the Parcel constructor, which starts from the no-arg defaults and then
         * overwrites only the parceled fields.
         */
        override fun createFromParcel(parcel: Parcel): UserCard {
            return UserCard(parcel)
        }

        /**
         * Returns an array of nulls that the Parcel machinery fills in.
         */
        override fun newArray(size: Int): Array<UserCard?> {
            return arrayOfNulls(size)
        }
    }
}
