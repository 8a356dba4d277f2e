/*
 * Holds per-section counters, each -1 by default, plus a list of center counters; validate always
 * passes.
 */
package com.welvonor.app.data.model.pojo.counters

import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.utility.Counters

import java.util.ArrayList

data class CountersResponse(
        val notifications: Int = -1,

        val finder: Int = -1,

        var messages: Int = -1,

        val me: Int = -1,

        val center: ArrayList<Counters> = arrayListOf()): BaseModel() {

        /**
         * All four at -1 sum to -4, which is clamped to 0.
         */
        fun sumCounters(): Int = Math.max(this.notifications + this.finder + this.messages + this.me, 0)
        override fun validate(): Boolean { return true }
}
