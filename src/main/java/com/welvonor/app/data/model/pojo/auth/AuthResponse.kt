/*
 * Gson model of an authentication result with an expiry, a user id, access and refresh tokens and
 * a registration flag; validate accepts every instance.
 */
package com.welvonor.app.data.model.pojo.auth

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

class AuthResponse : BaseModel() {
    /**
     * The numeric fields start at 0 and the flag at false until Gson fills them.
     */
    @SerializedName("expires")
    var expires: Long = 0

    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("userId")
    var userId: Long = 0

    @SerializedName("refreshToken")
    var refreshToken: String? = null

    @SerializedName("isRegistration")
    var isRegistration: Boolean = false

    /**
     * Renders all five fields in declaration order inside an AuthResponse{...} template; a null
     * token is printed as the text null.
     */
    override fun toString(): String = with(this) {
        """AuthResponse{expires=$expires, accessToken='$accessToken', userId=$userId, refreshToken='$refreshToken', isRegistration='$isRegistration}"""
    }

    /**
     * Fields of toString except the tokens, without the AuthResponse prefix.
     */
    fun toTrack(): String = with(this) {
        """{expires=$expires, userId=$userId, isRegistration='$isRegistration}"""
    }

    override fun validate(): Boolean {
        return true
    }
}
