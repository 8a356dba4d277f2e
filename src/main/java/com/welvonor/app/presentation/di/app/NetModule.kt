/*
 * Builds the app's HTTP stack for Dagger: one shared OkHttpClient.Builder carries debugging,
 * logging, token-refresh and header-setting steps, and each service provider changes that same
 * builder before getRetrofit turns it into a client for a Retrofit service on its own host. Every
 * request gets its headers from getHeaders, which adds a bearer token on top of the device and
 * locale headers. MiddleLevelInterceptor reads each response body once, turns HTTP 200 bodies that
 * carry an API error into a main-thread bus event, records timings with RequestTracker and returns
 * a rebuilt body. Because the builder is shared and changed in place, what a service's client
 * holds depends on the builder's state when its provider runs.
 */
package com.welvonor.app.presentation.di.app

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.welvonor.app.BuildConfig
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.NetEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.remote.Hosts
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.remote.UploadMediaService
import com.welvonor.app.data.remote.converter.HilyGsonConverterFactory
import com.welvonor.app.data.util.RequestTracker
import com.welvonor.app.data.util.Utils
import com.welvonor.app.domain.auth.authenticators.TokenRefreshAuthenticator
import com.welvonor.app.presentation.AppDelegate
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class NetModule {


    companion object {

        const val FLAVOR_GOOGLE = "googleStore"
        const val FLAVOR_HUAWEI = "appGallery"
        const val HEADER_HUAWEI = "huawei"
        const val HEADER_GOOGLE = "google"

        /**
         * Only FLAVOR_HUAWEI maps to HEADER_HUAWEI; FLAVOR_GOOGLE and any other flavor fall back
         * to HEADER_GOOGLE.
         */
        val storeString: String
            get() = when (BuildConfig.FLAVOR) {
                FLAVOR_HUAWEI -> HEADER_HUAWEI
                else -> HEADER_GOOGLE
            }

        /**
         * Builds a new map on each call, so callers can add keys to it; with version code 120,
         * version name 3.4 and Android 11 on a non-FLAVOR_HUAWEI build, the agent reads okhttp/120
         * (version:3.4; Android:11; store:google;).
         */
        fun getHeaders(context: Context, localeHelper: LocaleHelper): MutableMap<String, String> {
            val map = HashMap<String, String>()
            map["User-agent"] = String.format(
                "okhttp/%s (version:%s; Android:%s; store:%s;)",
                BuildConfig.VERSION_CODE,
                BuildConfig.VERSION_NAME,
                Build.VERSION.RELEASE,
                storeString
            )
            map["Device-id"] = Utils.getAndroidId(context)
            // The interceptor below calls getHeaders for every request, so this time-based value
            // is regenerated each time.
            map["Random"] = System.currentTimeMillis().toString()
            map["locale"] = localeHelper.getAppLocale()
            return map
        }

        /**
         * Adds Authorization: Bearer <token> only when the stored auth has a non-null access
         * token; with no auth or no token the request goes out with just the base headers.
         */
        fun getHeaders(
                databaseHelper: DatabaseHelper,
                localeHelper: LocaleHelper,
                context: Context
        ): MutableMap<String, String> {
            val map = getHeaders(context, localeHelper)
            if (databaseHelper.getAuth()?.accessToken != null) {
                val accessToken = databaseHelper.getAuth()?.accessToken
                map["Authorization"] = "Bearer $accessToken"
            }
            return map
        }
    }

    /**
     * Provides the builder rather than a built client so each service provider can adjust it
     * first; as a singleton, all providers receive and change the same instance.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context, mDatabaseHelper: DatabaseHelper,
                            localeHelper: LocaleHelper): OkHttpClient.Builder {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(interceptor)
            .authenticator(TokenRefreshAuthenticator(context,
                mDatabaseHelper, localeHelper))
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    return chain.proceed(
                        chain.request().newBuilder()
                            .headers(
                                getHeaders(mDatabaseHelper, localeHelper, context).toHeaders()
                            )
                            .build()
                    )
                }
            })
    }

    /**
     * Application interceptor that reads the whole body into memory as a string, inspects it and
     * returns a copy, so large responses are fully buffered.
     */
    inner class MiddleLevelInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val startRequestTime = System.currentTimeMillis()
            val response = chain.proceed(request)
            val finishRequestTime = System.currentTimeMillis()

            // Wall-clock time around proceed covers everything later in the chain; rawRequestTime
            // uses OkHttp's own send and receive stamps instead.
            val fullRequestTime = finishRequestTime - startRequestTime
            // string() consumes and closes the body source, so the original response cannot be
            // read again after this.
            val body: String? = response.body?.string()
            val rawRequestTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
            // Byte count of the decoded text re-encoded as UTF-8, not the Content-Length header;
            // null when there is no body.
            val contentLength = body?.toByteArray()?.size

            // A successful response may still carry an API error; report it on the main thread
            if (response.code == 200) {
                try {
                    // Fields missing from the JSON stay null, so only a body with an error field
                    // raises the event; an empty body gives null, and non-JSON throws
                    // JsonSyntaxException, which is caught below.
                    val errorResponse = Gson().fromJson(body, ErrorResponse::class.java)
                    if (errorResponse?.error != null) {
                        // Posting to the main looper makes bus subscribers run on the UI thread
                        // instead of OkHttp's worker thread.
                        Handler(Looper.getMainLooper()).post {
                            AppDelegate.bus.post(NetEvents(errorResponse.error!!.code))
                        }
                    }
                } catch (ignored: JsonSyntaxException) {
                    ignored.printStackTrace()
                }

            }
            if (RequestTracker.isApiRequestTrackingEnabled()) {
                // A negative span, for example when the system clock moves back during the call,
                // is reported as an exception and the request is not added to the tracker.
                if (fullRequestTime < 0 || rawRequestTime < 0) {
                    val message = "Negative request time:\n" +
                            "fullTime = $fullRequestTime, rawTime = $rawRequestTime, " +
                            "startRequestTime = $startRequestTime, finishRequestTime = $finishRequestTime"
                    AnalyticsLogger.logException(RequestTracker.RequestTrackerException(message))
                } else {
                    RequestTracker.addRequest(
                        RequestTracker.Request(
                            request.url.toString(),
                            request.method,
                            startRequestTime,
                            fullRequestTime,
                            rawRequestTime,
                            contentLength?.toLong(),
                            false
                        )
                    )
                }
            }

            // The original body was consumed above, so it is rebuilt from the read string
            val newResponse = response.newBuilder()
            if (body != null) {
                // Keeps the original content type on the rebuilt body.
                newResponse.body(body.toResponseBody(response.body?.contentType()))
            } else {
                newResponse.body(null)
            }
            return newResponse.build()
        }
    }

    @Provides
    @Singleton
    fun provideApi(context: Context, okHttpClient: OkHttpClient.Builder,
                   localeHelper: LocaleHelper): ApiService {
        // The builder is shared, so an earlier provider may have left its MiddleLevelInterceptor
        // in it; removing by type before adding leaves exactly one.
        val iterator = okHttpClient.interceptors().iterator()
        while (iterator.hasNext()) {
            val interceptor = iterator.next()
            if (interceptor is MiddleLevelInterceptor) {
                iterator.remove()
            }
        }
        // These timeouts overwrite whatever another provider set; the client built right after in
        // getRetrofit copies them.
        okHttpClient
            .addInterceptor(MiddleLevelInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        val retrofit = getRetrofit(context, okHttpClient,
            Hosts.of("https://app.datingservice.example/"), localeHelper)
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthApi(context: Context, okHttpClient: OkHttpClient.Builder,
                       localeHelper: LocaleHelper): AuthService {
        val iterator = okHttpClient.interceptors().iterator()
        while (iterator.hasNext()) {
            val interceptor = iterator.next()
            if (interceptor is MiddleLevelInterceptor) {
                iterator.remove()
            }
        }
        // Same reset as in provideApi, so the auth client also carries a single
        // MiddleLevelInterceptor and 60-second timeouts.
        okHttpClient
            .addInterceptor(MiddleLevelInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)

        val retrofit = getRetrofit(context, okHttpClient,
            Hosts.of("https://auth.datingservice.example/"), localeHelper)
        return retrofit.create(AuthService::class.java)
    }

    @Provides
    @Singleton
    fun providePhotoService(context: Context, okHttpClient: OkHttpClient.Builder,
                            preferencesHelper: PreferencesHelper,
                            localeHelper: LocaleHelper): UploadMediaService {
        val iterator = okHttpClient.interceptors().iterator()
        while (iterator.hasNext()) {
            val interceptor = iterator.next()
            if (interceptor is MiddleLevelInterceptor) {
                iterator.remove()
            }
        }
        // Five-minute timeouts for uploads; they stay on the shared builder and carry into any
        // client built from it later.
        okHttpClient
            .addInterceptor(MiddleLevelInterceptor())
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)

        val warmupResponse = preferencesHelper.warmupResponse
        // A stored warmup response picks the upload host; if one exists but its uploadPhotoUrl is
        // null, the !! throws and this provision fails.
        val baseUrl = if (warmupResponse != null) warmupResponse.uploadPhotoUrl!!
                else Hosts.of("https://r.photohost.example/")
        val retrofit = getRetrofit(context, okHttpClient, baseUrl, localeHelper)
        return retrofit.create(UploadMediaService::class.java)
    }

    @Provides
    @Singleton
    fun provideTrackApi(context: Context, okHttpClient: OkHttpClient.Builder,
                        localeHelper: LocaleHelper): TrackService {
        // Uses the shared builder as it stands, so its interceptors and timeouts come from
        // whichever provider last changed it, or from the plain builder of provideOkHttpClient if
        // none did.
        val retrofit = getRetrofit(context, okHttpClient,
            Hosts.of("https://track.datingservice.example/"), localeHelper)
        return retrofit.create(TrackService::class.java)
    }

    private fun getRetrofit(context: Context, okHttpClient: OkHttpClient.Builder,
                            url: String, localeHelper: LocaleHelper): Retrofit {
        // build() runs here, so each Retrofit gets its own client snapshot, and later changes to
        // the builder don't reach clients built earlier; the RxJava 2 adapter lets service methods
        // return Rx types.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(HilyGsonConverterFactory.create(context, localeHelper))
            .baseUrl(url)
            .client(okHttpClient.build())
            .build()
    }
}
