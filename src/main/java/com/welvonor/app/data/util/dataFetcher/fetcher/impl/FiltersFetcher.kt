/*
 * Downloads media urls on the IO dispatcher into a disk cache in a filters folder under the app
 * cache directory, keyed by a name derived from each url. fetch skips keys already present and
 * otherwise downloads through Downloader. For results not flagged duplicate, fetch adds the
 * reported time to an image or video running total; unknown types are reported to analytics
 * instead. get, getAll and destroy all go to the same lazily built cache.
 */
package com.welvonor.app.data.util.dataFetcher.fetcher.impl

import android.content.Context
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.util.dataFetcher.Downloader
import com.welvonor.app.data.util.dataFetcher.cache.impl.CombinedMediaCache
import com.welvonor.app.data.util.dataFetcher.exception.MediaFetchUnknownUlrMediaTypeException
import com.welvonor.app.data.util.dataFetcher.fetcher.Fetcher
import com.welvonor.app.data.util.dataFetcher.util.FetcherLogger
import com.welvonor.app.data.util.dataFetcher.util.FetcherUtil
import com.welvonor.app.data.util.getIO
import java.io.File
import kotlinx.coroutines.withContext

class FiltersFetcher(
    context: Context
) : Fetcher<CombinedMediaCache.CombinedResult> {

    /**
     * Built on first use, so the cache path is only assembled once a fetch or read happens.
     */
    private val cache by lazy {
        CombinedMediaCache(context.cacheDir.path + File.separator + "filters")
    }
    private val logger: FetcherLogger = FetcherLogger(TAG)


    /**
     * Fetch given urls and cache them all on the disk with the [cache]
     */
    override suspend fun fetch(vararg url: String) {
        withContext(getIO()) {
            for (pendingUrl in url) {
                // Urls that map to the same name share one key, so a later one counts as already
                // cached.
                val cacheKey = urlToFileNameOrCacheKey(pendingUrl)
                if (cache.exist(cacheKey)) {
                    logger.log("Item exist $pendingUrl")
                } else {
                    val fetchResult = Downloader.downloadWithCache(pendingUrl, cacheKey, cache)
                    logger.log("Fetched: [$pendingUrl] ${fetchResult.data?.first?.size} bytes , duplicate = ${fetchResult.isDuplicate}")
                    // Duplicate results add nothing to the totals, and a null data pair adds 0.
                    if (fetchResult.isDuplicate.not()) {
                        when (FetcherUtil.getMediaUrlType(pendingUrl)) {
                            FetcherUtil.MediaType.IMAGE -> imageDownloadTimeMillis += fetchResult.data?.second ?: 0L
                            FetcherUtil.MediaType.VIDEO -> videoDownloadTimeMillis += fetchResult.data?.second ?: 0L
                            else -> {
                                AnalyticsLogger.logException(MediaFetchUnknownUlrMediaTypeException(pendingUrl))
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun get(url: String): CombinedMediaCache.CombinedResult? {
        // sourceUrl is set on the returned result so callers see the url they asked with rather
        // than the key.
        return cache.get(urlToFileNameOrCacheKey(url))?.apply {
            sourceUrl = url
        }
    }

    /**
     * Obtain all cached results.
     */
    override suspend fun getAll(): ArrayList<CombinedMediaCache.CombinedResult> {
        return cache.getAll()
    }

    override suspend fun destroy() {
        cache.destroy()
    }


    /**
     *  Derives the file name / cache key for the given url.
     */
    private fun urlToFileNameOrCacheKey(url: String): String {
        return FetcherUtil.getNameFromUrl(url)
    }


    /**
     * Running totals across every fetch on this instance; destroy and the rest of this class never
     * reset them.
     */
    private var imageDownloadTimeMillis: Long = 0
    private var videoDownloadTimeMillis: Long = 0
    /**
     * Milliseconds to seconds, e.g. 2500 gives 2.5f.
     */
    fun getImageDownloadTime(): Float = imageDownloadTimeMillis / 1_000f
    fun getVideoDownloadTime(): Float = videoDownloadTimeMillis / 1_000f

    companion object {
        /**
         * Log lines are tagged with the Fetcher interface's simple name.
         */
        val TAG: String = Fetcher::class.java.simpleName
    }
}
