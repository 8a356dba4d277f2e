/*
 * Callbacks for trial and purchase outcomes: each method has an empty default body and
 * featureContext defaults to 0, so implementers override only what they need.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl

import com.welvonor.app.data.model.pojo.error.ErrorResponse

interface OnTrialListener {
    val featureContext: Int get() = 0
    fun onForceClose(throwable: Throwable? = null) {

    }

    fun onCancelClick() {

    }

    fun onSuccessPurchase() {

    }

    fun onSuccessSubscribe() {

    }

    fun onSuccessVideo() {

    }

    fun onFailedPurchase(error: ErrorResponse?) {

    }
}
