/*
 * Turns URLs into file names and guesses their media kind by plain string matching.
 */
package com.welvonor.app.data.util.dataFetcher.util

object FetcherUtil {

    fun getNameFromUrl(url: String): String {
        var name = url.replace("://", "_")
        name = name.replace(".", "_")
        name = name.replace("/", "_")

        return "${name.substring(0, name.lastIndexOf('_'))}.${name.substring(name.lastIndexOf('_') + 1, name.length)}"
    }

    fun getMediaUrlType(url: String): MediaType {
        return when {
            url.toLowerCase().contains("png") || url.toLowerCase().contains("jpg") -> MediaType.IMAGE
            url.toLowerCase().contains("mp4") -> MediaType.VIDEO
            else -> MediaType.UNKNOWN
        }
    }

    enum class MediaType {
        IMAGE,
        VIDEO,
        UNKNOWN
    }
}
