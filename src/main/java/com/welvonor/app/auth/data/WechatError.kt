/*
 * WeChat sign-in error kinds. Every kind passes the same common_ooops string, so only the subclass
 * tells them apart.
 */
package com.welvonor.app.auth.data

import com.welvonor.app.R
import com.welvonor.app.auth.helper.AuthError

sealed class WechatError(errId: Int) : AuthError(errId) {
    class WechatCommonError : WechatError(R.string.common_ooops)
    class WechatUserCancelError : WechatError(R.string.common_ooops)
    class WechatUserDeniedError : WechatError(R.string.common_ooops)
    class WechatSigningError : WechatError(R.string.common_ooops)
    class ServerRequestError : WechatError(R.string.common_ooops)
}
