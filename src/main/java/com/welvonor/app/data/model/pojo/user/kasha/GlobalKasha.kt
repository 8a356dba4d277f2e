/*
 * Holds a configuration object that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. Many options are stored in private nullable backing fields, and
 * public accessors turn a null into a fixed default, so callers always get a usable value. The
 * Kasha and NewKasha views are produced on demand by property delegates rather than stored.
 * Writing and reading a parcel are two hand-written halves, writeToParcel and
 * Creator.createFromParcel, which must handle every constructor field in exactly the same order
 * and format. Adding, removing or reordering a field therefore means changing the constructor, the
 * writer and the reader together.
 */
package com.welvonor.app.data.model.pojo.user.kasha

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.kasha.delegates.NewKashaDelegate
import com.welvonor.app.data.model.pojo.user.kasha.delegates.OldKashaDelegate
import com.welvonor.app.presentation.ui.activities.promo.steps.LookingFor

/**
 * The parameter order here is also the order in which createFromParcel passes its positional
 * arguments, so it is tied to the write order in writeToParcel. Every parameter has a default, so
 * Kotlin also emits a no-argument constructor, and omitted arguments keep these defaults.
 */
data class GlobalKasha(
        var type: String? = null,
        @SerializedName("skippable")
        private var _isSkippable: Boolean? = true,
        @SerializedName("autoClose")
        val isAutoClose: Boolean = true,
        val days: Int? = 3,
        val sku: String = "1month_trial_sub_9_99",
        val price: Double = 9.99,
        val popupData: FunnelResponse.PopupTrial? = null,
        val bundles: List<GlobalKashaBundle>? = null,
        val users: List<User>? = null,
        val upsaleText: Int = 1,
        val info: Boolean = false,
        val filterFlow: Int = 1,
        @Expose
        @SerializedName("lookingFor")
        private var _lookingFor: Int? = null,
        val countLabel: String? = null,
        val countUsers: Int? = null,
        val countLiked: Long? = null,
        val videoUrl: String? = null,
        @SerializedName("bundleStyle")
        val bundleStyle: Int? = null,
        @SerializedName("infoButOpacity")
        private var _infoButOpacity: Float? = null,
        @SerializedName("closeButOpacity")
        private var _closeButOpacity: Float? = null,
        @SerializedName("closeButOpacityUpsale")
        private var _closeButOpacityUpsale: Float? = null,
        @SerializedName("infoButOpacityUpsale")
        private var _infoButOpacityUpsale: Float? = null,
        @SerializedName("bgShadowOpacity")
        private var _bgShadowOpacity: Float? = null,
        @SerializedName("resultRouts")
        private var _resultRouts: Kasha.ScreenRoute? = null,
        @SerializedName("upsaleRouts")
        private var _upsaleRouts: Kasha.ScreenRoute? = null,
        @SerializedName("spinnerType")
        private var _spinnerType: Int? = null,
        val continueBtnAnim: Boolean = false,
        val alertOnCancel: Boolean = false,
        val alertOnClose: Boolean = false,
        val upsale: KashaUpsale = KashaUpsale(),
        val tryBuyForShowSkip: Boolean = false,
        @SerializedName("skipButtonShowDelay")
        var _skipButtonShowDelay: Int? = null,
        @SerializedName("continueBtnShow")
        val continueBtnShow: Boolean = true,
        val imageUrl: String? = null

) : Parcelable {

    // Declared in the class body, so this delegated value is not part of equals, hashCode, copy or
    // toString, and it is not written to the parcel; OldKashaDelegate produces it.
    val oldKasha: Kasha by OldKashaDelegate()

    // Like oldKasha, this is produced by its delegate and is excluded from the data class members
    // and the parcel.
    val newKasha: NewKasha by NewKashaDelegate()

    // Maps the stored code to an enum: 1, 2 and 3 give LTR, SHORT_TERM and FRIENDS. Any other
    // code, including null, reads as LTR, so 7 and null both give LTR.
    var lookingFor : LookingFor
        get() = when (_lookingFor) {
            1 -> LookingFor.LTR
            2 -> LookingFor.SHORT_TERM
            3 -> LookingFor.FRIENDS
            else -> LookingFor.LTR
        }
        set(value) {
            // Writes the code back to the backing field. Any enum value other than the three
            // listed is stored as 1, the same as LTR.
            _lookingFor = when (value) {
                LookingFor.LTR -> 1
                LookingFor.SHORT_TERM -> 2
                LookingFor.FRIENDS -> 3
                else -> 1
            }
        }

    // Returns the raw code, or 0 when none is set. This differs from lookingFor: with a null
    // field, lookingFor gives LTR while this gives 0.
    val lookingForInt:Int
        get() = _lookingFor ?: 0

    // Reads true when the backing field is null, matching the constructor default.
    var isSkippable: Boolean
        get() = _isSkippable ?: true
        set(value) { _isSkippable = value }

    // This and the three other button opacity accessors fall back to 1f when unset.
    // bgShadowOpacity below falls back to 0f instead.
    var infoButOpacity: Float
        get() = _infoButOpacity ?: 1f
        set(value) { _infoButOpacity = value }

    var closeButOpacity: Float
        get() = _closeButOpacity ?: 1f
        set(value) { _closeButOpacity = value }

    var closeButOpacityUpsale: Float
        get() = _closeButOpacityUpsale ?: 1f
        set(value) { _closeButOpacityUpsale = value }

    var infoButOpacityUpsale: Float
        get() = _infoButOpacityUpsale ?: 1f
        set(value) { _infoButOpacityUpsale = value }

    var bgShadowOpacity: Float
        get() = _bgShadowOpacity ?: 0f
        set(value) { _bgShadowOpacity = value }

    // Falls back to 0 when no spinner type has been set.
    var spinnerType: Int
        get() = _spinnerType ?: 0
        set(value) { _spinnerType = value }

    // Both route accessors fall back to Kasha.ScreenRoute.DEFAULT. The setters take only non-null
    // values, so once a route is assigned, the fallback no longer applies.
    var resultRouts: Kasha.ScreenRoute
        get() = _resultRouts ?: Kasha.ScreenRoute.DEFAULT
        set(value) { _resultRouts = value }

    var upsaleRouts: Kasha.ScreenRoute
        get() = _upsaleRouts ?: Kasha.ScreenRoute.DEFAULT
        set(value) { _upsaleRouts = value }

    // Falls back to 0 when unset. The backing field is public, so it can also be written directly.
    var skipButtonShowDelay: Int
        get() = _skipButtonShowDelay ?: 0
        set(value) { _skipButtonShowDelay = value }


    companion object {

        const val KASHA_TYPE_TIMER = "timer"

        @JvmField
        val CREATOR: Parcelable.Creator<GlobalKasha> = GlobalKasha.Creator()
    }

    class Creator : Parcelable.Creator<GlobalKasha> {
        /**
         * Each read consumes the next value in the order writeToParcel wrote it. A nullable field
         * is read as a presence int: a nonzero int is followed by the value, and a zero int is
         * followed by nothing, giving null. For example, the ints 1 then 3 rebuild days = 3, while
         * a lone 0 rebuilds days = null.
         */
        override fun createFromParcel(source: Parcel) = GlobalKasha(
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readInt() != 0,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readDouble(),
                source.readSerializable() as FunnelResponse.PopupTrial?,
                when {
                    // Bundles follow a presence flag, then a count, then each bundle's own fields,
                    // read back through GlobalKashaBundle.CREATOR. A count of 2 means two
                    // consecutive bundle records.
                    source.readInt() != 0 -> {
                        val size = source.readInt()
                        val tmpBundles = ArrayList<GlobalKashaBundle>(size)
                        repeat(size) {
                            tmpBundles.add(GlobalKashaBundle.CREATOR.createFromParcel(source) as GlobalKashaBundle)
                        }
                        tmpBundles
                    }
                    else -> null
                },
                when {
                    // Users were written with writeParcelable, which stores each object's class
                    // name as well. readParcelable needs a class loader to resolve that name, so
                    // GlobalKasha's loader is passed.
                    source.readInt() != 0 -> {
                        val size = source.readInt()
                        val tmpUsers = ArrayList<User>(size)
                        repeat(size) {
                            tmpUsers.add(source.readParcelable<User>(GlobalKasha::class.java.classLoader) as User)
                        }
                        tmpUsers
                    }
                    else -> null
                },
                source.readInt(),
                source.readInt() != 0,
                source.readInt(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readFloat() else null,
                if (source.readInt() != 0) source.readFloat() else null,
                if (source.readInt() != 0) source.readFloat() else null,
                if (source.readInt() != 0) source.readFloat() else null,
                if (source.readInt() != 0) source.readFloat() else null,
                if (source.readInt() != 0) Kasha.ScreenRoute.CREATOR.createFromParcel(source) as Kasha.ScreenRoute else null,
                if (source.readInt() != 0) Kasha.ScreenRoute.CREATOR.createFromParcel(source) as Kasha.ScreenRoute else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                KashaUpsale.CREATOR.createFromParcel(source) as KashaUpsale,
                source.readInt() != 0,
                if (source.readInt() != 0) source.readInt() else null,
                source.readInt() != 0,
                source.readString()
        )

        /**
         * Used by Android to allocate typed arrays. The slots start as null.
         */
        override fun newArray(size: Int): Array<GlobalKasha?> = arrayOfNulls(size)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // Writes the fields in constructor order. The reader has no field names, only positions, so
    // any change in order here must be mirrored in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // Writes the presence flag first: 1 means a value follows and 0 means null. The same
        // pattern repeats for every nullable scalar below.
        dest.writeInt(
                when {
                    _isSkippable != null -> {
                        1
                    }
                    else -> 0
                }
        )
        // The value is written only after a flag of 1, so a null field costs a single int.
        if (null != _isSkippable) {
            dest.writeInt(if (_isSkippable!!) 1 else 0)
        }

        // Booleans are written as ints, 1 for true and 0 for false, and read back with != 0.
        dest.writeInt(if (this.isAutoClose) 1 else 0)
        dest.writeInt(
                when {
                    days != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if (null != days) {
            dest.writeInt(days)
        }

        // The sku and price are written with no presence flag. The reader likewise reads them
        // directly.
        dest.writeString(sku)
        dest.writeDouble(price)
        // Written with Java serialization, so PopupTrial must be Serializable. The reader casts
        // the result back to PopupTrial.
        dest.writeSerializable(popupData)
        dest.writeInt(
                when {
                    bundles != null -> {
                        1
                    }
                    else -> 0
                }
        )
        // Each bundle writes its fields inline, with no class name, right after the count. The
        // reader reads exactly size records through GlobalKashaBundle.CREATOR.
        if (null != bundles) {
            dest.writeInt(bundles.size)
            bundles.forEach {
                it?.writeToParcel(dest, 0) ?: return@forEach
            }
        }

        dest.writeInt(
                when {
                    users != null -> {
                        1
                    }
                    else -> 0
                }
        )
        // writeParcelable stores the class name before each user's data, which is why the reader
        // passes a class loader.
        if (users != null) {
            dest.writeInt(users.size)
            users.forEach {
                it?.run { dest.writeParcelable(it, flags) } ?: return@forEach
            }
        }

        // These three plain ints and the boolean have no presence flag because they are non-null.
        dest.writeInt(upsaleText)
        dest.writeInt(if (info) 1 else 0)
        dest.writeInt(filterFlow)
        dest.writeInt(
                when {
                    _lookingFor != null -> {
                        1
                    }
                    else -> 0
                }
        )
        // Stores the raw backing code rather than the mapped enum, so a null code survives a round
        // trip instead of becoming LTR.
        if (_lookingFor != null) {
            dest.writeInt(_lookingFor!!)
        }

        dest.writeString(countLabel)
        dest.writeInt(
                when {
                    countUsers != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if (countUsers != null) {
            dest.writeInt(countUsers)
        }

        dest.writeInt(
                when {
                    countLiked != null -> {
                        1
                    }
                    else -> 0
                }
        )
        // countLiked is a Long, so it uses writeLong, and the reader pairs it with readLong.
        if (countLiked != null) {
            dest.writeLong(countLiked)
        }

        dest.writeString(videoUrl)

        dest.writeInt(
                when {
                    bundleStyle != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if(bundleStyle != null){
            dest.writeInt(bundleStyle)
        }

        // Writes the raw backing opacities, not the accessor values. A null field therefore comes
        // back as null, not as the 1f or 0f default.
        dest.writeInt(
                when {
                    _infoButOpacity != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if (_infoButOpacity != null) {
            dest.writeFloat(_infoButOpacity!!)
        }

        dest.writeInt(
                when {
                    _closeButOpacity != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if (_closeButOpacity != null) {
            dest.writeFloat(_closeButOpacity!!)
        }

        dest.writeInt(
                when {
                    _closeButOpacityUpsale != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if (_closeButOpacityUpsale != null) {
            dest.writeFloat(_closeButOpacityUpsale!!)
        }

        dest.writeInt(
                when {
                    _infoButOpacityUpsale != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if (_infoButOpacityUpsale != null) {
            dest.writeFloat(_infoButOpacityUpsale!!)
        }

        dest.writeInt(
                when {
                    _bgShadowOpacity != null -> {
                        1
                    }
                    else -> 0
                }
        )
        if (_bgShadowOpacity != null) {
            dest.writeFloat(_bgShadowOpacity!!)
        }

        dest.writeInt(
                when {
                    _resultRouts != null -> {
                        1
                    }
                    else -> 0
                }
        )

        // A present route writes its own fields inline. The reader rebuilds it with
        // Kasha.ScreenRoute.CREATOR after seeing flag 1.
        if(_resultRouts != null){
            _resultRouts!!.writeToParcel(dest,0)
        }

        dest.writeInt(
                when {
                    _upsaleRouts != null -> {
                        1
                    }
                    else -> 0
                }
        )

        if(_upsaleRouts != null){
            _upsaleRouts!!.writeToParcel(dest,0)
        }

        dest.writeInt(
                when {
                    _spinnerType != null -> {
                        1
                    }
                    else -> 0
                }
        )

        if(_spinnerType != null){
            dest.writeInt(_spinnerType!!)
        }

        // These three flags match three consecutive readInt() != 0 calls in the reader.
        dest.writeInt(if(continueBtnAnim) 1 else 0)
        dest.writeInt(if(alertOnCancel) 1 else 0)
        dest.writeInt(if(alertOnClose) 1 else 0)

        // upsale is non-null, so it is written with no flag. The reader always calls
        // KashaUpsale.CREATOR at this position.
        upsale.writeToParcel(dest,0)

        dest.writeInt(if(tryBuyForShowSkip) 1 else 0)

        // The skip delay uses the same presence-flag pattern as the other nullable ints.
        dest.writeInt(
                when {
                    _skipButtonShowDelay != null -> {
                        1
                    }
                    else -> 0
                }
        )

        if(_skipButtonShowDelay != null){
            dest.writeInt(_skipButtonShowDelay!!)
        }

        // These are the last two fields. The reader ends with the matching boolean read and then
        // readString for imageUrl.
        dest.writeInt(if(continueBtnShow) 1 else 0)
        dest.writeString(imageUrl)
    }
}
