/*
 * Exception whose message puts the unrecognized url inside square brackets.
 */
package com.welvonor.app.data.util.dataFetcher.exception

class MediaFetchUnknownUlrMediaTypeException(unkownMediaTypeUrl: String) : Exception("Unknown url media type [$unkownMediaTypeUrl]") {
}
