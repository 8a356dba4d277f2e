/*
 * Flattens a three-level survey configuration into an Android Parcel and rebuilds it. The response
 * holds a type string and an optional configuration; the configuration holds an optional test id
 * and a list of screens; each screen holds six strings, a list of items and an optional count.
 * Every writeToParcel writes its fields in a fixed order and the matching CREATOR reads them back
 * in exactly that order, so the two must change together or every later field is misread. Lists
 * are written as a presence flag, then a size, then each element through that element's own
 * writeToParcel, and are read back through the element type's CREATOR.
 */
package com.welvonor.app.data.model.pojo.uxscores

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.BaseModel

// Nullable values are written with a leading 1/0 presence flag.
data class UxScoresResponse(
    var type: String? = null,
    var configuration: UxScoresConfiguration? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no presence flag because Parcel writes and reads a null String directly.
        dest.writeString(type)
        val configuration = this.configuration
        if (configuration != null) {
            dest.writeInt(1)
            // The configuration is written inline rather than through writeParcelable, so no class
            // name precedes it and the reader must call UxScoresConfiguration.CREATOR itself.
            configuration.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is testId flag, testId if present, screens flag, then size and each screen; for
     * testId 7 and an empty list the ints are 1, 7, 1, 0.
     */
    data class UxScoresConfiguration(
        var testId: Int? = null,
        var screens: ArrayList<UxScoresScreen>? = null,
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val testId = this.testId
            if (testId != null) {
                dest.writeInt(1)
                dest.writeInt(testId)
            } else {
                dest.writeInt(0)
            }
            val screens = this.screens
            if (screens != null) {
                dest.writeInt(1)
                // The size must come before the elements so the reader knows how many screens to
                // rebuild.
                dest.writeInt(screens.size)
                for (screen in screens) {
                    screen.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UxScoresConfiguration> = object : Parcelable.Creator<UxScoresConfiguration> {

                override fun createFromParcel(parcel: Parcel): UxScoresConfiguration {
                    // The condition runs before the branch, so the flag is consumed first and the
                    // value is read only when the flag is nonzero.
                    val testId = if (parcel.readInt() != 0) parcel.readInt() else null
                    var screens: ArrayList<UxScoresScreen>? = null
                    if (parcel.readInt() != 0) {
                        // The loop counts down to zero, so a size of 2 reads exactly two screens;
                        // an empty list, written as flag 1 and size 0, comes back as an empty
                        // list, not null.
                        var size = parcel.readInt()
                        val list = ArrayList<UxScoresScreen>(size)
                        while (size != 0) {
                            list.add(UxScoresScreen.CREATOR.createFromParcel(parcel))
                            size--
                        }
                        screens = list
                    }
                    return UxScoresConfiguration(testId, screens)
                }

                override fun newArray(size: Int): Array<UxScoresConfiguration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Layout is the six strings in declaration order, then the items flag, size and elements, then
     * the count flag and value.
     */
    data class UxScoresScreen(
        var type: String? = null,
        var label: String? = null,
        var subLabel: String? = null,
        var placeholder: String? = null,
        var description: String? = null,
        var button: String? = null,
        var items: ArrayList<UxScoresScreenItems>? = null,
        var count: Int? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(label)
            dest.writeString(subLabel)
            dest.writeString(placeholder)
            dest.writeString(description)
            dest.writeString(button)
            val items = this.items
            if (items != null) {
                dest.writeInt(1)
                dest.writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
            // Count goes last, after all item bytes, so the reader takes it only once the items
            // are consumed.
            val count = this.count
            if (count != null) {
                dest.writeInt(1)
                dest.writeInt(count)
            } else {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UxScoresScreen> = object : Parcelable.Creator<UxScoresScreen> {

                override fun createFromParcel(parcel: Parcel): UxScoresScreen {
                    val type = parcel.readString()
                    val label = parcel.readString()
                    val subLabel = parcel.readString()
                    val placeholder = parcel.readString()
                    val description = parcel.readString()
                    val button = parcel.readString()
                    var items: ArrayList<UxScoresScreenItems>? = null
                    if (parcel.readInt() != 0) {
                        // Mirrors the screens loop: each item is read through its own CREATOR,
                        // which consumes exactly the bytes its writeToParcel produced.
                        var size = parcel.readInt()
                        val list = ArrayList<UxScoresScreenItems>(size)
                        while (size != 0) {
                            list.add(UxScoresScreenItems.CREATOR.createFromParcel(parcel))
                            size--
                        }
                        items = list
                    }
                    // Read last to match the write order; moving this above the items would
                    // misread the item flag as the count flag.
                    val count = if (parcel.readInt() != 0) parcel.readInt() else null
                    return UxScoresScreen(type, label, subLabel, placeholder, description, button, items, count)
                }

                override fun newArray(size: Int): Array<UxScoresScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class UxScoresScreenItems(
        var id: Int? = null,
        var reaction: String? = null,
        var label: String? = null,
    ) : Parcelable {

        /**
         * Layout is the id flag, the id if present, then reaction and label as nullable strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val id = this.id
            if (id != null) {
                dest.writeInt(1)
                dest.writeInt(id)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(reaction)
            dest.writeString(label)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UxScoresScreenItems> = object : Parcelable.Creator<UxScoresScreenItems> {

                override fun createFromParcel(parcel: Parcel): UxScoresScreenItems {
                    // Arguments are evaluated left to right, so the id flag and id are consumed
                    // before reaction and label, matching the write order.
                    return UxScoresScreenItems(
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<UxScoresScreenItems?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UxScoresResponse> {

            override fun createFromParcel(parcel: Parcel): UxScoresResponse {
                return UxScoresResponse(
                    parcel.readString(),
                    if (parcel.readInt() != 0) UxScoresConfiguration.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<UxScoresResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Accepts every instance, including one whose type and configuration are both null.
     */
    override fun validate() = true
}
