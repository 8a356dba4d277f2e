/*
 * Holds a response model read from JSON by Gson, with keys mapped by SerializedName, and lets it
 * travel through an Android Parcel along with its nested hearts and question types. Writing and
 * reading mirror each other: writeToParcel emits the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Each nested type writes and reads itself through
 * its own CREATOR. A change to the field set or order on one side must be matched on the other, or
 * later fields are read from the wrong positions.
 */
package com.welvonor.app.data.model.pojo.settings.delete

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class DeleteResponse(
    @SerializedName("is_hidden")
    val isHidden: Boolean = false,
    val hearts: HeartsDelete? = null,
    val questions: List<Questions> = ArrayList(),
    @SerializedName("view")
    var typeQuote: Int = 0,
    @SerializedName("text")
    var quote: String? = null
) : BaseModel(), Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them: a 0/1 int for isHidden, a presence
     * flag before hearts, a count followed by that many questions, then typeQuote and quote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) HeartsDelete.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt().let { size ->
            ArrayList<Questions>(size).apply {
                repeat(size) { add(Questions.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Returns true for every instance, whatever its field values.
     */
    override fun validate(): Boolean = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isHidden) 1 else 0)
        // A leading 1 or 0 says whether hearts follows, so the reader can produce null without
        // consuming HeartsDelete's two ints.
        if (hearts != null) {
            parcel.writeInt(1)
            hearts.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The size goes first so the reader knows how many Questions to create, and an empty list
        // writes only a 0.
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(typeQuote)
        parcel.writeString(quote)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class HeartsDelete(
        val amount: Int = 0,
        val period: Int = 0
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(amount)
            parcel.writeInt(period)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HeartsDelete> {
                override fun createFromParcel(parcel: Parcel): HeartsDelete {
                    return HeartsDelete(parcel)
                }

                override fun newArray(size: Int): Array<HeartsDelete?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    data class Questions(
        val id: Int = 0,
        val text: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Questions> {
                override fun createFromParcel(parcel: Parcel): Questions {
                    return Questions(parcel)
                }

                override fun newArray(size: Int): Array<Questions?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Because this companion is named CREATOR, it is exposed as the static CREATOR field that
     * Android looks up when unparcelling a DeleteResponse.
     */
    companion object CREATOR : Parcelable.Creator<DeleteResponse> {
        override fun createFromParcel(parcel: Parcel): DeleteResponse {
            return DeleteResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeleteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
