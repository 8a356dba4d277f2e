/*
 * Models a paged list of places with a summary and paging cursors, and flattens the whole tree
 * into an Android Parcel. Each nullable part is preceded by an Int flag, 1 when present and 0 when
 * null. The nested Summary, Paging and Cursors objects write their own fields right after that
 * flag. createFromParcel reads flags and fields in exactly the order writeToParcel wrote them, so
 * a change to one side must be mirrored in the other.
 */
package com.welvonor.app.data.model.pojo.location

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationFbResponse(
    val summary: Summary? = null,
    val data: List<LocationPlace>? = ArrayList(),
    val paging: Paging? = null
) : Parcelable {
    override fun toString() =
        "LocationFbResponse{" +
                "summary = '" + summary + '\'' +
                ",data = '" + data + '\'' +
                ",paging = '" + paging + '\'' +
                "}"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (summary != null){
            writeInt(1)
            // Nested objects are written inline without a class name, so the reader must call
            // Summary.CREATOR directly rather than readParcelable.
            summary.writeToParcel(parcel, 0)
        } else writeInt(0)

        // A present list writes flag 1, then its size, then each place through writeParcelable;
        // for two places the stream is 1, 2, place, place.
        if (data != null){
            writeInt(1)
            writeInt(data.size)
            data.forEach { writeParcelable(it, flags) }
        } else writeInt(0)

        if (paging != null){
            writeInt(1)
            paging.writeToParcel(parcel, 0)
        } else writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<LocationFbResponse> {
        override fun createFromParcel(parcel: Parcel) = LocationFbResponse(
            if (parcel.readInt() != 0) Summary.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) {
                // The loop counts down to 1 only to repeat the read size times; a size of 0 yields
                // an empty list, not null.
                val size = parcel.readInt()
                ArrayList<LocationPlace>(size).apply {
                    for (i in size downTo 1) add(parcel.readParcelable(LocationFbResponse::class.java.classLoader))
                }
            } else null,
            if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<LocationFbResponse?>(size)
    }

    /**
     * A place entry whose parcel form holds ID, name and location in that order; the Parcel
     * constructor reads them back in the same order.
     */
    class LocationPlace(val ID: Int): Parcelable{
        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("picture")
        var picture: Picture? = null
            private set

        @SerializedName("name")
        var name: String? = null

        @SerializedName("location")
        var location: Location? = null

        /**
         * Passes the first Int to the primary constructor, then fills name and location from the
         * fields that follow.
         */
        constructor(parcel: Parcel) : this(parcel.readInt()) {
            name = parcel.readString()
            location = parcel.readParcelable(Location::class.java.classLoader)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(ID)
            writeString(name)
            writeParcelable(location, flags)
        }

        companion object CREATOR : Parcelable.Creator<LocationPlace> {
            override fun createFromParcel(parcel: Parcel) = LocationPlace(parcel)

            override fun newArray(size: Int) = arrayOfNulls<LocationPlace?>(size)
        }
    }

    data class Summary(
        val tracking: String? = null
    ) : Parcelable {
        override fun toString(): String{
            return "Summary{" +
                    "tracking = '" + tracking + '\''  +
                    "}"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(tracking)
        }

        companion object CREATOR : Parcelable.Creator<Summary> {
            override fun createFromParcel(parcel: Parcel) = Summary(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Summary?>(size)
        }
    }

    data class Paging(
        val cursors: Cursors? = null
    ) : Parcelable {
        override fun toString(): String{
            return "Paging{" +
                    "cursors = '" + cursors + '\''  +
                    "}"
        }

        override fun describeContents() = 0

        /**
         * Uses the same 1/0 presence flag as the outer response before writing cursors inline.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {

            if (cursors != null) {
                writeInt(1)
                cursors.writeToParcel(parcel, 0)
            } else writeInt(0)

        }

        companion object CREATOR : Parcelable.Creator<Paging> {
            override fun createFromParcel(parcel: Parcel) =
                Paging(if (parcel.readInt() != 0) Cursors.CREATOR.createFromParcel(parcel) else null)

            override fun newArray(size: Int) = arrayOfNulls<Paging?>(size)
        }
    }
}
