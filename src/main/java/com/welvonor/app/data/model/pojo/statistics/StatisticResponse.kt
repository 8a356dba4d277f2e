/*
 * Holds a statistics payload made of an optional to-do block, an optional list of graph entries
 * and a graph type string; the companion constants name the hourly and daily values. Each nullable
 * composite field is parcelled with an int presence flag in front of it, so the Parcel constructor
 * must read the fields back in exactly the order writeToParcel writes them.
 */
package com.welvonor.app.data.model.pojo.statistics

import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.data.model.pojo.BaseModel

data class StatisticResponse(
    val todo: ToDo?,
    val graph: List<Graph>? = emptyList(),
    val graphType: String?
) : BaseModel(), Parcelable {
    /**
     * Accepts every instance, because no field is checked.
     */
    override fun validate(): Boolean {
        return true
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) ToDo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            var size = parcel.readInt()
            val list = ArrayList<Graph>(size)
            while (size != 0) {
                list.add(Graph.CREATOR.createFromParcel(parcel))
                size--
            }
            list
        } else {
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (todo != null) {
            parcel.writeInt(1)
            todo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Writing the size before the items lets the reader allocate the list and know when to
        // stop, and it keeps an empty list distinct from null.
        if (graph != null) {
            parcel.writeInt(1)
            parcel.writeInt(graph.size)
            for (item in graph) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(graphType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticResponse> = object : Parcelable.Creator<StatisticResponse> {
            override fun createFromParcel(parcel: Parcel): StatisticResponse {
                return StatisticResponse(parcel)
            }

            override fun newArray(size: Int): Array<StatisticResponse?> {
                return arrayOfNulls(size)
            }
        }

        const val GRAPH_TYPE_HOURLY = "hourly"
        const val GRAPH_TYPE_DAILY = "daily"
    }
}
