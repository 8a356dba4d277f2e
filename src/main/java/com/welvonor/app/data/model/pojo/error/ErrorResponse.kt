/*
 * Holds one server or app error, either deserialized with Gson (the "errorsDetails" JSON key maps
 * to the private detail list) or built locally through the companion factories. The local
 * factories all produce code 2000 with message "Error" plus one detail entry. Error keeps its text
 * in two places: message, and a list of Detail entries that detailMessage joins on read. Setting
 * detailMessage appends an entry rather than replacing one.
 */
package com.welvonor.app.data.model.pojo.error

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.promo.PromoOffer

data class ErrorResponse(var error: Error? = null) {

    companion object {

        /**
         * These constants and the later block are plain Int values to compare with Error.code;
         * none of them equals 2000, the code the local factories set.
         */
        const val NOT_ALLOWED_ERROR_CODE = 1006
        const val UPLOAD_PHOTO_ERROR_CODE = 2001
        const val CROP_PHOTO_ERROR_CODE = 2002
        const val ADS_PARSE_ERROR_CODE = 2003

        /**
         * A getter, not a stored value, so each read builds a new instance and mutating one result
         * never affects another.
         */
        val appErrorResponse: ErrorResponse
            get() {
                val errorResponse = ErrorResponse()
                val error = ErrorResponse.Error()
                error.message = "Error"
                error.detailMessage = "Please try later"
                error.code = 2000
                errorResponse.error = error
                return errorResponse
            }
        /**
         * The property's JVM getter is already named getAppErrorResponse, so this function needs a
         * different JVM name to avoid a signature clash; Java callers see it as
         * appErrorResponseOf().
         */
        @JvmName("appErrorResponseOf") fun getAppErrorResponse() = appErrorResponse


        /**
         * With exactly one detail, fromArray adds no bullet, so detailMessage later returns
         * content unchanged.
         */
        fun getTextErrorResponse(content: String): ErrorResponse {
            val errorResponse = ErrorResponse()
            val error = ErrorResponse.Error()
            error.message = "Error"
            error.detailMessage = content
            error.code = 2000
            errorResponse.error = error
            return errorResponse
        }

        /**
         * Keeps the throwable in originalError next to its message, so callers can still reach the
         * cause.
         */
        fun getApiErrorResponse(throwable: Throwable?): ErrorResponse {
            val errorResponse = ErrorResponse()
            val error = ErrorResponse.Error()
            error.message = "Error"
            // A null throwable or message appends no detail, so detailMessage reads the message.
            throwable?.message?.let { error.detailMessage = it }
            error.code = 2000
            errorResponse.error = error
            errorResponse.originalError = throwable
            return errorResponse
        }

        const val SHOP_PROMO_NOT_FOUND_ERROR_CODE = 1001
        const val VALIDATION_ERROR = 1002
        const val VERIFCATION_ERROR = 1010
        const val USER_OK_BANNED_ERROR = 1011
        const val ERROR_SELF_REMOVED = 1012
        const val DEACTIVATED_ACCOUNT = 1013
        const val TRIAL_LIMIT_ERROR_CODE = 1017
        const val USER_BLOCKED_ERROR = 1018
        const val PAID_FUNCTIONAL_ERROR = 1019
        const val PAY_TO_REPLY_ERROR = 1020
        const val ALREADY_COMMENTED_ERROR = 1021
        const val PAY_TO_REPLY_RECCOMENDATION_ERROR = 1022
        const val PAY_TO_SEND_RECCOMENDATION_ERROR = 1023
        const val USER_NOT_FILL_COMPATIBILITY_QUIZ_ERROR = 1024
        const val FINISH_COMPATIBILITY_QUIZ_REQUIRED_ERROR = 1025

    }

    /**
     * Declared in the body rather than the constructor, so it takes no part in the data class's
     * equals, hashCode, copy or toString.
     */
    var originalError: Throwable? = null

    /**
     * detailMessageArray is private, so code outside Error adds details only through the
     * detailMessage setter; the empty default makes the getter fall back to message.
     */
    data class Error(

            var message: String? = null,

            @SerializedName("errorsDetails")
            private val detailMessageArray: ArrayList<Detail> = ArrayList(),
            var code: Int = 0,
            var promo: PromoOffer? = null

    ) {
        // Joined details when present, otherwise the plain message; setting appends a detail
        var detailMessage: String?
            get() = if (detailMessageArray.isNotEmpty()) {
                fromArray(detailMessageArray)
            } else message
            set(detailMessage) {
                val detail = Detail()
                detail.error = detailMessage
                detailMessageArray.add(detail)
            }

        private fun fromArray(detailMessageArray: List<Detail>): String {
            val detailMessages = StringBuilder()
            // position is the zero-based index and index holds the Detail itself.
            for ((position, index) in detailMessageArray.withIndex()) {
                // Example: ["a", "b"] gives "• a\n\n• b", while ["a"] alone gives "a"; a null
                // error is appended as the text "null".
                if (detailMessageArray.size > 1) detailMessages.append("• ")
                detailMessages.append(index.error)
                // The blank-line separator is skipped after the last entry, so the result has no
                // trailing newlines.
                if (detailMessageArray.size > 1 && (position + 1 != detailMessageArray.size))
                    detailMessages.append("\n\n")
            }
            return detailMessages.toString()
        }

        /**
         * The detailMessage setter fills only error and leaves key null.
         */
        data class Detail(var key: String? = null, var error: String? = null)

    }
}
