/*
 * Holds the "exists" flag that Gson reads from JSON, defaulting to false; validate accepts every
 * instance.
 */
package com.welvonor.app.data.model.pojo.auth

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

class AuthExistsCheck(
    @SerializedName("exists") var isExists: Boolean? = false
) : BaseModel() {

    override fun validate(): Boolean {
        return true
    }

}
