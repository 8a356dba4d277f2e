/*
 * Holds one user profile: Gson fills it from JSON, using the SerializedName keys where they differ
 * from the property names. Android components pass it to each other as a Parcelable, and toORM
 * turns it into the database entity. Derived getters turn raw server values into app values, such
 * as seconds into milliseconds, gender strings into Gender, and a VIP expiry into a flag. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. Fields that
 * are not written, such as photos, prompt, buttons and lookingForGender, come back with their
 * initializer values after a parcel round trip. The nested types each handle their own parcel
 * encoding, marking nullable values with a leading presence int.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.model.pojo.user.prompt.Prompt
import com.welvonor.app.data.util.converter.ExtendedProfileListConverter
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("unused")
class User() : Parcelable {
    var about: String? = null
    var geoState: String? = null

    var orientation: String? = null
    var gender: String? = null

    var isOnline: Boolean = false
    var avatar: Image? = null

    var geoCity: String? = null

    var birthDate: String? = null

    var isMe: Boolean = false

    /**
     * The JSON key is "isMutual", so a server field named "isMatched" would not fill this
     * property.
     */
    @SerializedName("isMutual")
    var isMatched: Boolean = false
    var name: String? = null
    var geoZipcode: String? = null
    var id: Long = 0
    var shortName: String? = null
    var chatSalt: String? = null
    var age: Int = 0

    var isLiked: Boolean = false

    var isBlacklisted: Boolean = false

    var isChatReqAllowed: Boolean = false

    /**
     * Filled from the JSON key "isLike", so it is a separate flag from isLiked, which keeps its
     * own name as its key.
     */
    @SerializedName("isLike")
    var isLikedYou: Boolean = false

    @SerializedName("events")
    var isEvents: Boolean = false
    /**
     * Stored in seconds as it arrives. Read it through getLastTs, which returns milliseconds.
     */
    private var lastTs: Long = 0

    var topLabel: String? = null
        private set

    // seconds to milliseconds
    fun getLastTs(): Long = lastTs * 1000

    var buttons: UserButtons? = null
    var compatibility: Compatibility? = null

    /**
     * The setter is private and no code here assigns it, so it only gets a value from Gson, which
     * sets fields by reflection.
     */
    var photosCount: Int? = null
        private set
    var visitors: Visitors? = null
        private set

    var photos: ArrayList<Image>? = ArrayList()

    /**
     * Not parcelled, but equals compares it, so two otherwise equal users differ if their deleted
     * lists differ.
     */
    val deletedPhotos = ArrayList<Image>()

    var isJustReg: Boolean? = false

    @Expose
    var isBanned: Boolean = false

    var verifications = Verification()

    var socialAccounts: SocialAccounts? = null
    var prompt: Prompt? = null

    val isVerificationUser: Boolean
        get() = verifications.photoVerification == 1

    val genderType: Gender
        get() = if (TextUtils.isEmpty(gender)) {
            Gender.NONE
        } else when (gender?.toLowerCase()) {
            "male" -> Gender.MALE
            "female" -> Gender.FEMALE
            "non-binary" -> Gender.NON_BINARY
            else -> Gender.NONE
        }

    val isVip: Boolean
        get() = vipTo * 1000 >= System.currentTimeMillis()
    val isStoryLoad: Boolean
        get() = storiesCount != 0

    @Expose
    var distance: Double = 1.0

    @Expose
    @SerializedName("trialBundle")
    var trialBundle: String? = null
        private set
    @Expose
    var storiesCount = 0

    var subscribeState: String = "none"
    var newReactionsCount: Int? = 0

    val lookingForGenderType: Gender
        get() = if (lookingForGender.isNotEmpty()) when {
            lookingForGender.size == 1 -> lookingForGender.firstOrNull()?.let {
                when (it) {
                    Gender.MALE.type -> Gender.MALE
                    Gender.FEMALE.type -> Gender.FEMALE
                    Gender.NON_BINARY.type -> Gender.NON_BINARY
                    else -> genderType
                }
            } ?: genderType
            else -> Gender.OTHER
        } else genderType
    var infoTags = ArrayList<InfoTag>()

    fun toTrack(): String {
        // Builds the string by concatenation, so null name, gender or shortName appear as the text
        // "null".
        return "{id=" + id + ",name=" + name + ", gender=" + gender + ", isOnline=" + isOnline + ", shortName=" + shortName + ", vipTo=" + vipTo + "}"
    }

    var lookingForGender = ArrayList<Int>()

    override fun toString(): String {
        return "User{id=$id, isMatched=$isMatched, isLiked=$isLiked, isLikedYou=$isLikedYou}"
    }

    override fun hashCode(): Int {
        // The extension hashCode on a nullable value gives 0 for null. Every field hashed here is
        // also compared in equals, so equal users always hash the same.
        var result = gender.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + photos.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + age
        return result
    }

    /**
     * Copies only a subset of fields. Photos, flags such as isLiked or isVip, and the nested
     * objects other than avatar and extendedProfile are not carried into the entity.
     */
    fun toORM(): com.welvonor.app.data.model.orm.User {
        val user = com.welvonor.app.data.model.orm.User()

        user.userId = id
        user.name = name
        user.age = age
        if (avatar != null)
            // The avatar entity is built with this user's id, which ties the stored image to the
            // stored user.
            user.setAvatar(avatar!!.toORM(id))
        user.about = about
        user.birthDate = birthDate
        user.gender = gender
        user.shortName = shortName
        user.chatSalt = chatSalt
        user.geoCity = geoCity
        user.geoState = geoState
        user.geoZip = geoZipcode
        user.isOnline = isOnline
        // The list is stored as one string produced by the converter, so the entity keeps no
        // separate rows for it.
        user.extendedProfile = ExtendedProfileListConverter.toString(extendedProfile)
        user.hearts = hearts
        // The entity takes the flag as an int, with 1 for true and 0 for false.
        user.setIsFastThread(if (isFastThread) 1 else 0)

        return user
    }

    data class Visitors(@Expose @SerializedName("show") val isShow: Boolean, var count: Int)

    constructor(id: Long) : this() {
        this.id = id
    }

    /**
     * Reads in the same order writeToParcel writes. Adding, removing or reordering a field here
     * without the same change there shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        about = parcel.readString()
        geoState = parcel.readString()
        orientation = parcel.readString()
        gender = parcel.readString()
        isOnline = parcel.readByte().toInt() != 0
        avatar = parcel.readParcelable(Image::class.java.classLoader)
        geoCity = parcel.readString()
        birthDate = parcel.readString()
        isMe = parcel.readByte().toInt() != 0
        isMatched = parcel.readByte().toInt() != 0
        name = parcel.readString()
        geoZipcode = parcel.readString()
        id = parcel.readLong()
        shortName = parcel.readString()
        chatSalt = parcel.readString()
        age = parcel.readInt()
        isLiked = parcel.readByte().toInt() != 0
        isBlacklisted = parcel.readByte().toInt() != 0
        isChatReqAllowed = parcel.readByte().toInt() != 0
        isLikedYou = parcel.readByte().toInt() != 0
        isEvents = parcel.readByte().toInt() != 0
        // The typed list is copied into a CopyOnWriteArrayList so that the property keeps its
        // declared type.
        extendedProfile = CopyOnWriteArrayList<ExtendedProfile>(parcel.createTypedArrayList(ExtendedProfile.CREATOR))
        hearts = parcel.readInt()
        vipTo = parcel.readLong()
        distance = parcel.readDouble()
        isStealthEnabled = parcel.readByte().toInt() != 0
        isSuspended = parcel.readByte().toInt() != 0
        isSupport = parcel.readByte().toInt() != 0
        kasha = parcel.readParcelable(GlobalKasha::class.java.classLoader)
        // A null verification object is replaced by a fresh Verification, so isVerificationUser
        // never dereferences null.
        verifications = parcel.readParcelable(Verification::class.java.classLoader) ?: Verification()
        // A null string restores the default "none", so subscribeState stays non-null.
        subscribeState = parcel.readString() ?: "none"
        isFastThread = parcel.readByte().toInt() != 0
        profileProgress = parcel.readInt()
        isStoriesOnFinder = parcel.readByte().toInt() != 0
    }

    /**
     * Each Boolean is written as one byte, 1 or 0. Nullable parcelables are written with
     * writeParcelable, which records null itself, so the reader needs no separate flag for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(about)
        parcel.writeString(geoState)
        parcel.writeString(orientation)
        parcel.writeString(gender)
        parcel.writeByte((if (isOnline) 1 else 0).toByte())
        parcel.writeParcelable(avatar, flags)
        parcel.writeString(geoCity)
        parcel.writeString(birthDate)
        parcel.writeByte((if (isMe) 1 else 0).toByte())
        parcel.writeByte((if (isMatched) 1 else 0).toByte())
        parcel.writeString(name)
        parcel.writeString(geoZipcode)
        parcel.writeLong(id)
        parcel.writeString(shortName)
        parcel.writeString(chatSalt)
        parcel.writeInt(age)
        parcel.writeByte((if (isLiked) 1 else 0).toByte())
        parcel.writeByte((if (isBlacklisted) 1 else 0).toByte())
        parcel.writeByte((if (isChatReqAllowed) 1 else 0).toByte())
        parcel.writeByte((if (isLikedYou) 1 else 0).toByte())
        parcel.writeByte((if (isEvents) 1 else 0).toByte())
        parcel.writeTypedList(extendedProfile)
        parcel.writeInt(hearts)
        parcel.writeLong(vipTo)
        parcel.writeDouble(distance)
        parcel.writeByte((if (isStealthEnabled) 1 else 0).toByte())
        parcel.writeByte((if (isSuspended) 1 else 0).toByte())
        parcel.writeByte((if (isSupport) 1 else 0).toByte())
        parcel.writeParcelable(kasha, flags)
        parcel.writeParcelable(verifications, flags)
        parcel.writeString(subscribeState)
        parcel.writeByte((if (isFastThread) 1 else 0).toByte())
        parcel.writeInt(profileProgress)
        parcel.writeByte((if (isStoriesOnFinder) 1 else 0).toByte())
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares profile and relationship fields, the photo lists, prompt, verifications, kasha and
     * VIP data. Distance, isSuspended, isSupport, storiesCount and the derived getters are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching on the exact runtime class means a subclass instance never equals a User.
        if (javaClass != other?.javaClass) return false

        other as User

        if (about != other.about) return false
        if (geoState != other.geoState) return false
        if (orientation != other.orientation) return false
        if (gender != other.gender) return false
        if (isOnline != other.isOnline) return false
        if (avatar != other.avatar) return false
        if (geoCity != other.geoCity) return false
        if (birthDate != other.birthDate) return false
        if (photos != other.photos) return false
        if (deletedPhotos != other.deletedPhotos) return false
        if (isMe != other.isMe) return false
        if (isMatched != other.isMatched) return false
        if (name != other.name) return false
        if (geoZipcode != other.geoZipcode) return false
        if (id != other.id) return false
        if (shortName != other.shortName) return false
        if (chatSalt != other.chatSalt) return false
        if (age != other.age) return false
        if (isLiked != other.isLiked) return false
        if (isBlacklisted != other.isBlacklisted) return false
        if (isChatReqAllowed != other.isChatReqAllowed) return false
        if (isLikedYou != other.isLikedYou) return false
        if (isEvents != other.isEvents) return false
        if (prompt != other.prompt) return false
        if (verifications != other.verifications) return false
        if (extendedProfile != other.extendedProfile) return false
        if (hearts != other.hearts) return false
        if (vipTo != other.vipTo) return false
        if (isStealthEnabled != other.isStealthEnabled) return false
        if (kasha != other.kasha) return false

        return true
    }

    @Expose
    var extendedProfile: CopyOnWriteArrayList<ExtendedProfile>? = CopyOnWriteArrayList<ExtendedProfile>()

    @Expose
    var hearts = 0
    @Expose
    var vipTo: Long = 0

    @Expose
    var isStealthEnabled = false

    @Expose
    var isSuspended: Boolean = false
    var isSupport: Boolean = false

    @Expose
    var kasha: GlobalKasha? = null

    @Expose
    @SerializedName("fastThread")
    var isFastThread: Boolean = false

    var profileProgress = 0
    var isStoriesOnFinder = true

    /**
     * An empty city gives the state alone, or "" when the state is null. Otherwise the result is
     * "city, state", or the city alone when the state is null.
     */
    fun getFullGeo(): String {
        return if (TextUtils.isEmpty(this.geoCity)) {
            this.geoState ?: ""
        } else geoState?.let { "$geoCity, $it" } ?: geoCity ?: ""
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the id, name, avatar, age, city and state come from the card. Every other property
         * keeps its default, for example isVip is false and distance is 1.0.
         */
        fun fromCardUser(userCard: UserCard): User {
            val user = User()
            user.id = userCard.id
            user.name = userCard.name
            user.avatar = userCard.avatar
            user.age = userCard.age
            user.geoCity = userCard.geoCity
            user.geoState = userCard.geoState
            return user
        }

        fun cloneObject(user: User): User {
            // This Gson is built without the Expose-only exclusion, so every non-transient field
            // is copied, whether or not it carries @Expose.
            val gson = GsonBuilder().create()
            // Serializing and then parsing gives a deep copy, with new lists and nested objects.
            // Getters without backing fields are not copied, but they are recomputed from the
            // copied fields.
            return gson.fromJson(gson.toJson(user), User::class.java)
        }
    }

    data class UserButtons constructor(
        var like: String,
        var thread: String,
        var unblur: String
    )

    data class Compatibility(
        @SerializedName("blink")
        val blink: Boolean = false,

        @SerializedName("action")
        val action: String?,

        @SerializedName("value")
        var value: Int?,

        @SerializedName("current")
        var current: Int?,

        @SerializedName("total")
        val total: Int?,

        var compatibilityState: Int?

    ) : Parcelable {
        companion object {

            /**
             * Possible values for compatibilityState. The parcel code stores the raw int without
             * checking it against them.
             */
            const val STATE_NEED_REQUIRED = 1
            const val STATE_ALL_ANSWERED = 2
            const val STATE_NEED_ADDITIONAL = 3

            @JvmField
            val CREATOR: Parcelable.Creator<Compatibility> = object : Parcelable.Creator<Compatibility> {
                override fun createFromParcel(parcel: Parcel): Compatibility {
                    // Arguments are read in constructor order. Each nullable int is preceded by a
                    // flag, and the value is read only when that flag is non-zero.
                    return Compatibility(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<Compatibility?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(if (blink) 1 else 0)
                writeString(action)
                // Writes 1 then the value, or a single 0 for null. For value = null and current =
                // 5 the ints are 0, 1, 5.
                value?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
                current?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
                total?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
                compatibilityState?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)

            }
        }

    }

    /**
     * Each constant carries the lowercase string used for it, for example CHAT_REQUEST carries
     * "chat_request".
     */
    enum class ButtonAction(val action: String) {
        INVISIBLE("invisible"),
        LIKE("like"),
        CHAT_REQUEST("chat_request"),
        THREAD("thread"),
        WAVE("wave"),
        UNBLUR("unblur")
    }

    data class SocialAccounts(
        @SerializedName("snap")
        @Expose
        var snap: SocialAccount? = null,
        @SerializedName("instagram")
        @Expose
        var instagram: SocialAccount? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SocialAccounts> = object : Parcelable.Creator<SocialAccounts> {
                override fun createFromParcel(parcel: Parcel): SocialAccounts {
                    // Calls SocialAccount.CREATOR directly instead of readParcelable, because the
                    // writer records no class name, only a presence int followed by the account's
                    // own fields.
                    return SocialAccounts(
                        if (parcel.readInt() != 0) SocialAccount.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) SocialAccount.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<SocialAccounts?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // Snap is written before instagram, and the reader above takes them in that order.
                snap?.let {
                    writeInt(1)
                    it.writeToParcel(this, 0)
                } ?: writeInt(0)
                instagram?.let {
                    writeInt(1)
                    it.writeToParcel(this, 0)
                } ?: writeInt(0)
            }
        }
    }

    data class SocialAccount(
        @SerializedName("isVisible")
        @Expose
        var _isVisible: Boolean? = null,
        @SerializedName("accountName")
        @Expose
        var accountName: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SocialAccount> = object : Parcelable.Creator<SocialAccount> {
                override fun createFromParcel(parcel: Parcel): SocialAccount {
                    return SocialAccount(
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SocialAccount?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A null visibility reads as false. Setting it always stores a non-null value in
         * _isVisible.
         */
        var isVisible: Boolean
            get() = _isVisible ?: false
            set(value) {
                _isVisible = value
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // Keeps three states. Null is a single 0, true is 1 then 1, and false is 1 then 0.
                _isVisible?.let {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                } ?: writeInt(0)
                writeString(accountName)
            }
        }

    }

    data class Snap(
            var name: String? = null,
            var visibility: Int
    ): BaseModel() {

        /**
         * Always returns true, so a Snap passes this check whatever its name and visibility are.
         */
        override fun validate(): Boolean {
            return true
        }
    }
}
