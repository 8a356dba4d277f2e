/*
 * Holds a list of Graph points and derives totals from it. The "today" values come from the last
 * item, and the "weekly" values are sums over every item. Each total is computed lazily once and
 * exposed as a String. In a Parcel the list is stored as a count followed by each Graph's fields.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

class GraphStat(val items: List<Graph>) : Parcelable {

    /**
     * An empty list gives 0. For shows of 3, 5 and 2, todayShow is "2" and weeklyShows is "10".
     */
    private val tShow: Int by lazy {
        items.lastOrNull()?.shows ?: 0
    }

    private val tLike: Int by lazy {
        items.lastOrNull()?.likes ?: 0
    }

    private val wShow: Int by lazy {
        items.sumOf { it.shows }
    }

    private val wLike: Int by lazy {
        items.sumOf { it.likes }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    val weeklyShows: String
        get() = wShow.toString()

    val weeklyLikes: String
        get() = wLike.toString()

    val todayShow: String
        get() = tShow.toString()

    val todayLike: String
        get() = tLike.toString()

    companion object CREATOR : Parcelable.Creator<GraphStat> {
        override fun createFromParcel(parcel: Parcel): GraphStat {
            // The leading count both presizes the list and sets how many Graph records are read.
            val size = parcel.readInt()
            val list = ArrayList<Graph>(size)
            repeat(size) {
                list.add(Graph.CREATOR.createFromParcel(parcel))
            }
            return GraphStat(list)
        }

        override fun newArray(size: Int): Array<GraphStat?> {
            return arrayOfNulls(size)
        }
    }
}
