/*
 * Holds a list of cards and an optional promo offer, with hand-written Parcelable support.
 * goodCards trims the stored list in place. writeToParcel and CREATOR must keep the same order: a
 * presence flag and a count for the cards, then a presence flag and the promo's own data.
 */
package com.welvonor.app.data.model.pojo.finder

import android.os.Parcel
import android.os.Parcelable
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.promo.PromoOffer
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class FinderResponse(
    var cards: List<Card>? = null,
    var promo: PromoOffer? = null
) : BaseModel(), Parcelable {

    val goodCards: List<Card> get() {
        // Removes every card whose type fails CardTypes.isExist from the stored list itself, then
        // returns that same list, so cards must be non-null. Example: types [1, 0, 7, -2] leave
        // [1, 7].
        val iterator = (cards!! as MutableList<Card>).listIterator()
        while (iterator.hasNext()) {
            if (!CardTypes.isExist(iterator.next().type)) iterator.remove()
        }
        return cards!!
    }


    override fun validate(): Boolean {
        return cards != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinderResponse) return false
        return cards == other.cards && promo == other.promo
    }

    override fun hashCode(): Int {
        var result = cards?.hashCode() ?: 0
        result = 31 * result + (promo?.hashCode() ?: 0)
        return result
    }

    /**
     * Each card is written by its own writeToParcel, so only its type and skippable values come
     * back on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cards?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { card ->
                parcel.writeParcelable(card, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }

        promo?.let {
            parcel.writeInt(1)
            promo?.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "FinderResponse(cards=$cards)"
    }

    companion object CREATOR : Parcelable.Creator<FinderResponse> {
        override fun createFromParcel(parcel: Parcel): FinderResponse {
            var cards: ArrayList<Card>? = null
            var promo: PromoOffer? = null
            // A zero flag leaves cards null rather than empty; otherwise exactly the written count
            // of cards is read back.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                cards = ArrayList(size)
                while (size != 0) {
                    cards.add(parcel.readParcelable(FinderResponse::class.java.classLoader))
                    size--
                }
            }

            // The promo data comes right after its flag, matching the direct writeToParcel call,
            // which writes no class header.
            if (parcel.readInt() != 0) {
                promo = parcelableCreator<PromoOffer>().createFromParcel(parcel) as PromoOffer
            }
            return FinderResponse(cards, promo)
        }

        override fun newArray(size: Int): Array<FinderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
