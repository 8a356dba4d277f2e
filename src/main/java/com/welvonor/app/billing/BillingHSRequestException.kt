/*
 * Billing request error that keeps a userMessage apart from the message given to the base
 * exception, with an optional cause.
 */
package com.welvonor.app.billing

class BillingHSRequestException : BillingHSException {

    val userMessage: String

    constructor(userMessage: String, errorMessage: String) : super(errorMessage) {
        this.userMessage = userMessage
    }

    constructor(userMessage: String, errorMessage: String, cause: Throwable) : super(errorMessage, cause) {
        this.userMessage = userMessage
    }
}
