/*
 * Moves a quiz question list and four progress counters between Android components through a
 * Parcel. The outer response writes a count and then each Question. Each Question writes its own
 * fields, then a count, then each Answer, so the whole tree becomes one flat parcel stream. The
 * secondary constructors read values back in exactly the order writeToParcel wrote them, so any
 * change to one side must be matched on the other. Each CREATOR companion passes Parcel rebuilding
 * to those constructors.
 */
package com.welvonor.app.data.model.pojo.compabality

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.BaseModel

data class CompatQuizQuestionsResponse(
    val questions: ArrayList<Question>,
    val requireTotal: Int,
    val requireCurrent: Int,
    val additionalTotal: Int,
    val additionalCurrent: Int
) : BaseModel(),
    Parcelable {

    constructor(parcel: Parcel) : this(
        arrayListOf<Question>().apply {
            val arraySize = parcel.readInt()
            for (i in 0 until arraySize) add(Question(parcel))
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * validate always returns true, so no content is rejected here, not even an empty questions
     * list.
     */
    override fun validate(): Boolean {
        return true
    }

    /**
     * For one question with two answers the order is: 1, the question's id, text and flag, 2, both
     * answers, then requireTotal, requireCurrent, additionalTotal and additionalCurrent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(questions.size)
            // Nested objects are written inline into the same parcel with flags 0, and no class
            // information is stored. Reading relies on each value's position to know its type.
            questions.forEach { it.writeToParcel(this, 0) }
            writeInt(requireTotal)
            writeInt(requireCurrent)
            writeInt(additionalTotal)
            writeInt(additionalCurrent)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Question(val id: Int, val text: String?, val isRequired: Boolean, val answers: ArrayList<Answer>) :
        Parcelable {
        /**
         * text may be null, because readString and writeString carry null through.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            arrayListOf<Answer>().apply {
                val arraySize = parcel.readInt()
                for (i in 0 until arraySize) add(Answer(parcel))
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(id)
                writeString(text)
                writeInt(if (isRequired) 1 else 0)
                writeInt(answers.size)
                answers.forEach { it.writeToParcel(this, 0) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * newArray returns an array of nulls of the requested size, for the platform to fill.
         */
        companion object CREATOR : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                return Question(parcel)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Answer(val id: Int, val text: String?, var isSelected: Boolean?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(id)
                writeString(text)
                // A presence flag precedes the value so that null survives the round trip
                if (isSelected != null) {
                    writeInt(1)
                    writeInt(if (isSelected!!) 1 else 0)
                } else writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Answer> {
            override fun createFromParcel(parcel: Parcel): Answer {
                return Answer(parcel)
            }

            override fun newArray(size: Int): Array<Answer?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CompatQuizQuestionsResponse> {
        override fun createFromParcel(parcel: Parcel): CompatQuizQuestionsResponse {
            return CompatQuizQuestionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompatQuizQuestionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
