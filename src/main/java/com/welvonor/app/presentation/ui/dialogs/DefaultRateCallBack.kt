/*
 * Extends RateCallback with a feedback hook that receives the rating as a string.
 */
package com.welvonor.app.presentation.ui.dialogs

interface DefaultRateCallBack : RateCallback {
    fun openFeedback(rating: String)
}
