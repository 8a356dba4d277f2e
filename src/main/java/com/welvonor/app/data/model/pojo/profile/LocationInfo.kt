/*
 * Profile item for city and state, both empty strings by default; it reports type 6.
 */
package com.welvonor.app.data.model.pojo.profile

data class LocationInfo(val city: String = "", val state: String = "") : BaseProfileInfo() {
    override val type: Int
        get() = 6
}
