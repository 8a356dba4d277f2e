/*
 * Wraps a Filter and a list of AdditionalFilter, and validate passes only when filters is present,
 * whatever additionalFilters holds.
 */
package com.welvonor.app.data.model.pojo.filter

import com.welvonor.app.data.model.pojo.BaseModel

data class FilterResponse(
        var filters: Filter? = null,
        val additionalFilters: ArrayList<AdditionalFilter>? = null
) : BaseModel() {
        override fun validate(): Boolean {
                return filters != null
        }
}
