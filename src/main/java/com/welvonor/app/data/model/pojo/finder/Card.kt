/*
 * Models one card in a card list: its type, its skippable and blur flags, and a raw payload that
 * is turned into a typed model on demand. Reading the payload runs a getter that picks the model
 * class from type, and cardPayload keeps the first result. copy builds a new card with a chosen
 * blur value. The Parcelable methods carry only type and skippable.
 */
package com.welvonor.app.data.model.pojo.finder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class Card : Parcelable {

    class DoubleActions(
        var action1: String = "",
        var action2: String = ""
    )

    /**
     * Marker classes with no fields; each is what the payload getter yields for one non-user card
     * type.
     */
    class EmptyCard : BaseCard()
    class NoUsersFilterCard : BaseCard()
    class PromEditCard : BaseCard()
    class LocationCard : BaseCard()

    // Raw payload; reading it deserializes it into the card model matching the card type
    @SerializedName("payload")
    private var _payload: Any? = null
        get() {
            // The raw value may be a JSON string or an already parsed object such as a map or a
            // UserCard. Non-strings are turned back into JSON first, so one fromJson call can
            // rebuild the wanted class, and each read makes a new object.
            return with(field) {
                // Types without a branch here, such as TYPE_PROMO or TYPE_ROULETTE, give null.
                when (type) {
                    CardTypes.TYPE_USER, CardTypes.TYPE_USER_LIKED -> {
                        gson.fromJson(if (this is String) this else gson.toJson(this), UserCard::class.java)
                    }
                    CardTypes.TYPE_NOBODY_INVITE -> {
                        gson.fromJson(if (this is String) this else gson.toJson(this), EmptyCard::class.java)
                    }
                    CardTypes.TYPE_LOCATION -> {
                       gson.fromJson(if (this is String) this else gson.toJson(this), LocationCard::class.java)
                    }
                    CardTypes.TYPE_EXPRESS -> {
                        gson.fromJson(if (this is String) this else gson.toJson(this), PromEditCard::class.java)
                    }
                    CardTypes.TYPE_NOBODY_DISTANCE -> {
                        gson.fromJson(if (this is String) this else gson.toJson(this), NoUsersFilterCard::class.java)
                    }
                    else -> null
                }
            }
        }

    /**
     * Computed on first read and then reused, so a later setPayload on this card is not seen here.
     */
    val cardPayload by lazy { _payload }

    @SerializedName("type")
    var type = 0

    @SerializedName("skippable")
    var isSkippable = false

    @SerializedName("blur")
    var blur = false

    @SerializedName("isTrackEnabled")
    var isTrackEnabled = false

    private val gson = Gson()

    constructor()

    fun setPayload(paload: UserCard) {
        this._payload = paload
    }

    /**
     * The UserCard edited here is this card's cached cardPayload, so this card also sees the new
     * blur value. The new card builds its own UserCard from it when its payload is first read.
     */
    fun copy(isBlur: Boolean) = Card().also {
        when (val payload = cardPayload) {
            is UserCard -> {
                payload.blur = isBlur
                it._payload = payload
            }
        }
        it.blur = isBlur
        it.isSkippable = isSkippable
        it.type = type
    }

    constructor(type: Int, skippable: Boolean) {
        this.type = type
        this.isSkippable = skippable
    }

    /**
     * Reads fields in the order writeToParcel writes them; payload and blur are not in the parcel
     * and keep their defaults.
     */
    constructor(parcel: Parcel) {
        type = parcel.readInt()
        isSkippable = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeByte(if (isSkippable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Card

        if (gson != other.gson) return false
        if (type != other.type) return false
        if (isSkippable != other.isSkippable) return false
        if (blur != other.blur) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gson.hashCode()
        result = 31 * result + type
        result = 31 * result + isSkippable.hashCode()
        result = 31 * result + blur.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

}
