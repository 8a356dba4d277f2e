/*
 * Gson model for a paid-feature response: duration, expiry, a current value, shows and likes stats
 * with and without the feature, and icebreakers from the "icebreakers" key.
 */
package com.welvonor.app.data.model.pojo.payments.features

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.thread.IceBreaker

class PaidFeatureResponse(
    val duration: Int = 0,
    val expire: Long = 0,
    var current: Int = 0,
    val stat: Stat? = null,
    @SerializedName("icebreakers") @Expose val iceBreakers: ArrayList<IceBreaker> = ArrayList()
) : BaseModel() {

    /**
     * Either side may be null when the response omits it.
     */
    data class Stat(
        val with: StatDetail? = null,
        val without: StatDetail? = null
    )

    data class StatDetail(
        val shows: Int = 0,
        val likes: Int = 0
    )

    /**
     * Always returns true, so any parsed body is accepted.
     */
    override fun validate(): Boolean = true

}
