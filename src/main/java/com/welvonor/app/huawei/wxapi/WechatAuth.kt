/*
 * Contract for WeChat OAuth login. It is wired to an AuthEventListener, tied to a lifecycle, and
 * defines the API scope and endpoint paths.
 */
package com.welvonor.app.huawei.wxapi

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import com.welvonor.app.auth.helper.AuthEventListener

interface WechatAuth : LifecycleObserver {
    fun init(context: Context, listener: AuthEventListener)
    fun destroy()
    fun handleIntent(intent: Intent)
    fun createOAuthRequest()

    companion object {
        // WX_BASE_URL ends with a slash; USER_INFO_WX_URL and OAUTH_WX_URL are relative paths
        // under it.
        const val WECHAT_USER_SCOPE = "snsapi_userinfo"
        const val WX_BASE_URL = "https://api.weixin.qq.com/sns/"
        const val USER_INFO_WX_URL = "userinfo"
        const val OAUTH_WX_URL = "oauth2/access_token"
    }
}
