/*
 * Holds a tag given at construction and offers a log call that takes a message string.
 */
package com.welvonor.app.data.util.dataFetcher.util

class FetcherLogger(private var tag: String) {

    fun log(message: String) {
    }

}
