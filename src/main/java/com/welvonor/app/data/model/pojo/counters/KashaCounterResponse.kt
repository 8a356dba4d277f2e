/*
 * Holds a single count that Gson reads from the JSON key "count", null when absent.
 */
package com.welvonor.app.data.model.pojo.counters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class KashaCounterResponse : BaseModel() {
    @SerializedName("count")
    @Expose
    val count: Long? = null
}
