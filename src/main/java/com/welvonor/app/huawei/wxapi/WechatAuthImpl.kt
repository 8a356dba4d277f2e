/*
 * Runs WeChat login as one process-wide object. init creates and registers the IWXAPI once and
 * stores the listener. createOAuthRequest sends a SendAuth request, and WeChat's answer comes back
 * through handleIntent into onResp. A successful answer starts a coroutine that makes two blocking
 * HTTP calls on the IO dispatcher: the first trades the code for a token and openid, the second
 * fetches the profile. Every outcome goes to the single stored listener, and destroy clears it.
 * Without init, handleIntent does nothing and createOAuthRequest fails.
 */
package com.welvonor.app.huawei.wxapi

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.data.WechatError
import com.welvonor.app.auth.helper.AuthEventListener
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.remote.Hosts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber

/**
 * WeChat login: createOAuthRequest asks the WeChat app for an authorization code, WXEntryActivity
 * hands the answer to handleIntent, and the code is exchanged for an access token and the user's
 * profile, which reach the listener as WechatUserCredentials.
 *
 * The WeChat app id and secret are not part of these sources. While APP_ID is empty, or the WeChat
 * app is not installed, every login attempt fails with WechatCommonError.
 */
object WechatAuthImpl : WechatAuth, IWXAPIEventHandler {

    private const val APP_ID = ""
    private const val APP_SECRET = ""

    /**
     * Stays null until init builds it, so handleIntent does nothing and createOAuthRequest reports
     * failure until then.
     */
    private var api: IWXAPI? = null
    /**
     * Each init call replaces this listener. Every callback uses a safe call, so after destroy the
     * results are dropped.
     */
    private var listener: AuthEventListener? = null
    private val httpClient by lazy { OkHttpClient() }

    override fun init(context: Context, listener: AuthEventListener) {
        this.listener = listener
        // Because the API is built only once, a later init only swaps the listener and keeps the
        // first application context.
        if (api == null && APP_ID.isNotEmpty()) {
            api = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).also { it.registerApp(APP_ID) }
        }
    }

    /**
     * Lets a lifecycle owner that observes this object call destroy when that owner reaches
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun destroy() {
        listener = null
    }

    override fun handleIntent(intent: Intent) {
        // The SDK reads the intent and calls back onReq or onResp on this object.
        api?.handleIntent(intent, this)
    }

    override fun createOAuthRequest() {
        val wxApi = api
        if (wxApi == null || !wxApi.isWXAppInstalled) {
            listener?.onAuthFailed(WechatError.WechatCommonError())
            return
        }
        val request = SendAuth.Req()
        request.scope = WechatAuth.WECHAT_USER_SCOPE
        request.state = System.currentTimeMillis().toString()
        // sendReq reports whether the request reached WeChat. The answer arrives later through
        // handleIntent and onResp.
        if (wxApi.sendReq(request)) {
            listener?.onAuthStarted()
        } else {
            listener?.onAuthFailed(WechatError.WechatCommonError())
        }
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Responses of any other type are ignored, and the listener is not told.
        if (resp !is SendAuth.Resp) return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> requestUser(resp.code)
            BaseResp.ErrCode.ERR_USER_CANCEL -> listener?.onAuthFailed(WechatError.WechatUserCancelError())
            BaseResp.ErrCode.ERR_AUTH_DENIED -> listener?.onAuthFailed(WechatError.WechatUserDeniedError())
            else -> listener?.onAuthFailed(WechatError.WechatCommonError())
        }
    }

    private fun requestUser(code: String) {
        // Launching on Main keeps listener callbacks on the main thread. withContext moves the
        // blocking network work to IO.
        GlobalScope.launch(Dispatchers.Main) {
            val credentials = try {
                withContext(Dispatchers.IO) { loadCredentials(code) }
            } catch (e: Exception) {
                // Any failure is logged and reported as ServerRequestError. This covers network
                // errors, a missing JSON key, and a WeChat errcode thrown by get.
                Timber.e(e)
                null
            }
            if (credentials != null) {
                listener?.onAuthSuccess(credentials)
            } else {
                listener?.onAuthFailed(WechatError.ServerRequestError())
            }
        }
    }

    private fun loadCredentials(code: String): AuthCredentials.WechatUserCredentials {
        // Host plus path give the token endpoint. The query carries the app credentials, the code
        // from onResp and the grant type.
        val token = get(Hosts.of(WechatAuth.WX_BASE_URL) + WechatAuth.OAUTH_WX_URL, mapOf(
            "appid" to APP_ID,
            "secret" to APP_SECRET,
            "code" to code,
            "grant_type" to "authorization_code"
        ))
        // getString throws if the key is absent, and requestUser turns that into
        // ServerRequestError.
        val accessToken = token.getString("access_token")
        val openId = token.getString("openid")
        val user = get(Hosts.of(WechatAuth.WX_BASE_URL) + WechatAuth.USER_INFO_WX_URL, mapOf(
            "access_token" to accessToken,
            "openid" to openId
        ))
        // Profile fields are read with opt calls, so absent ones become empty strings or 0. A sex
        // value that Gender.fromType cannot map falls back to Gender.NONE.
        return AuthCredentials.WechatUserCredentials(
            accessToken = accessToken,
            openid = openId,
            nickname = user.optString("nickname"),
            gender = Gender.fromType(user.optInt("sex")) ?: Gender.NONE,
            city = user.optString("city"),
            province = user.optString("province"),
            country = user.optString("country"),
            avatar = user.optString("headimgurl")
        )
    }

    /**
     * An answer carrying "errcode" is a WeChat error and throws.
     */
    private fun get(url: String, query: Map<String, String>): JSONObject {
        // The builder URL-encodes each name and value. toHttpUrl throws on a malformed URL.
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            query.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        // execute blocks the calling thread, and use closes the response afterwards.
        httpClient.newCall(Request.Builder().url(httpUrl).build()).execute().use { response ->
            val json = JSONObject(response.body?.string() ?: "{}")
            // An errcode of 0 counts as success. For example, errcode 1 with errmsg "bad" throws
            // "WeChat error 1: bad".
            if (json.has("errcode") && json.optInt("errcode") != 0) {
                throw IllegalStateException("WeChat error ${json.optInt("errcode")}: ${json.optString("errmsg")}")
            }
            return json
        }
    }
}
