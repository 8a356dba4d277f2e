/*
 * Holds the subscription screen's data: a bonus flag, the subscription status, the offered
 * packages and the current subscription. Outside code can only read them.
 */
package com.welvonor.app.data.model.pojo.payments.subs

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

class SubsResponse : BaseModel() {
    var isBonus = false
        private set
    /**
     * Gson fills this from either the "subscribeState" or the "statusSubscribe" key.
     */
    @SerializedName(value = "subscribeState", alternate = ["statusSubscribe"])
    var statusSubscribe: String? = null
        private set
    @SerializedName("packages")
    val subPackages: List<SubPackagesItem> = ArrayList()
    var currentSubscribe: CurrentSubscribe? = null
        private set

    override fun toString(): String {
        return "SubsResponse{" +
                "bonus = '" + isBonus + '\''.toString() +
                ",packages = '" + subPackages + '\''.toString() +
                ",currentSubscribe = '" + currentSubscribe + '\''.toString() +
                "}"
    }

    /**
     * Reports valid whatever the fields hold.
     */
    override fun validate() = true
}
