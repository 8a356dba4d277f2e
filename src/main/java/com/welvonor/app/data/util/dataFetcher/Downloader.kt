/*
 * Fetches a URL with OkHttp on the IO dispatcher, either writing the body to a file or passing its
 * bytes to a MediaCache. downloadWithCache records each running request in taskMap under its url.
 * Later callers for that url await the same Deferred instead of starting a new call, and get the
 * result marked as a duplicate. The task removes its own map entry when it ends, on success, on
 * cache failure or on a request error.
 */
package com.welvonor.app.data.util.dataFetcher

import com.welvonor.app.data.util.dataFetcher.cache.MediaCache
import com.welvonor.app.data.util.dataFetcher.util.FetcherLogger
import com.welvonor.app.data.util.dataFetcher.util.Result
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object Downloader {

    /**
     * Pairs a url with the deferred that yields the body bytes and the fetch time in milliseconds.
     */
    class Task(val url: String, val deferred: Deferred<Result<Pair<ByteArray?, Long>>>)

    private val logger = FetcherLogger(javaClass.simpleName)

    /**
     * Every access is inside synchronized(taskMap), because callers run on several IO threads at
     * once.
     */
    private val taskMap = HashMap<String, Task>()

    suspend fun downloadFileAsync(url: String, outputFile: File): Result<Pair<File, Long>> {
        return withContext(Dispatchers.IO) {
            val deferred = async {
                val request = Request.Builder().url(url).build()
                val client = OkHttpClient.Builder().build()
                try {
                    val response = client.newCall(request).execute()
                    // The file is opened before the body is read, so a response with no body still
                    // leaves an empty file.
                    FileOutputStream(outputFile).use { outputStream ->
                        response.body?.let {
                            outputStream.write(it.bytes())
                        }
                    }
                    // The second value is the wall-clock time at completion; a failure reports 0
                    // instead.
                    Result.success(url, Pair(outputFile, System.currentTimeMillis()))
                } catch (exception: Exception) {
                    Result.failed(url, Pair(outputFile, 0L), exception)
                }
            }

            deferred.await()
        }
    }

    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private const val DEFAULT_CONNECTION_TIMEOUT = 10000L

    suspend fun <K, V> downloadWithCache(
        url: String,
        cacheKey: K,
        mediaCache: MediaCache<K, V>
    ): Result<Pair<ByteArray?, Long>> {
        return withContext(Dispatchers.IO) {
            downloadWithCache(url, DEFAULT_CONNECTION_TIMEOUT, cacheKey, mediaCache)
        }
    }

    suspend fun <K, V> downloadWithCache(
        url: String,
        requestTimeout: Long,
        cacheKey: K,
        mediaCache: MediaCache<K, V>
    ): Result<Pair<ByteArray?, Long>> {
        return withContext(Dispatchers.IO) {
            logger.log("downloadWithCache(url = $url)")
            // Reuse a download already running or finished for the same url
            synchronized(taskMap) { taskMap[url] }?.let { task ->
                task.deferred.let { deferred ->
                    if (deferred.isActive) {
                        logger.log("downloadWithCache(): deferred exist, call await second time")
                        val result = deferred.await()
                        result.isDuplicate = true
                        return@withContext result
                    } else if (deferred.isCompleted) {
                        logger.log("downloadWithCache(): deferred completed, return completed result")
                        val result = deferred.getCompleted()
                        result.isDuplicate = true
                        return@withContext result
                    }
                }
            }

            val client = OkHttpClient.Builder()
                .connectTimeout(requestTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(requestTimeout, TimeUnit.MILLISECONDS)
                .build()

            // LAZY start keeps the request from running before it is stored in taskMap. Otherwise
            // a fast request could remove its entry before the insert, leaving a stale entry
            // behind.
            val deferred: Deferred<Result<Pair<ByteArray?, Long>>> = async(start = CoroutineStart.LAZY) {
                val request = Request.Builder().url(url).build()
                try {
                    val data: ByteArray?
                    val timestamp = System.currentTimeMillis()
                    val byteArray = client.newCall(request).execute().body
                    // Measured before bytes() reads the body, so it covers the call up to the
                    // response headers, not the body transfer.
                    val elapsedTimeMillis = System.currentTimeMillis() - timestamp
                    data = byteArray?.bytes()
                    // A missing body skips the cache and still succeeds, with null data.
                    if (data != null) {
                        try {
                            mediaCache.cache(cacheKey, data)
                        } catch (e: Exception) {
                            // If caching throws, the downloaded bytes are dropped; the result
                            // keeps the elapsed time but has null data.
                            synchronized(taskMap) { taskMap.remove(url) }
                            return@async Result.failed(
                                url,
                                data = Pair(null, elapsedTimeMillis),
                                error = e
                            )
                        }
                    }
                    synchronized(taskMap) { taskMap.remove(url) }
                    Result.success(url, Pair(data, elapsedTimeMillis))
                } catch (e: Exception) {
                    synchronized(taskMap) { taskMap.remove(url) }
                    Result.failed(url, Pair(null, 0L), e)
                }
            }

            // The insert and the start share one lock, so a concurrent caller either finds this
            // task or finds no entry at all.
            synchronized(taskMap) {
                taskMap[url] = Task(
                    url,
                    deferred
                )
                deferred.start()
            }

            return@withContext deferred.await()
        }
    }


}
