/*
 * Abstract common base, so request and wrapper billing errors can be caught together.
 */
package com.welvonor.app.billing

abstract class BillingHSException : Exception {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
