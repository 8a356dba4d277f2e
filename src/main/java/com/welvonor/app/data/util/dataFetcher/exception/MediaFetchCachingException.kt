/*
 * Exception that carries another throwable as its cause and adds nothing else.
 */
package com.welvonor.app.data.util.dataFetcher.exception

class MediaFetchCachingException(cause: Throwable) : Exception(cause) {
}
