/*
 * Billing error holding just a message and an optional cause, with no userMessage.
 */
package com.welvonor.app.billing

class BillingHSWrapperException : BillingHSException {

    constructor(errorMessage: String) : super(errorMessage)

    constructor(errorMessage: String, cause: Throwable) : super(errorMessage, cause)

}
