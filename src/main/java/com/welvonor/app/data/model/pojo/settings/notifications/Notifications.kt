/*
 * Carries two optional lists of notification toggles, push and inApp, read from JSON by Gson and
 * passed between components through a Parcel. Each list is written as a presence flag, then a
 * count, then its items. The private Parcel constructor reads the same sequence back and hands
 * each item to NotificationItem's CREATOR. NotificationItemTitle is a separate Parcelable that
 * holds a single string.
 */
package com.welvonor.app.data.model.pojo.settings.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("push")
    var push: ArrayList<NotificationItem>? = null,
    @SerializedName("inApp")
    var inApp: ArrayList<NotificationItem>? = null
) : Parcelable {

    /**
     * A 0 flag yields null rather than an empty list, so a null list and an empty list stay
     * distinct after a round trip.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<NotificationItem>(size).apply {
                repeat(size) { add(NotificationItem.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<NotificationItem>(size).apply {
                repeat(size) { add(NotificationItem.CREATOR.createFromParcel(parcel)) }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If push is null, let is skipped and the elvis branch writes the 0 flag. Otherwise let
        // writes 1, the size and each item, and then returns Unit from forEach, which is non-null,
        // so the elvis branch does not also write a 0.
        push?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        inApp?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }


    override fun describeContents(): Int {
        return 0
    }

    data class NotificationItem(
        var key: String? = null,
        var title: String? = null,
        var value: Boolean = false,
        var isMain: Boolean = false,
        var isDisable: Boolean = false,
        var isLast: Boolean = false
    ) : Parcelable {
        /**
         * Starts from the all-default primary constructor, then assigns the fields in the order
         * writeToParcel writes them: two strings, followed by four booleans stored as 0/1 ints.
         */
        constructor(parcel: Parcel) : this() {
            key = parcel.readString()
            title = parcel.readString()
            value = parcel.readInt() != 0
            isMain = parcel.readInt() != 0
            isDisable = parcel.readInt() != 0
            isLast = parcel.readInt() != 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(title)
            parcel.writeInt(if(value) 1 else 0)
            parcel.writeInt(if(isMain) 1 else 0)
            parcel.writeInt(if(isDisable) 1 else 0)
            parcel.writeInt(if(isLast) 1 else 0)
        }


        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotificationItem> {
                override fun createFromParcel(parcel: Parcel): NotificationItem {
                    return NotificationItem(parcel)
                }

                override fun newArray(size: Int): Array<NotificationItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class NotificationItemTitle(
        var title: String
    ) : Parcelable {
        /**
         * Throws a NullPointerException if the parcel holds a null string at this position,
         * because title is non-nullable.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotificationItemTitle> {
                override fun createFromParcel(parcel: Parcel): NotificationItemTitle {
                    return NotificationItemTitle(parcel)
                }

                override fun newArray(size: Int): Array<NotificationItemTitle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Exposed as the static CREATOR field. Its createFromParcel reaches the private Parcel
     * constructor, which code outside the class cannot call directly.
     */
    companion object CREATOR : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel): Notifications {
            return Notifications(parcel)
        }

        override fun newArray(size: Int): Array<Notifications?> {
            return arrayOfNulls(size)
        }
    }
}
