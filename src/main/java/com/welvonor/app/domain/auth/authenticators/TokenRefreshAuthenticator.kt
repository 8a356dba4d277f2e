/*
 * Turns an OkHttp 401 into a retried request carrying a bearer token from the database, refreshing
 * the token first when needed. authenticate takes this instance's lock and re-reads the stored
 * token, so concurrent 401s can reuse a refresh already done by whichever thread held the lock
 * first. refreshToken posts both stored tokens, retries, and saves the reply before returning the
 * new access token. A null from either path makes OkHttp give up and return the 401.
 */
package com.welvonor.app.domain.auth.authenticators

import android.content.Context

import com.google.gson.Gson
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.Hosts
import com.welvonor.app.presentation.di.app.NetModule

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

/**
 * Extra attempts after the first, so the refresh loop runs at most three times (attempts 0, 1 and
 * 2).
 */
private const val MAX_RETRY_ON_FAILURES = 2

class TokenRefreshAuthenticator(
    val context: Context,
    val databaseHelper: DatabaseHelper,
    val localeHelper: LocaleHelper
) : Authenticator {

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // With no stored auth or no stored access token there is nothing to refresh, so null ends
        // authentication.
        return databaseHelper.getAuth()
            ?.let { auth ->
                auth.accessToken ?: return@let null
                synchronized(this) {
                    // Re-read inside the lock: if another thread refreshed while this one waited,
                    // this value differs from the one read before the lock.
                    var newAccessToken: String? = databaseHelper.getAuth()?.accessToken

                    if (response.request.header("Authorization") == null) {
                        // Access token is missing from the request. Add it from the database
                        return newAccessToken?.let {
                            response.request
                                .newBuilder()
                                .removeHeader("Authorization")
                                .addHeader("Authorization", "Bearer $it")
                                .build()
                        }
                    } else if (newAccessToken != auth.accessToken) {
                        // Access token was refreshed. Just update the request directly
                        return response.request
                            .newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer $newAccessToken")
                            .build()
                    } else {
                        // The token is unchanged since before the lock, so this thread refreshes
                        // it; a failed refresh yields null and the 401 stands.
                        return refreshToken()?.let {
                            response.request
                                .newBuilder()
                                .removeHeader("Authorization")
                                .addHeader("Authorization", "Bearer $it")
                                .build()
                        }
                    }
                }
            }
    }

    /**
     * Locks the same monitor as the block in authenticate; the lock is reentrant, so the nested
     * call does not deadlock.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun refreshToken(): String? {

        Timber.d("Start do refresh")
        // A new client with no authenticator set, so a 401 from the refresh endpoint is not routed
        // back into this class.
        val okHttpClient = OkHttpClient.Builder()
            .build()

        val body =
            FormBody.Builder()
                .add("access_token", databaseHelper.getAuth()?.accessToken ?: "")
                .add("refresh_token", databaseHelper.getAuth()?.refreshToken ?: "")
                .build()

        val request = Request.Builder()
            .headers(NetModule.getHeaders(context, localeHelper).toHeaders())
            .url(Hosts.of("https://auth.app.example/refresh"))
            .post(body)
            .build()

        for (attempt in 0..MAX_RETRY_ON_FAILURES) {
            val response = try {
                okHttpClient.newCall(request).execute()
            } catch (e: Throwable) {
                // Nothing. Just try again
                continue
            }
            if (response.isSuccessful) {
                val authResponseData = response.body?.string()
                // A 2xx reply still counts as failed unless its body parses as an ErrorResponse
                // whose error is null; a parse exception is caught and treated as failure.
                if (!authResponseData.isNullOrEmpty() &&
                    runCatching {
                        Gson().fromJson(authResponseData, ErrorResponse::class.java).error == null
                    }.getOrDefault(false)
                ) {
                    val authResponse: AuthResponse? =
                        Gson().fromJson(authResponseData, AuthResponse::class.java)
                    if (authResponse != null) {
                        Timber.d("Token successfully refreshed at retry $attempt")
                        // The new token is stored before it is returned.
                        runBlocking(Dispatchers.IO) {
                            // runBlocking holds the OkHttp thread until the write finishes, so
                            // requests retried afterwards read the new token.
                            databaseHelper.updateAuth(authResponse)
                        }
                        return authResponse.accessToken
                    }
                }
            }
            // Reached for non-2xx, unparsable or error-carrying replies; the loop then tries
            // again.
            response.close()
        }

        // Every attempt threw or failed.
        return null
    }

}
