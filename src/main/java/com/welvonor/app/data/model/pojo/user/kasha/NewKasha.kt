/*
 * Describes a screen setup of flags, opacities, a skip delay, a user counter, bundles and a nested
 * KashaUpsale, and writes it to an Android Parcel by hand. writeToParcel and Creator must keep the
 * same field order: booleans travel as ints 1 or 0, the bundle list as a count followed by each
 * bundle, and the upsale goes last in KashaUpsale's own format. Adding or reordering a field means
 * changing both sides together.
 */
package com.welvonor.app.data.model.pojo.user.kasha

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.util.emptyMutableList
import kotlinx.parcelize.parcelableCreator

data class NewKasha(
        val type: String = "",
        val alertOnCancel: Boolean = false,
        val alertOnClose: Boolean = false,
        val autoClose: Boolean = false,
        val closeButOpacity: Float = 0f,
        val skipButtonShowDelay: Int = 0,
        val countLabel: String = "",
        val countUsers: Int = 0,
        val info: Boolean = false,
        val infoButOpacity: Float = 0f,
        val spinnerType: Int = 0,
        val continueBtnAnim: Boolean = true,
        val tryBuyForShowSkip: Boolean = false,
        val isSkippable: Boolean = true,
        val bundles: MutableList<KashaBundle> = emptyMutableList(),
        val upsale: KashaUpsale = KashaUpsale(),
) : Parcelable {

    /**
     * Holds a label and a count with the same defaults as the countLabel and countUsers fields.
     */
    class KashaCounter constructor(val countLabel: String = "", val countUsers: Int = 0)

    class Creator : Parcelable.Creator<NewKasha> {
        override fun createFromParcel(parcel: Parcel): NewKasha {
            return NewKasha(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    emptyMutableList<KashaBundle>().apply {
                        // This is the bundle count written just before the bundles; the loop reads
                        // exactly that many, so the upsale that follows starts at the right
                        // position.
                        val size = parcel.readInt()
                        for (i in 0 until size) add(parcelableCreator<KashaBundle>().createFromParcel(parcel))
                    },
                    KashaUpsale.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewKasha?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewKasha> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(if (alertOnCancel) 1 else 0)
        parcel.writeInt(if (alertOnClose) 1 else 0)
        parcel.writeInt(if (autoClose) 1 else 0)
        parcel.writeFloat(closeButOpacity)
        parcel.writeInt(skipButtonShowDelay)
        parcel.writeString(countLabel)
        parcel.writeInt(countUsers)
        parcel.writeInt(if (info) 1 else 0)
        parcel.writeFloat(infoButOpacity)
        parcel.writeInt(spinnerType)
        parcel.writeInt(if (continueBtnAnim) 1 else 0)
        parcel.writeInt(if (tryBuyForShowSkip) 1 else 0)
        parcel.writeInt(if (isSkippable) 1 else 0)
        parcel.writeInt(bundles.size)
        bundles.forEach { it.writeToParcel(parcel, 0) }
        upsale.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Valid when type and bundles are non-empty; the nested upsale is not checked, so a caller
     * that needs it should also call isUpsaleValid.
     */
    fun isKashaValid() = type.isNotEmpty() && bundles.isNotEmpty()
}
