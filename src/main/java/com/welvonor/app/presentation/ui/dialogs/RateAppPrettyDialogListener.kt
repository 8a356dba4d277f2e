/*
 * Callbacks for show, dismiss and click tracking, plus store and feedback actions that receive a
 * close function.
 */
package com.welvonor.app.presentation.ui.dialogs

interface RateAppPrettyDialogListener {

    fun trackOnShow(isReview: Boolean)

    fun trackOnWriteClick()

    fun trackOnDismiss(isReview: Boolean)

    fun trackRateClick(value: String)

    fun openStorePretty(close: () -> Unit)

    fun sendFeedback(text: String, close: () -> Unit)
}
