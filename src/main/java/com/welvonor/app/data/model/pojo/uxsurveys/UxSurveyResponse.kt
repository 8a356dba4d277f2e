/*
 * Models a survey as a tree of screens and answer options, and carries that whole tree through an
 * Android Parcel using hand-written writeToParcel and CREATOR pairs. UxSurveyResponse writes a
 * presence flag and then hands off to Survey. Survey writes its own fields and then each Screens,
 * and each Screens writes its Answers, all into the same parcel. Reading runs the same chain
 * through the nested CREATORs, so every reader must consume fields in exactly the order its writer
 * produced them. Nullable numbers and lists are preceded by a 1/0 flag, while strings rely on the
 * parcel's own null handling.
 */
package com.welvonor.app.data.model.pojo.uxsurveys

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.BaseModel

data class UxSurveyResponse(
        val survey: Survey? = null,
) : BaseModel(), Parcelable {
    /**
     * Writes 1 and then the survey's fields when a survey is present, or a single 0 otherwise;
     * createFromParcel reads that flag first to decide whether a Survey follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (survey != null) {
            dest.writeInt(1)
            survey.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Reports every instance as valid, including one whose survey is null.
     */
    override fun validate(): Boolean = true

    /**
     * Describes one survey: an optional id, its screens, and root and maxDepth integers that are
     * carried as they are, with no logic applied here.
     */
    data class Survey(
            val surveyId: Int?,
            val screens: ArrayList<Screens>? = null,
            val root: Int? = null,
            val maxDepth: Int? = null,
    ) : Parcelable {
        /**
         * Emits surveyId, screens, root and maxDepth in that order, each as a flag and then a
         * value. Example: surveyId 5, screens null, root 2 and maxDepth null write 1, 5, 0, 1, 2,
         * 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (surveyId != null) {
                dest.writeInt(1)
                dest.writeInt(surveyId)
            } else {
                dest.writeInt(0)
            }
            // A list is written as flag 1, the element count, then each screen back to back; the
            // count tells the reader how many Screens records to parse before root.
            screens?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { screen ->
                    screen.writeToParcel(dest, 0)
                }
            } ?: run {
                dest.writeInt(0)
            }
            if (root != null) {
                dest.writeInt(1)
                dest.writeInt(root)
            } else {
                dest.writeInt(0)
            }
            if (maxDepth != null) {
                dest.writeInt(1)
                dest.writeInt(maxDepth)
            } else {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Survey> {
            /**
             * Reads in the same order as writeToParcel; a flag of 0 yields null and skips the
             * value, so reordering either side shifts every later field.
             */
            override fun createFromParcel(parcel: Parcel): Survey {
                return Survey(
                        surveyId = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        screens = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            val array = ArrayList<Screens>(size)
                            // Counts down from size so that exactly size screens are read; a size
                            // of 0 gives an empty list, which differs from a null list.
                            var index = size
                            while (index != 0) {
                                array.add(Screens.createFromParcel(parcel))
                                index--
                            }
                            array
                        } else {
                            null
                        },
                        root = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        maxDepth = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                )
            }

            override fun newArray(size: Int): Array<Survey?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One survey screen; description is its only var, so it can be changed after the screen is
     * built or read back from a parcel.
     */
    data class Screens(
            val type: String? = null,
            val id: Int? = null,
            val next: Int? = null,
            val title: String? = null,
            var description: String? = null,
            val answers: ArrayList<Answers>? = null,
            val isSkippable: Boolean? = false,
            val placeholder: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Strings go straight through writeString, which records null itself, so only id, next,
         * answers and isSkippable need an explicit 1/0 presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            if (id != null) {
                dest.writeInt(1)
                dest.writeInt(id)
            } else {
                dest.writeInt(0)
            }
            if (next != null) {
                dest.writeInt(1)
                dest.writeInt(next)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(title)
            dest.writeString(description)
            answers?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { answer ->
                    answer.writeToParcel(dest, 0)
                }
            } ?: run {
                dest.writeInt(0)
            }
            // The Boolean takes two ints, a presence flag and then 1 for true or 0 for false: true
            // writes 1, 1; false writes 1, 0; null writes a single 0.
            if (isSkippable != null) {
                dest.writeInt(1)
                dest.writeInt(if (isSkippable) 1 else 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(placeholder)
        }

        companion object CREATOR : Parcelable.Creator<Screens> {
            override fun createFromParcel(parcel: Parcel): Screens {
                return Screens(
                        type = parcel.readString(),
                        id = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        next = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        title = parcel.readString(),
                        description = parcel.readString(),
                        answers = if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            val array = ArrayList<Answers>(size)
                            var index = size
                            while (index != 0) {
                                array.add(Answers.createFromParcel(parcel))
                                index--
                            }
                            array
                        } else {
                            null
                        },
                        isSkippable = if (parcel.readInt() != 0) {
                            parcel.readInt() != 0
                        } else {
                            null
                        },
                        placeholder = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Screens?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * An answer option, written as the id flag and value, then text, then the next flag and value,
     * then icon.
     */
    data class Answers(
            val id: Int? = null,
            val text: String? = null,
            val next: Int? = null,
            val icon: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (id != null) {
                dest.writeInt(1)
                dest.writeInt(id)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(text)
            if (next != null) {
                dest.writeInt(1)
                dest.writeInt(next)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(icon)
        }

        companion object CREATOR : Parcelable.Creator<Answers> {
            /**
             * Reads id, text, next and icon in write order; text and icon come back null when they
             * were written as null.
             */
            override fun createFromParcel(parcel: Parcel): Answers {
                return Answers(
                        id = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        text = parcel.readString(),
                        next = if (parcel.readInt() != 0) {
                            parcel.readInt()
                        } else {
                            null
                        },
                        icon = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Answers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds the response by reading the presence flag and, when it is nonzero, parsing the
     * Survey that follows it in the same parcel.
     */
    companion object CREATOR : Parcelable.Creator<UxSurveyResponse> {
        override fun createFromParcel(parcel: Parcel): UxSurveyResponse {
            return UxSurveyResponse(
                    if (parcel.readInt() != 0) {
                        Survey.createFromParcel(parcel)
                    } else {
                        null
                    },
            )
        }

        override fun newArray(size: Int): Array<UxSurveyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
