/*
 * Contract for a keyed media store that takes raw bytes in and returns stored values by key.
 */
package com.welvonor.app.data.util.dataFetcher.cache

import com.welvonor.app.data.util.dataFetcher.exception.MediaFetchCachingException

interface MediaCache<K, V> {
    fun exist(key: K): Boolean

    fun get(key: K): V?

    fun getAll(): ArrayList<V>

    @Throws(MediaFetchCachingException::class)
    fun cache(key: K, bytes: ByteArray)

    fun destroy()
}
