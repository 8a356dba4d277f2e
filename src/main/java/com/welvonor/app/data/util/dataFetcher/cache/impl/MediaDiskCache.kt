/*
 * Keeps each entry as a file named by its key inside one directory, which the constructor creates
 * if missing. The key is appended to the path unchanged, so it must be usable as a file name.
 * Presence and lookup simply test whether that file exists.
 */
package com.welvonor.app.data.util.dataFetcher.cache.impl

import com.welvonor.app.data.util.dataFetcher.cache.MediaCache
import com.welvonor.app.data.util.dataFetcher.exception.MediaFetchCachingException
import com.welvonor.app.data.util.dataFetcher.util.FetcherLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

internal class MediaDiskCache(private val cacheDirectoryPath: String) : MediaCache<String, File> {

    companion object {
        val TAG: String = MediaDiskCache::class.java.simpleName
    }

    private val logger = FetcherLogger(TAG)
    private val cacheDirectory = File(cacheDirectoryPath)

    init {
        if (!cacheDirectory.exists()) {
            // The mkdirs result is not checked; if it fails, later writes fail inside cache and
            // surface as MediaFetchCachingException.
            cacheDirectory.mkdirs()
        }
    }

    @Throws(MediaFetchCachingException::class)
    override fun cache(key: String, bytes: ByteArray) {
        logger.log("cache(): url = $key")
        try {
            val newFile = File(getFullFilePath(key))
            if (!newFile.exists()) {
                newFile.createNewFile()
            }

            // FileOutputStream opens without append, so caching an existing key truncates and
            // overwrites its file.
            val bos = BufferedOutputStream(FileOutputStream(newFile))
            bos.use { it.write(bytes) }

            logger.log("cache(): cache success, writes = ${bytes.size} bytes")
        } catch (e: Throwable) {
            logger.log("cache($key) error: ${e.message}")
            throw MediaFetchCachingException(e)
        }
    }

    override fun exist(key: String): Boolean {
        val existsDebug = File(getFullFilePath(key)).run { exists() }
        logger.log("exist(): $key = $existsDebug")
        return existsDebug
    }

    override fun get(key: String): File? {
        val videoFile = File(getFullFilePath(key))
        logger.log("Get value for key [$key] = $videoFile")
        return if (!videoFile.exists()) {
            null
        } else {
            videoFile
        }
    }

    override fun getAll(): ArrayList<File> {
        // listFiles gives null when the directory is missing or unreadable, which becomes an empty
        // list; every entry in the directory is returned, whatever wrote it.
        val files = cacheDirectory.listFiles()?.toList() ?: listOf()
        return ArrayList(files)
            .also { logger.log("getAll(): count = ${it.size}") }
    }

    override fun destroy() {
        logger.log("destroy()")
        // Removes only direct entries; the directory stays, and File.delete fails on a non-empty
        // subdirectory.
        cacheDirectory.listFiles()?.forEach { it.delete() }
    }

    private fun getFullFilePath(fileName: String): String {
        // For example, directory /c and key a.mp4 give /c/a.mp4.
        return cacheDirectoryPath + File.separator + fileName
    }
}
