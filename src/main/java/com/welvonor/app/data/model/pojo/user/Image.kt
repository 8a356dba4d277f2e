/*
 * Holds one picture attachment with up to six size-specific URLs, which Gson reads under either
 * camelCase or snake_case keys. An instance comes from JSON, from a single URL or from a Parcel.
 * toORM copies the id, type, ratio and URLs into the persistence entity, tagged with the owner's
 * user id. Identity is the id alone, for both equals and hashCode.
 */
package com.welvonor.app.data.model.pojo.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.thread.Attach

class Image() : Attach(), Parcelable {
    /**
     * A stored 0 reads back as 1, so anything dividing by the aspect ratio never sees zero.
     */
    var aspect = 1F
        get() = if (field == 0F) 1F else field

    var id: Long = 0
    var type = 0

    @SerializedName(value = "urlT", alternate = ["url_t"])
    var urlT: String? = null

    @SerializedName(value = "urlS", alternate = ["url_s"])
    var urlS: String? = null

    @SerializedName(value = "urlM", alternate = ["url_m"])
    var urlM: String? = null

    @SerializedName(value = "urlB", alternate = ["url_b"])
    var urlB: String? = null

    @SerializedName(value = "urlO", alternate = ["url_o"])
    var urlO: String? = null

    @SerializedName(value = "urlF", alternate = ["url_f"])
    var urlF: String? = null

    @Expose
    @SerializedName("canComment")
    var canComment = false

    @Expose
    @SerializedName("inputPlaceholder")
    var inputPlaceholder: String? = null

    /**
     * Excluded from Gson serialization and never written to the Parcel.
     */
    @Transient
    var percent: Int = 0

    @SerializedName(value = "blur")
    var isBlur: Boolean? = null

    var from: From? = From.ALBUM

    /**
     * Must read in exactly the order writeToParcel writes. Only these fields are carried across,
     * so aspect, percent, isBlur and from keep their initial values in the rebuilt object: aspect
     * reads as 1, from is ALBUM and isBlur is null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        type = parcel.readInt()
        urlT = parcel.readString()
        urlS = parcel.readString()
        urlM = parcel.readString()
        urlB = parcel.readString()
        urlO = parcel.readString()
        urlF = parcel.readString()
        canComment = parcel.readByte() != 0.toByte()
        inputPlaceholder = parcel.readString()
    }

    /**
     * Uses the one URL for every size, so any size lookup resolves to it.
     */
    constructor(url: String) : this() {
        this.urlT = url
        this.urlS = url
        this.urlM = url
        this.urlB = url
        this.urlO = url
        this.urlF = url
    }

    /**
     * The ratio goes through the aspect getter, so a stored 0 is saved as 1.
     */
    fun toORM(userId: Long): com.welvonor.app.data.model.orm.Image? {
        return com.welvonor.app.data.model.orm.Image().apply {
            setId(this@Image.id)
            setType(this@Image.type)
            setUserId(userId)
            setRatio(aspect)
            setUrlThumbnail(urlT)
            setUrlSquare(urlS)
            setUrlMedium(urlM)
            setUrlBig(urlB)
            setUrlOriginal(urlO)
            setUrlFull(urlF)
        }
    }

    /**
     * Two images with the same id are equal even if their URLs differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val image = other as Image
        return id == image.id
    }

    override fun hashCode(): Int {
        // Folds the upper 32 bits of id into the lower ones, so equal ids always give equal
        // hashes.
        return (id xor (id ushr 32)).toInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeString(urlT)
        parcel.writeString(urlS)
        parcel.writeString(urlM)
        parcel.writeString(urlB)
        parcel.writeString(urlO)
        parcel.writeString(urlF)
        parcel.writeByte(if (canComment) 1 else 0)
        parcel.writeString(inputPlaceholder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

}
