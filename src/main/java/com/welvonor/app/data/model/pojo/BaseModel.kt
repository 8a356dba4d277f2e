/*
 * Base for parsed models: Gson fills an optional "error" object, isNetwork is a plain flag, and
 * each subclass supplies validate().
 */
package com.welvonor.app.data.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.error.ErrorResponse

abstract class BaseModel {
    @SerializedName("error")
    @Expose
    val error: ErrorResponse.Error? = null

    var isNetwork: Boolean = false

    abstract fun validate(): Boolean

}
