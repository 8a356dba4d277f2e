/*
 * Base for in-app update errors, built from a message or a throwable.
 */
package com.welvonor.app.data.util.inAppUpdate.exception

abstract class InAppUpdateException(errorMessage: String) : Exception(errorMessage) {

    /**
     * Keeps only the throwable's message, or "empty message" if that message is null.
     */
    constructor(throwable: Throwable) : this(throwable.message ?: "empty message")
}
