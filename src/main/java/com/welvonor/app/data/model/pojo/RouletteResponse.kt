/*
 * Carries a roulette result (sectors, a winner int, an optional respin offer, two lists of gift
 * items and an optional factorX) and lets it cross Android Parcel boundaries. Each nested type
 * writes its fields in a fixed order, and each nullable number is preceded by an int flag of 1 or
 * 0. The matching Parcel constructor reads the fields back in that same order. The outer
 * writeToParcel writes each list as a count followed by its items, and CREATOR.createFromParcel
 * reads the count and then calls the nested CREATOR that many times. A Parcel holds no field
 * names, so the write order and read order must always change together.
 */
package com.welvonor.app.data.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class RouletteResponse(
    val sectors: List<SectorsItem> = arrayListOf(),
    val winner: Int = 0,
    val respin: Respin? = null,
    var progress: ArrayList<GiftItem>,
    var nextProgress: ArrayList<GiftItem>,
    var factorX: Int?
) : BaseModel(), Parcelable {
    /**
     * Only the presence of a respin is checked, so a response with empty sectors and empty
     * progress lists still passes.
     */
    override fun validate(): Boolean {
        return respin != null
    }

    data class SectorsItem(
        val feature: String? = null,
        val count: Int? = null,
        val type: String? = null,
        val price: Double? = null,
        val discount: Int? = null,
        val days: Int? = null,
        val key: String? = null,
        val periodPrice: String? = null
    ) : Parcelable {
        /**
         * Each nullable number is read as a flag int, and the value follows only when the flag is
         * nonzero. For example, if count was null, only a 0 was written, so the next read is the
         * type string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * The order is feature, count flag and value, type, price flag and value, discount flag
         * and value, days flag and value, key, periodPrice. The constructor above depends on
         * exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(feature)
            if (count != null) {
                parcel.writeInt(1)
                parcel.writeInt(count)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(type)
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            } else {
                parcel.writeInt(0)
            }
            if (discount != null) {
                parcel.writeInt(1)
                parcel.writeInt(discount)
            } else {
                parcel.writeInt(0)
            }
            if (days != null) {
                parcel.writeInt(1)
                parcel.writeInt(days)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(key)
            parcel.writeString(periodPrice)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so the Parcelable framework can find it. newArray only
         * allocates an array of nulls for the framework to fill.
         */
        companion object CREATOR : Parcelable.Creator<SectorsItem> {
            override fun createFromParcel(parcel: Parcel): SectorsItem {
                return SectorsItem(parcel)
            }

            override fun newArray(size: Int): Array<SectorsItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Respin(
        val price: Double? = null,
        val extra: String? = null,
        val stackId: String? = null,
        val description: String? = null,
        val discount: String? = null,
        val currency: String? = null,
        val id: String? = null,
        val type: String? = null,
        val title: String? = null,
        val key: String? = null,
        val gatewayId: String? = null,
        val status: String? = null
    ) : Parcelable {
        /**
         * price is the only non-string field, so it alone carries a presence flag. The other
         * eleven strings are read in declaration order with no flags.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * The write order mirrors the constructor: the price flag, then each string in declaration
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(extra)
            parcel.writeString(stackId)
            parcel.writeString(description)
            parcel.writeString(discount)
            parcel.writeString(currency)
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeString(title)
            parcel.writeString(key)
            parcel.writeString(gatewayId)
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Respin> {
            override fun createFromParcel(parcel: Parcel): Respin {
                return Respin(parcel)
            }

            override fun newArray(size: Int): Array<Respin?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GiftItem(
        var gift: String?,
        var day: Int?,
        var x: Int?,
        var taken: Boolean,
        var title: String?,
        var text: String?
    ) : Parcelable {
        /**
         * taken is stored as an int, and any nonzero value reads back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * day and x are mutable properties, so they cannot be smart-cast after the null check and
         * are read again with !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gift)
            if (day != null) {
                parcel.writeInt(1)
                parcel.writeInt(day!!)
            } else {
                parcel.writeInt(0)
            }
            if (x != null) {
                parcel.writeInt(1)
                parcel.writeInt(x!!)
            } else {
                parcel.writeInt(0)
            }
            // A Boolean becomes 1 for true and 0 for false.
            parcel.writeInt(if (taken) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GiftItem> {
            override fun createFromParcel(parcel: Parcel): GiftItem {
                return GiftItem(parcel)
            }

            override fun newArray(size: Int): Array<GiftItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested items are written straight through their own writeToParcel with no type marker, so
     * createFromParcel must call the matching CREATORs in the same positions. For example, 2
     * sectors, a null respin, empty progress lists and factorX 3 produce: 2, two sector records,
     * winner, 0, 0, 0, 1, 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sectors.size)
        sectors.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(winner)
        if (respin != null) {
            parcel.writeInt(1)
            // respin is a val, so it smart-casts here without !!.
            respin.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(progress.size)
        progress.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeInt(nextProgress.size)
        nextProgress.forEach { it.writeToParcel(parcel, 0) }

        // factorX is a var, so the value is read again with !! after the check.
        if (factorX != null) {
            parcel.writeInt(1)
            parcel.writeInt(factorX!!)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RouletteResponse> {
        override fun createFromParcel(parcel: Parcel): RouletteResponse {
            // Each list is rebuilt as an ArrayList because progress and nextProgress are declared
            // as ArrayList. A count of zero leaves the list empty.
            val sectors = arrayListOf<SectorsItem>()
            val sectorsCount = parcel.readInt()
            for (i in 0 until sectorsCount) {
                sectors.add(SectorsItem.createFromParcel(parcel))
            }
            val winner = parcel.readInt()
            // A zero flag restores a null respin, and validate then returns false for the rebuilt
            // object.
            val respin =
                if (parcel.readInt() != 0) Respin.createFromParcel(parcel) else null
            val progress = arrayListOf<GiftItem>()
            val progressCount = parcel.readInt()
            for (i in 0 until progressCount) {
                progress.add(GiftItem.createFromParcel(parcel))
            }
            val nextProgress = arrayListOf<GiftItem>()
            val nextProgressCount = parcel.readInt()
            for (i in 0 until nextProgressCount) {
                nextProgress.add(GiftItem.createFromParcel(parcel))
            }
            // factorX is read last because it is written last. Any new field must be appended at
            // the same position in both methods.
            val factorX = if (parcel.readInt() != 0) parcel.readInt() else null
            return RouletteResponse(sectors, winner, respin, progress, nextProgress, factorX)
        }

        override fun newArray(size: Int): Array<RouletteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
