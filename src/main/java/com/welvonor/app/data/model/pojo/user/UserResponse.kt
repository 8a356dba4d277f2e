/*
 * Wraps the "user" JSON object; validate only checks that it is present, and toTrack renders
 * "{user=null}" when it is absent.
 */
package com.welvonor.app.data.model.pojo.user

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class UserResponse(
    @SerializedName("user") var user: User? = null
) : BaseModel() {

    override fun validate(): Boolean = user != null

    fun toTrack(): String = StringBuilder().apply {
        append("{user=")
        append(user?.toTrack())
        append('}')
    }.toString()
}
