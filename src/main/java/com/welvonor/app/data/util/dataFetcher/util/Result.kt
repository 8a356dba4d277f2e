/*
 * Carries one fetch outcome: the URL, a success or failure status, an optional payload and error,
 * and a mutable duplicate flag.
 */
package com.welvonor.app.data.util.dataFetcher.util

class Result<T>(url: String, status: Status, data: T, error: Throwable? = null) {
    var isDuplicate = false
    var url: String = url
    val status: Status = status
    var data: T = data
    val error: Throwable? = error

    enum class Status {
        SUCCESS, FAILED
    }

    companion object {
        fun <T> success(url: String, data: T): Result<T> {
            return Result(url, Status.SUCCESS, data)
        }

        /**
         * Data is null here, so the result type is Result<Any?> rather than an inferred type.
         */
        fun failed(url: String, error: Throwable?): Result<Any?> {
            return Result(url, Status.FAILED, null, error)
        }

        fun <T> failed(url: String, data: T, error: Throwable?): Result<T> {
            return Result(url, Status.FAILED, data, error)
        }
    }
}
