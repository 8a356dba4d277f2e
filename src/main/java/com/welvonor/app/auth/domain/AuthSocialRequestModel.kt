/*
 * Holds one social sign-in request: the provider type plus whichever optional fields that provider
 * supplies.
 */
package com.welvonor.app.auth.domain

data class AuthSocialRequestModel(
    val type: Int,
    val token: String? = null,
    val snapId: String? = null,
    val name: String? = null,
    val wechatOpenId: String? = null,
    val huaweiOpenId: String? = null,
    val huaweiUnionId: String? = null,
    val huaweiIdToken: String? = null,
    val huaweiEmail: String? = null,
)
