/*
 * Gson fills a nullable agreements list, and callers read it through a property that substitutes
 * an empty list when the field is absent.
 */
package com.welvonor.app.data.model.pojo.gdpr

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class GdprResponse(
    @SerializedName("agreements")
    private var _agreements : ArrayList<Int>? = null
) : BaseModel() {

    var agreements : ArrayList<Int>
        get() = _agreements ?: ArrayList()
        set(value) {
            _agreements = value
        }

    override fun validate() = true
}
