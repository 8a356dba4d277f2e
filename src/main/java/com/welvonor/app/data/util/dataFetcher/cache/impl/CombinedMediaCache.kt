/*
 * Routes each URL key to one of two stores by the media type FetcherUtil reports for it: videos go
 * to files in a directory and images to an in-memory LRU of decoded bitmaps. Both stores are
 * created lazily, so the directory is made only when a video key, getAll or destroy first touches
 * the disk store. Reads wrap whatever the chosen store returns in a CombinedResult.
 */
package com.welvonor.app.data.util.dataFetcher.cache.impl

import android.graphics.Bitmap
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.util.dataFetcher.cache.MediaCache
import com.welvonor.app.data.util.dataFetcher.exception.MediaFetchCachingException
import com.welvonor.app.data.util.dataFetcher.exception.MediaFetchUnknownUlrMediaTypeException
import com.welvonor.app.data.util.dataFetcher.util.FetcherUtil
import com.welvonor.app.data.util.dataFetcher.util.FetcherUtil.MediaType
import java.io.File

class CombinedMediaCache(
    private val fileCacheDirPath: String
) : MediaCache<String, CombinedMediaCache.CombinedResult> {

    private val fileDiskCache by lazy { MediaDiskCache(fileCacheDirPath) }
    private val imageMemoryCache by lazy { MediaImageMemoryCache() }

    @Throws(MediaFetchCachingException::class)
    override fun cache(key: String, bytes: ByteArray) {
        // A key of unrecognised type is logged and dropped without throwing.
        getDestinationCache(key)?.cache(key, bytes)
    }

    override fun exist(key: String): Boolean {
        return getDestinationCache(key)?.exist(key) ?: false
    }

    override fun get(key: String): CombinedResult? {
        // Null only for an unrecognised type; a known type with no entry gets an empty
        // CombinedResult, because the store's null value falls to the else branch.
        return getDestinationCache(key)?.let { destinationCache ->
            when (val value = destinationCache.get(key)) {
                is Bitmap -> CombinedResult(imageBitmap = value)
                is File -> CombinedResult(videoFile = value)
                else -> CombinedResult()
            }
        }
    }

    /**
     * Disk files come first, then bitmaps; sourceUrl stays null because the stores return values
     * without their keys.
     */
    override fun getAll(): ArrayList<CombinedResult> {
        return ArrayList<CombinedResult>().apply {
            fileDiskCache.getAll().forEach { add(CombinedResult(videoFile = it)) }
            imageMemoryCache.getAll().forEach { add(CombinedResult(imageBitmap = it)) }
        }
    }

    override fun destroy() {
        fileDiskCache.destroy()
        imageMemoryCache.destroy()
    }

    /**
     * A URL classed VIDEO maps to fileDiskCache and IMAGE to imageMemoryCache; any other result is
     * reported to analytics and yields null, which every caller here treats as "nothing to do".
     */
    private fun getDestinationCache(url: String): MediaCache<String, *>? {
        return when (FetcherUtil.getMediaUrlType(url)) {
            MediaType.VIDEO -> fileDiskCache
            MediaType.IMAGE -> imageMemoryCache
            else -> {
                AnalyticsLogger.logException(MediaFetchUnknownUlrMediaTypeException(url))
                null
            }
        }
    }

    data class CombinedResult(
        var videoFile: File? = null,
        var imageBitmap: Bitmap? = null,
        var sourceUrl: String? = null
    ) {
        /**
         * Leaves sourceUrl out of the string form.
         */
        override fun toString(): String {
            return "CombinedResult(videoFile=$videoFile, imageBitmap=$imageBitmap)"
        }
    }
}
