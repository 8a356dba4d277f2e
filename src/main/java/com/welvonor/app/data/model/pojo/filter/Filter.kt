/*
 * Holds search filter settings (country, gender, city, an age range and a distance), all
 * defaulting to null or zero.
 */
package com.welvonor.app.data.model.pojo.filter

import com.welvonor.app.data.model.pojo.finder.Country

data class Filter(
    var country: Country? = null,
    var gender: Int = 0,
    var city: String? = null,
    var ageStart: Long = 0,
    var ageEnd: Long = 0,
    var distance: Distance? = null
)
