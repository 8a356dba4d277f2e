/*
 * Pairs a user with that match's expiry and writes both into a Parcel. The user goes first through
 * writeParcelable, and the expiry follows inline behind a presence flag; the parcel constructor
 * reads them in that order.
 */
package com.welvonor.app.data.model.pojo.matchexpire

import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.data.model.pojo.user.User

data class UserMatchExpireDTO(
    var user: User?,
    var matchExpire: MatchExpireDTO?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserMatchExpireDTO::class.java.classLoader),
        if (parcel.readInt() != 0) MatchExpireDTO.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Equality and hashCode use only user, so two entries for the same user with different
     * expiries count as equal in sets, maps and list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }
        other as UserMatchExpireDTO

        return user == other.user

    }

    override fun hashCode(): Int {
        return user?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UserMatchExpireDTO(user=$user, matchExpire=$matchExpire)"
    }

    /**
     * A missing matchExpire or expire counts as 0 and so as expired. An expiry equal to the
     * current second is expired here, although MatchExpireDTO.isValid treats it as valid.
     */
    val isExpired: Boolean
        get() = (matchExpire?.expire ?: 0L) - System.currentTimeMillis() / 1000 <= 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        val expireInfo = matchExpire
        if (expireInfo != null) {
            parcel.writeInt(1)
            expireInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserMatchExpireDTO> {
            override fun createFromParcel(parcel: Parcel): UserMatchExpireDTO {
                return UserMatchExpireDTO(parcel)
            }

            override fun newArray(size: Int): Array<UserMatchExpireDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
