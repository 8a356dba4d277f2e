/*
 * Carries a features list, a subscription state string, an optional Bundle and an optional vipTo
 * timestamp as Parcelable objects that can be passed between Android components. Each class writes
 * its fields in a fixed order, and its Parcel constructor reads them back in that same order.
 * Nullable values are written as an int flag, 1 or 0, followed by the value only when present.
 * Lists are written as a count followed by their elements.
 */
package com.welvonor.app.data.model.pojo.features

import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.data.model.pojo.BaseModel

class FeaturesResponse(
    val features: List<FeaturesItem> = ArrayList(),
    val subscribeState: String? = null,
    val bundle: Bundle? = null,
    val vipTo: Long? = null
) : BaseModel(), Parcelable {
    /**
     * Mirrors writeToParcel step by step: the count and that many FeaturesItems, then
     * subscribeState, a flag and Bundle, and a flag and vipTo. Changing the order on one side
     * without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<FeaturesItem>().apply {
            // A written count of 2 makes repeat read two FeaturesItems back to back; a count of 0
            // yields an empty list.
            repeat(parcel.readInt()) { add(FeaturesItem.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        if (parcel.readInt() != 0) Bundle.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readLong() else null) {
    }

    /**
     * Always true, so this response passes BaseModel validation whatever its contents.
     */
    override fun validate(): Boolean = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Items are written without per-item null flags, matching the plain repeat loop on the
        // read side; the list type holds only non-null items.
        parcel.writeInt(features.size)
        for (feature in features) {
            feature.writeToParcel(parcel, 0)
        }
        parcel.writeString(subscribeState)
        if (bundle != null) {
            parcel.writeInt(1)
            bundle.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The flag lets null be told apart from any real long value, including 0.
        if (vipTo != null) {
            parcel.writeInt(1)
            parcel.writeLong(vipTo)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcel
     * looks up when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<FeaturesResponse> {
        override fun createFromParcel(parcel: Parcel): FeaturesResponse {
            return FeaturesResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeaturesResponse?> {
            return arrayOfNulls(size)
        }
    }

    class FeaturesItem(
        var type: Int = 1,
        val isLock: Boolean,
        val counters: Counters? = null,
        val title: String? = null,
        val description: String?,
        val key: String? = null,
    ) : Parcelable {
        /**
         * Builds an unlocked item with no counters, title, description or key.
         */
        constructor(type: Int) : this(type, false, null, null, null, null)

        constructor(type: Int, description: String?) : this(type, false, null, null, description, null)

        /**
         * isLock is carried as an int, nonzero meaning true; counters is preceded by a presence
         * flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Counters.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeInt(if (isLock) 1 else 0)
            if (counters != null) {
                parcel.writeInt(1)
                counters.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(key)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FeaturesItem> {
            override fun createFromParcel(parcel: Parcel): FeaturesItem {
                return FeaturesItem(parcel)
            }

            override fun newArray(size: Int): Array<FeaturesItem?> {
                return arrayOfNulls(size)
            }
        }

        class Counters(
            val total: Int = 0,
            val current: Int = 0,
            val items: List<ItemsItem?>? = null,
            val desc: String? = null
        ) : Parcelable {
            /**
             * createTypedArrayList expects a size followed by a 1/0 flag and, if present, an
             * object for each element. writeToParcel builds this layout by hand, so a null entry
             * inside items survives the round trip.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.createTypedArrayList(ItemsItem.CREATOR) else null,
                parcel.readString()) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(total)
                parcel.writeInt(current)
                // Example: items [a, null] writes 1 (list present), 2 (size), 1 and a's fields,
                // then 0.
                items?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (item in it) {
                        if(item != null) {
                            parcel.writeInt(1)
                            item.writeToParcel(parcel, 0)
                        } else {
                            parcel.writeInt(0)
                        }
                    }
                } ?: kotlin.run {
                    parcel.writeInt(0)
                }
                parcel.writeString(desc)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Counters> {
                override fun createFromParcel(parcel: Parcel): Counters {
                    return Counters(parcel)
                }

                override fun newArray(size: Int): Array<Counters?> {
                    return arrayOfNulls(size)
                }
            }

            class ItemsItem(
                val title: String? = null,
                val value: Int? = null
            ) : Parcelable {
                /**
                 * value is read only when its flag is nonzero; otherwise it stays null.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    if(parcel.readInt() != 0) parcel.readInt() else null
                ) {}

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    if (value != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(value)
                    } else {
                        parcel.writeInt(0)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<ItemsItem> {
                    override fun createFromParcel(parcel: Parcel): ItemsItem {
                        return ItemsItem(parcel)
                    }

                    override fun newArray(size: Int): Array<ItemsItem?> {
                        return arrayOfNulls(size)
                    }
                }

            }

        }

    }

    /**
     * bundleKey is non-null, so the Parcel constructor's readString()!! relies on writeToParcel
     * always having written a string in that slot.
     */
    class Bundle(
        val bundleKey: String,
        val periodPrice: Double = 0.0,
        val duration: Int? = 0
    ) : Parcelable {

        /**
         * duration defaults to 0 when constructed in code, but a null duration still round-trips
         * as null through the presence flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
            if(parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bundleKey)
            parcel.writeDouble(periodPrice)
            if (duration != null) {
                parcel.writeInt(1)
                parcel.writeInt(duration)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Bundle> {
            override fun createFromParcel(parcel: Parcel): Bundle {
                return Bundle(parcel)
            }

            override fun newArray(size: Int): Array<Bundle?> {
                return arrayOfNulls(size)
            }
        }


    }

}
