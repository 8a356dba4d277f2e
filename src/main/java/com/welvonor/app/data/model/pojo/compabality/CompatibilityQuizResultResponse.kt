/*
 * Moves a quiz result between Android components through a Parcel: a number, an optional
 * description and a list of matching question and answer text pairs. writeToParcel stores value,
 * descr, the pair count and then each pair's two strings. The Parcel constructor reads them back
 * in the same order, so the two must change together. The CREATOR companions let the platform
 * rebuild either class from a Parcel.
 */
package com.welvonor.app.data.model.pojo.compabality

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.BaseModel

data class CompatibilityQuizResultResponse(
    val value: Int,
    val descr: String?,
    val sameAnswers: ArrayList<SameAnswer>
) : BaseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        arrayListOf<SameAnswer>().apply {
            val arraySize = parcel.readInt()
            for (i in 0 until arraySize) add(SameAnswer(parcel))
        }
    )

    /**
     * validate always returns true, whatever value, descr or sameAnswers hold.
     */
    override fun validate(): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(value)
            writeString(descr)
            writeInt(sameAnswers.size)
            // Pairs are written inline with flags 0. That is why they are read back by position
            // rather than by class.
            sameAnswers.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class SameAnswer(val question: String?, val answer: String?) : Parcelable {
        /**
         * Both strings may be null. question is read before answer, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(question)
                writeString(answer)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SameAnswer> {
            override fun createFromParcel(parcel: Parcel): SameAnswer {
                return SameAnswer(parcel)
            }

            override fun newArray(size: Int): Array<SameAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CompatibilityQuizResultResponse> {
        override fun createFromParcel(parcel: Parcel): CompatibilityQuizResultResponse {
            return CompatibilityQuizResultResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompatibilityQuizResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
