/*
 * Configures Glide for the app: GlideUrl image downloads go through an OkHttp client with
 * 30-second timeouts and a timing interceptor. On devices that PerformanceChecker does not rate as
 * high-performing, Glide's memory category and default bitmap format are scaled down. Uncaught
 * throwables on the disk-cache and source executors go to AnalyticsLogger. GlideInterceptor times
 * each fetch and hands it to RequestTracker when media tracking is enabled.
 */
package com.welvonor.app.presentation.ui.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.util.RequestTracker
import okhttp3.Interceptor
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class ExtendedGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Added with addInterceptor, so it runs once per call and its timing covers everything
        // after it in the chain, including redirects and retries.
        val httpClient = okhttp3.OkHttpClient.Builder()
            .addInterceptor(GlideInterceptor())
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()

        val performanceChecker = PerformanceChecker(context)
        // The no-argument check also requires at least 3300 MiB of total RAM; failing it selects
        // LOW, which shrinks Glide's memory cache and bitmap pool.
        if (performanceChecker.isHighPerformingDevice()) {
            glide.setMemoryCategory(MemoryCategory.NORMAL)

        } else {
            glide.setMemoryCategory(MemoryCategory.LOW)
        }

        // replace drops Glide's default GlideUrl-to-InputStream loaders, so network images are
        // fetched only through this client and its interceptor.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(httpClient))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Both executors share this strategy, so a throwable escaping a load task is logged
        // instead of going to Glide's default handling.
        val exceptionHandler = object : GlideExecutor.UncaughtThrowableStrategy {
            override fun handle(t: Throwable) {
                AnalyticsLogger.logException(t)
            }
        }

        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(exceptionHandler))
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(exceptionHandler))

        val performanceChecker = PerformanceChecker(context)
        if (performanceChecker.isHighPerformingDevice()) {
            // ARGB_8888 uses four bytes per pixel; RGB_565 uses two and has no alpha, halving
            // bitmap memory on weaker devices.
            builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
        } else {
            builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        }

    }

    class GlideInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()

            val startRequestTime = System.currentTimeMillis()
            val response = chain.proceed(request)
            val finishRequestTime = System.currentTimeMillis()
            val fullRequestTime = finishRequestTime - startRequestTime

            val contentLength: Long? = response.body?.contentLength()
            // contentLength is null when there is no body. rawTime spans OkHttp's timestamps for
            // sending the request and receiving the response headers.
            val timeInfoRawTime: Long = (response.receivedResponseAtMillis - response.sentRequestAtMillis)

            if (RequestTracker.isMediaRequestTrackingEnabled()) {
                // A negative time, such as from the system clock stepping back during the call, is
                // logged as RequestTrackerException instead of being recorded.
                if (fullRequestTime >= 0 && timeInfoRawTime >= 0) {
                    RequestTracker.addRequest(
                            RequestTracker.Request(
                                    url = request.url.toString(),
                                    method = request.method,
                                    startTime = startRequestTime,
                                    fullTime = fullRequestTime,
                                    rawTime = timeInfoRawTime,
                                    contentLength = contentLength,
                                    isMediaRequest = true
                            )
                    )
                } else {
                    AnalyticsLogger.logException(
                            RequestTracker.RequestTrackerException(
                                    "Negative request time:\n" +
                                            "fullTime = $fullRequestTime, rawTime = $timeInfoRawTime, " +
                                            "startRequestTime = $startRequestTime, finishRequestTime = $finishRequestTime"

                            )
                    )
                }
            }


            // The response goes back unchanged whether tracking is on or off, and its body is not
            // read here.
            return response
        }

    }

    companion object {
        private val TAG = ExtendedGlideModule::class.java.simpleName
    }
}
