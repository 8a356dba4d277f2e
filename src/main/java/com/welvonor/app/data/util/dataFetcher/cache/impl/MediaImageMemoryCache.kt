/*
 * Keeps decoded bitmaps in an Android LruCache keyed by URL, holding at most 50 entries by default
 * since sizeOf is not overridden and each bitmap counts as one. Bytes are decoded when cached, so
 * reads hand back ready bitmaps, and contents last only as long as this object.
 */
package com.welvonor.app.data.util.dataFetcher.cache.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import com.welvonor.app.data.util.dataFetcher.cache.MediaCache
import com.welvonor.app.data.util.dataFetcher.exception.MediaFetchCachingException
import com.welvonor.app.data.util.dataFetcher.util.FetcherLogger

internal class MediaImageMemoryCache(
    maxSize: Int = CACHE_SIZE
) : MediaCache<String, Bitmap> {

    companion object {
        private const val CACHE_SIZE = 50
        val TAG: String = MediaImageMemoryCache::class.java.simpleName
    }

    private val logger = FetcherLogger(TAG)
    private val lruCache = LruCache<String, Bitmap>(maxSize)

    @Throws(MediaFetchCachingException::class)
    override fun cache(key: String, bytes: ByteArray) {
        logger.log("cache(): url = $key")
        try {
            // Undecodable bytes make decodeByteArray return null, which fails the non-null
            // declaration; the catch turns that into MediaFetchCachingException.
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            lruCache.put(key, bitmap)

            logger.log("cache(): cache success, writes = ${bytes.size} bytes")
        } catch (e: Throwable) {
            logger.log("cache($key) error: ${e.message}")
            throw MediaFetchCachingException(e)
        }
    }

    override fun exist(key: String): Boolean {
        // LruCache.get marks the entry most recently used, so checking existence also shifts
        // eviction order.
        val existsDebug = lruCache.get(key) != null
        logger.log("exist(): $key = $existsDebug")
        return existsDebug
    }

    override fun get(key: String): Bitmap? {
        val valueDebug = lruCache.get(key)
        logger.log("Get value for key [$key] = $valueDebug")
        return valueDebug
    }

    override fun getAll(): ArrayList<Bitmap> {
        // snapshot copies entries from least to most recently used without changing that order.
        val values = lruCache.snapshot().values
        return ArrayList(values)
            .also { logger.log("getAll(): count = ${it.size}") }
    }

    override fun destroy() {
        logger.log("destroy()")
        lruCache.evictAll()
    }
}
