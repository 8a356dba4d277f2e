/*
 * Gson fills a user profile from JSON through the @SerializedName keys, and the object can also be
 * passed through a Parcel. The parcel constructor and writeToParcel must handle the same fields in
 * the same order. Only name, photo, the online flag, location, id, age and info go through the
 * Parcel. A copy rebuilt from a Parcel keeps its defaults for birthday, photos and friends.
 */
package com.welvonor.app.data.model.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

class ProfileResponse() : BaseModel(), Parcelable {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("photo")
    var photo: String? = null

    @Expose
    @SerializedName("online")
    var isOnline: Boolean = false

    @Expose
    @SerializedName("location")
    var location: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("age")
    var age: Int = 0

    @Expose
    @SerializedName("info")
    var info: Info? = null

    // Stored in seconds, returned in milliseconds
    @SerializedName("birthday")
    @Expose
    var birthday: Long = 0
        get() = field * 1000

    @Expose
    @SerializedName("photos")
    var photos: List<Photo> = ArrayList()

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName("friends")
    var mutualFriend: List<MutualFriend> = ArrayList()

    /**
     * Every response passes, with no field checks.
     */
    override fun validate(): Boolean {
        return true
    }

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        photo = parcel.readString()
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isOnline = parcel.readByte() != 0.toByte()
        location = parcel.readString()
        id = parcel.readString()
        age = parcel.readInt()
        // writeParcelable records the class name next to the data, so reading needs Info's class
        // loader, and a null info comes back as null.
        info = parcel.readParcelable(Info::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeString(location)
        parcel.writeString(id)
        parcel.writeInt(age)
        parcel.writeParcelable(info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            return ProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
